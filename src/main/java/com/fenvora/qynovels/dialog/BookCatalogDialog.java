/*
 * Shows a book's chapter list in a bottom-anchored dialog, lets the user flip between ascending
 * and descending order, and jumps to a 50-chapter range picked in a ChooseSectionDialog. The
 * constructor sizes the window, then builds the views, the range picker and the listeners, in that
 * order, because the later steps use the views and adapter. mData and mOriginalData hold the same
 * list the caller passed in, so a reversal changes all three, and mIsOrder is the only record of
 * which direction is on screen. Tapping a chapter hands it and its adapter position to the
 * listener and closes the dialog.
 */
package com.fenvora.qynovels.dialog;

import android.content.Context;
import android.support.v7.app.AppCompatDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenvora.qynovels.R;
import com.fenvora.qynovels.base.BaseRcyAdapter;
import com.fenvora.qynovels.bean.BookMixAToc;
import com.fenvora.qynovels.ui.read.adapter.BookCatalogAdapter;
import com.fenvora.qynovels.ui.read.bean.ChooseSectionBean;
import com.fenvora.qynovels.utils.ScreenUtils;

import java.util.Collections;
import java.util.List;

public class BookCatalogDialog extends AppCompatDialog implements View.OnClickListener {

    private Context mContext;

    private TextView mTvTotal, mTvCenter, mTvOrder;
    private ImageView mIvOrder;
    private RecyclerView mRcy;
    /**
     * True while chapters are shown first to last; onClick flips it only after reversing the list
     * and choosing the header text.
     */
    private boolean mIsOrder = true;  //是否顺序查看

    private ChooseSectionDialog mDialog;

    private List<BookMixAToc.DataBean> mData;

    /**
     * Holds the same reference as mData, so it is reversed along with it; only its size is read,
     * to map a chapter number to a position in descending order.
     */
    private List<BookMixAToc.DataBean> mOriginalData; //原始数据

    private BookCatalogAdapter mAdapter;

    private OnItemClickListener mListener;

    public interface OnItemClickListener {
        void onItemClick(BookMixAToc.DataBean dataEntity, int pos);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }


    public BookCatalogDialog(Context context, String bookId, List<BookMixAToc.DataBean> data, int height) {
        super(context, R.style.full_screen_dialog);
        mContext = context;
        mData = data;
        mOriginalData = data;

        setContentView(R.layout.dialog_book_catalog_layout);

        // The dialog fills the screen minus the given height; for example, a 1920 px screen with
        // height 300 gives a 1620 px dialog.
        int mDialogHeight = ScreenUtils.getScreenHeight() - height;
        Window window = getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.loan_dialog_anim_from_bottom_to_top);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = mDialogHeight;
        window.setAttributes(params);
        setCanceledOnTouchOutside(true);

        mAdapter = new BookCatalogAdapter(mContext);
        mAdapter.setData(data);

        initView();
        initData(bookId, data);
        initListener();
    }

    private void initView() {
        mTvTotal = findViewById(R.id.dialog_book_catalog_tv_total);
        mTvCenter = findViewById(R.id.dialog_book_catalog_tv_center);
        mTvOrder = findViewById(R.id.dialog_book_catalog_tv_order);
        mIvOrder = findViewById(R.id.dialog_book_catalog_iv_order);
        mRcy = findViewById(R.id.dialog_scan_rcy);

        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        mRcy.setLayoutManager(manager);
        mRcy.setAdapter(mAdapter);
    }

    private void initData(String bookId, List<BookMixAToc.DataBean> data) {
        int size = data.size();
        mTvTotal.setText(String.format(mContext.getString(R.string.dialog_book_catalog_total_catalog), size));
        // The header shows the first range, 1 to the smaller of size and 50: 30 chapters gives "1
        // to 30", and 120 gives "1 to 50".
        mTvCenter.setText(String.format(mContext.getString(R.string.dialog_book_choose_start_end_catalog), 1, size <= 50 ? size : 50));

        // 设置选择数据dialog
        int count = size / 50;
        // count is size / 50 rounded up: 120 chapters gives 2 with remainder 20, so 3 ranges; an
        // empty list gives 0.
        if (size % 50 != 0) {
            count++;
        }
        mDialog = new ChooseSectionDialog(mContext, bookId, size, count);
        mDialog.setOnChooseSectionClickListener(new ChooseSectionDialog.OnChooseSectionClickListener() {
            @Override
            public void onChooseSectionClick(ChooseSectionBean bean) {
                mTvCenter.setText(String.format(mContext.getString(R.string.dialog_book_choose_start_end_catalog), bean.getStartSection(), bean.getEndSection()));
                if (mIsOrder) {
                    // In ascending order chapter N sits at index N - 1, so a range starting at 51
                    // scrolls to position 50.
                    mRcy.scrollToPosition(bean.getStartSection() - 1);
                } else {
                    // In descending order chapter N sits at index size - N; with 120 chapters, a
                    // range starting at 51 scrolls to position 69.
                    mRcy.scrollToPosition(mOriginalData.size() - bean.getStartSection());
                }
            }
        });
    }

    private void initListener() {
        mTvCenter.setOnClickListener(this);
        mIvOrder.setOnClickListener(this);
        mTvOrder.setOnClickListener(this);

        mAdapter.setRecyclerViewCallBack(new BaseRcyAdapter.RecyclerViewCallBack<BookMixAToc.DataBean>() {
            @Override
            public void onItemClick(int position, BookMixAToc.DataBean bean) {
                // Without a listener, or for a null bean, a tap does nothing and the dialog stays
                // open; otherwise the listener runs before the dialog closes.
                if (mListener != null && bean != null) {
                    mListener.onItemClick(bean, position);
                    dismiss();
                }
            }
        });
    }

    /**
     * The position indexes the list in its current order, so after a reversal the caller must pass
     * the index in that order.
     */
    public void setSelection(int position) {
        mAdapter.setSelection(position);
        mRcy.scrollToPosition(position);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dialog_book_catalog_tv_center:
                mDialog.show();
                break;
            case R.id.dialog_book_catalog_iv_order:
            case R.id.dialog_book_catalog_tv_order:

                // The header is chosen from the order before the flip. Reversing to descending
                // shows the top 50, for example "120 to 71", and never goes below 1.
                if (mIsOrder) {
                    mDialog.reverse();
                    mTvCenter.setText(String.format(mContext.getString(R.string.dialog_book_choose_start_end_catalog), mData.size(), Math.max(mData.size() - 49, 1)));
                } else {
                    mDialog.initData();
                    mTvCenter.setText(String.format(mContext.getString(R.string.dialog_book_choose_start_end_catalog), 1, mData.size() <= 50 ? mData.size() : 50));
                }

                // The reversal is done in place, so mOriginalData and the caller's list change
                // too; the adapter is then handed the reordered list.
                Collections.reverse(mData);
                mAdapter.setData(mData);

                mIsOrder = !mIsOrder;
                // The label and icon follow the flag after it is flipped, so each pair always goes
                // with one direction.
                mTvOrder.setText(mIsOrder ? mContext.getString(R.string.dialog_book_catalog_inverted_order) : mContext.getString(R.string.dialog_book_catalog_order));
                mIvOrder.setImageResource(mIsOrder ? R.mipmap.daoxu_shujixiangqing_default : R.mipmap.zhengxu_shujixiangqing_default);
                // Scrolling to the top shows the first entry of the new order, which is the start
                // of the range the header now names.
                mRcy.scrollToPosition(0);

                break;
            default:
                break;
        }
    }

}

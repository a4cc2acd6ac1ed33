/*
 * Shows a bottom-anchored list of chapter ranges for one book and remembers which range was
 * picked. The picked book id and row index are kept in shared preferences. initData builds the
 * rows in ascending order and reverse rebuilds them in descending order. Both reset the saved
 * index to 0 when the stored book id is a different book. Tapping a row saves this book id and
 * index, moves the check mark, passes the row's bean to the listener and dismisses. The
 * constructor must run initView before initData, because initData hands the rows to the adapter
 * that initView creates.
 */
package com.fenvora.qynovels.dialog;

import android.content.Context;
import android.support.v7.app.AppCompatDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.fenvora.qynovels.R;
import com.fenvora.qynovels.base.BaseRcyAdapter;
import com.fenvora.qynovels.ui.read.adapter.ChooseSectionAdapter;
import com.fenvora.qynovels.ui.read.bean.ChooseSectionBean;
import com.fenvora.qynovels.utils.SharedPreferencesUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择章节弹窗
 */
public class ChooseSectionDialog extends AppCompatDialog implements View.OnClickListener {

    private Context mContext;

    private ChooseSectionAdapter mAdapter;

    private String mBookId;

    private int mSize;//总章节数

    /**
     * Supplied by the caller and never derived from mSize, so it has to match the chapter count.
     * For example, 120 chapters needs 3 groups.
     */
    private int mItemSize;//分组数，每项50章

    /**
     * Rebuilt on every initData or reverse call. onItemClick reads the rows back through
     * mAdapter.getData() rather than through this field.
     */
    private List<ChooseSectionBean> data;

    private RecyclerView mRcy;

    private OnChooseSectionClickListener mListener;

    public ChooseSectionDialog(Context context, String bookId, int size, int itemSize) {
        // The content view and window setup happen here in the constructor, not in onCreate. The
        // rows therefore exist before the dialog is first shown, and reverse can be called right
        // away.
        super(context, R.style.full_screen_dialog);
        mContext = context;
        mBookId = bookId;
        mSize = size;
        mItemSize = itemSize;
        setContentView(R.layout.dialog_book_choose_catalog_layout);
        Window window = getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.loan_dialog_anim_from_bottom_to_top);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
        setCanceledOnTouchOutside(true);
        initView();
        // initData calls mAdapter.setData, so it must come after initView. Otherwise mAdapter is
        // still null.
        initData();
        initListener();
    }

    private void initView() {
        mRcy = findViewById(R.id.dialog_book_choose_catalog_rcy);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        mRcy.setLayoutManager(manager);

        mAdapter = new ChooseSectionAdapter(mContext);
        mRcy.setAdapter(mAdapter);
    }

    /**
     * Builds ascending groups of 50 chapters, and the last group always ends at mSize. Example:
     * size 120 with itemSize 3 gives 1–50, 51–100 and 101–120. With itemSize 0 the list is empty.
     */
    public void initData() {
        String bookId = SharedPreferencesUtil.getInstance().getString("book_choose_section");
        // A saved index from another book's list is cleared to 0 so that it cannot check a row in
        // this one.
        if (!TextUtils.equals(bookId, mBookId)) {
            SharedPreferencesUtil.getInstance().putInt("book_choose_section_position", 0);
        }
        int position = SharedPreferencesUtil.getInstance().getInt("book_choose_section_position");

        data = new ArrayList<>();

        for (int i = 0; i < mItemSize; i++) {
            ChooseSectionBean bean = new ChooseSectionBean();
            // For the same book the saved index is checked; for a different book only row 0 is. A
            // saved index outside 0..mItemSize-1 leaves no row checked.
            if (i == position && TextUtils.equals(bookId, mBookId)) {
                bean.setChecked(true);
            } else if (!TextUtils.equals(bookId, mBookId) && i == 0) {
                bean.setChecked(true);
            } else {
                bean.setChecked(false);
            }
            bean.setStartSection(i * 50 + 1);
            if (i == mItemSize - 1) {
                bean.setEndSection(mSize);
            } else {
                bean.setEndSection((i + 1) * 50);
            }

            data.add(bean);
        }

        mAdapter.setData(data);
    }

    /**
     * Same groups counted from the last chapter. Example: size 120, itemSize 3 gives 120–71,
     * 70–21, 20–1. The checked row is still chosen by index, not by range.
     */
    public void reverse() {
        String bookId = SharedPreferencesUtil.getInstance().getString("book_choose_section");
        if (!TextUtils.equals(bookId, mBookId)) {
            SharedPreferencesUtil.getInstance().putInt("book_choose_section_position", 0);
        }
        int position = SharedPreferencesUtil.getInstance().getInt("book_choose_section_position");

        data = new ArrayList<>();

        for (int i = 0; i < mItemSize; i++) {
            ChooseSectionBean bean = new ChooseSectionBean();
            if (i == position && TextUtils.equals(bookId, mBookId)) {
                bean.setChecked(true);
            } else if (!TextUtils.equals(bookId, mBookId) && i == 0) {
                bean.setChecked(true);
            } else {
                bean.setChecked(false);
            }
            // The last row always ends at chapter 1, whatever mSize - i * 50 works out to for the
            // other rows.
            bean.setStartSection(mSize - i * 50);
            if (i == mItemSize - 1) {
                bean.setEndSection(1);
            } else {
                bean.setEndSection(mSize - (i + 1) * 50 + 1);
            }

            data.add(bean);
        }

        mAdapter.setData(data);
    }

    private void initListener() {
        findViewById(R.id.dialog_book_choose_catalog_tv_cancel).setOnClickListener(this);

        mAdapter.setRecyclerViewCallBack(new BaseRcyAdapter.RecyclerViewCallBack<ChooseSectionBean>() {
            @Override
            public void onItemClick(int position, ChooseSectionBean data) {
                // The book id is stored before the index. This lets a later initData or reverse
                // accept the saved index as belonging to this book.
                SharedPreferencesUtil.getInstance().putString("book_choose_section", mBookId);
                int oldPosition = SharedPreferencesUtil.getInstance().getInt("book_choose_section_position");
                // The saved index may come from a longer list, so it is bounds-checked before that
                // row is unchecked.
                if (oldPosition < mAdapter.getData().size()) {
                    mAdapter.getData().get(oldPosition).setChecked(false);
                }
                mAdapter.getData().get(position).setChecked(true);
                SharedPreferencesUtil.getInstance().putInt("book_choose_section_position", position);

                // Both rows are refreshed: the old one to drop its check mark and the new one to
                // show it.
                mAdapter.notifyItemChanged(oldPosition);
                mAdapter.notifyItemChanged(position);

                if (mListener != null) {
                    // The listener gets the tapped row's bean, which carries its start and end
                    // chapters in the current ascending or descending order.
                    mListener.onChooseSectionClick(data);
                }

                dismiss();
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Only the cancel text is wired to this listener. Row taps go through the adapter callback
        // instead.
        switch (v.getId()) {
            case R.id.dialog_book_choose_catalog_tv_cancel:
                dismiss();
                break;
            default:
                break;
        }
    }

    public void setOnChooseSectionClickListener(OnChooseSectionClickListener listener) {
        mListener = listener;
    }

    public interface OnChooseSectionClickListener {
        void onChooseSectionClick(ChooseSectionBean data);
    }
}

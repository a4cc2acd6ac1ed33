/*
 * Shows a book's table of contents as a bottom sheet half the screen tall. A header counts the
 * chapters, and a range label opens a ChooseSectionDialog that splits the list into blocks of 50.
 * Picking a block scrolls the list to that block's first chapter. Tapping the order controls
 * reverses the chapter list in place and keeps the section chooser and the range label in step,
 * with mIsOrder recording the current direction. Tapping a chapter reports it to the registered
 * OnItemClickListener, highlights it and closes the dialog.
 */
package com.fenvora.qynovels.ui.read.dialog;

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
import com.fenvora.qynovels.dialog.ChooseSectionDialog;
import com.fenvora.qynovels.ui.read.adapter.BookCatalogAdapter;
import com.fenvora.qynovels.ui.read.bean.ChooseSectionBean;
import com.fenvora.qynovels.utils.ScreenUtils;

import java.util.Collections;
import java.util.List;

public class SpeechCatalogDialog extends AppCompatDialog implements View.OnClickListener {
    private Context mContext;
    /**
     * Both fields hold the same list object passed to the constructor, so reversing mData also
     * reorders mOriginalData and the caller's list; the code reads only its size through
     * mOriginalData.
     */
    private List<BookMixAToc.DataBean> mData,mOriginalData;
    private BookCatalogAdapter mAdapter;
    private OnItemClickListener mListener;
    private TextView mTvTotal,mTvCenter,mTvOrder;
    private ImageView mIvOrder;
    private RecyclerView mRcy;
    /**
     * Stays null when the constructor gets a null or empty list, which makes the order controls
     * and the range label do nothing.
     */
    private ChooseSectionDialog mDialog;
    /**
     * True while the list is in the order it was given; flipped on each order toggle.
     */
    private boolean mIsOrder = true;
    public SpeechCatalogDialog(Context context, String name, List<BookMixAToc.DataBean> data){
        super(context,R.style.full_screen_dialog);
        mContext=context;
        mData=data;
        mOriginalData=data;
        setContentView(R.layout.dialog_book_catalog_layout);
        Window window=getWindow();
        window.getDecorView().setPadding(0,0,0,0);
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.loan_dialog_anim_from_bottom_to_top);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        // Half the screen height, read once at construction.
        params.height=ScreenUtils.getScreenHeight()/2;
        window.setAttributes(params);
        setCanceledOnTouchOutside(true);
        mAdapter=new BookCatalogAdapter(mContext);
        mAdapter.setData(data);
        initView();
        // Must run after initView, because it writes to the header views and its section callback
        // uses mTvCenter and mRcy.
        initData(name,data);
        initListener();
    }

    private void initView(){
        mTvTotal= (TextView) findViewById(R.id.dialog_book_catalog_tv_total);
        mTvCenter= (TextView) findViewById(R.id.dialog_book_catalog_tv_center);
        mTvOrder= (TextView) findViewById(R.id.dialog_book_catalog_tv_order);
        mIvOrder= (ImageView) findViewById(R.id.dialog_book_catalog_iv_order);
        mRcy= (RecyclerView) findViewById(R.id.dialog_scan_rcy);
        mRcy.setLayoutManager(new LinearLayoutManager(mContext));
        mRcy.setAdapter(mAdapter);
    }

    private void initData(String name, List<BookMixAToc.DataBean> data){
        if (data==null||data.isEmpty())
            return;
        int total=data.size();
        mTvTotal.setText(String.format(mContext.getString(R.string.dialog_book_catalog_total_catalog),total));
        // The first block ends at chapter 50, or at the last chapter when there are fewer; for
        // example, 30 chapters show 1 and 30.
        mTvCenter.setText(String.format(mContext.getString(R.string.dialog_book_choose_start_end_catalog),1,total<=50?total:50));
        // Ceiling division: 120 chapters give 2 full blocks plus a remainder of 20, so 3 sections,
        // while 100 chapters give exactly 2.
        int sectionCount=total/50;
        if (total%50!=0)
            ++sectionCount;
        mDialog=new ChooseSectionDialog(mContext,name,total,sectionCount);
        mDialog.setOnChooseSectionClickListener(new ChooseSectionDialog.OnChooseSectionClickListener() {
            @Override
            public void onChooseSectionClick(ChooseSectionBean bean) {
                // Section numbers are 1-based, so in order a start of 51 scrolls to position 50;
                // reversed, 120 chapters with a start of 120 scroll to position 0.
                mTvCenter.setText(
                        String.format(mContext.getString(R.string.dialog_book_choose_start_end_catalog),
                        bean.getStartSection(),
                        bean.getEndSection()));
                // in reversed order the section start is counted from the end of the list
                mRcy.scrollToPosition(mIsOrder?bean.getStartSection()-1:mOriginalData.size()-bean.getStartSection());
            }
        });
    }

    private void initListener(){
        mTvCenter.setOnClickListener(this);
        mIvOrder.setOnClickListener(this);
        mTvOrder.setOnClickListener(this);
        mAdapter.setRecyclerViewCallBack(new BaseRcyAdapter.RecyclerViewCallBack<BookMixAToc.DataBean>() {
            @Override
            public void onItemClick(int position, BookMixAToc.DataBean data) {
                // Taps are ignored until a listener is set. The listener hears first, then the row
                // is highlighted and the dialog closes. The adapter's data is the list in its
                // current order, so after a reversal position 0 is the last chapter.
                if (mListener!=null&&data!=null){
                    mListener.onItemClick(data,position);
                    setSelection(position);
                    dismiss();
                }
            }
        });
    }

    /**
     * Public so callers can mark the current chapter; position must index the list in its current
     * order.
     */
    public void setSelection(int position){
        mAdapter.setSelection(position);
        mRcy.scrollToPosition(position);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.dialog_book_catalog_tv_order:
            case R.id.dialog_book_catalog_iv_order:
                // The header is written before mIsOrder flips, so mIsOrder still holds the old
                // order here. For example, 120 chapters switching to reversed show 120 and 71.
                // With 50 or fewer chapters they show the size and 1.
                if (mDialog!=null){
                    if (mIsOrder){  //正序
                        // The chooser is told about each direction change, reverse here and
                        // initData when going back, so that its blocks follow the list.
                        mDialog.reverse();
                        mTvCenter.setText(String.format(mContext.getString(R.string.dialog_book_choose_start_end_catalog),
                                mData.size(),
                                mData.size()<=50?1:mData.size()-49));
                    }else{
                        mDialog.initData();
                        mTvCenter.setText(String.format(mContext.getString(R.string.dialog_book_choose_start_end_catalog),
                                1,
                                mData.size()<=50?mData.size():50));
                    }
                    // Reverses in place, so the caller's list and mOriginalData change too; the
                    // adapter is then handed the same list again to redraw it.
                    Collections.reverse(mData);
                    mAdapter.setData(mData);
                    // Flipped only after the header is written, which the comment above relies on;
                    // the label and icon follow the new value.
                    mIsOrder=!mIsOrder;
                    mTvOrder.setText(mIsOrder?mContext.getString(R.string.dialog_book_catalog_inverted_order):mContext.getString(R.string.dialog_book_catalog_order));
                    mIvOrder.setImageResource(mIsOrder?R.mipmap.daoxu_shujixiangqing_default:R.mipmap.zhengxu_shujixiangqing_default);
                    // Jumps to the top so the first row shown is the new first chapter.
                    mRcy.scrollToPosition(0);
                }
                break;
            case R.id.dialog_book_catalog_tv_center:
                // Opens the block chooser only if initData built it.
                if (mDialog!=null)
                    mDialog.show();
                break;
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener){
        mListener=listener;
    }

    public interface  OnItemClickListener{
        void onItemClick(BookMixAToc.DataBean data,int position);
    }
}

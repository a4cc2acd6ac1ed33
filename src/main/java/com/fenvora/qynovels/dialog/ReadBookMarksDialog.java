/*
 * Lists a book's bookmarks in a full-width sheet that slides up from the bottom, and forwards add,
 * choose and delete actions to one listener. Unlike the other dialogs here, all layout and view
 * setup runs in the constructor, so the views and adapter exist as soon as the object is built.
 * The caller fills the list afterwards through setData.
 */
package com.fenvora.qynovels.dialog;

import android.content.Context;
import android.support.v7.app.AppCompatDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.fenvora.qynovels.R;
import com.fenvora.qynovels.base.BaseRcyAdapter;
import com.fenvora.qynovels.ui.bookmark.adapter.MoreBookMarkAdapter;
import com.fenvora.qynovels.ui.bookmark.mvp.model.response.BookMarkItemBean;
import com.fenvora.qynovels.ui.read.bean.BookDetailBean;

import java.util.List;

public class ReadBookMarksDialog extends AppCompatDialog {

    private Context mContext;
    private BookDetailBean mBookBean;
    private TextView mTvBookName, mTvBookAdd;
    private RecyclerView mRcy;
    private List<BookMarkItemBean> mData;
    private MoreBookMarkAdapter mAdapter;
    private OnMarksClickListener mListener;

    public ReadBookMarksDialog(Context context, BookDetailBean bookIdBean) {
        super(context, R.style.full_screen_dialog);
        this.mContext = context;
        this.mBookBean = bookIdBean;
        // Setup happens in the constructor rather than in onCreate, which lets setData and
        // initData be called before show.
        setContentView(R.layout.dialog_book_mark_layout);
        Window window = getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.loan_dialog_anim_from_bottom_to_top);
        // Only the width is changed; height and dim keep the values the window's attributes
        // already hold.
        WindowManager.LayoutParams p = window.getAttributes();
        p.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(p);
        setCanceledOnTouchOutside(true);
        initView();
        initData();
        initListener();
    }

    private void initView() {
        mTvBookName = findViewById(R.id.dialog_book_mark_tv_name);
        mTvBookAdd = findViewById(R.id.dialog_book_mark_tv_add);
        // Add taps go straight to the listener and the dialog stays open; without a listener
        // nothing happens.
        mTvBookAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onAddMark();
                }
            }
        });
        mRcy = findViewById(R.id.dialog_book_mark_rcy);
        mRcy.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new MoreBookMarkAdapter(mContext);
        mRcy.setAdapter(mAdapter);
    }

    /**
     * Re-reads the title from the book bean passed at construction. It is public, so it can be
     * called again to refresh the header.
     */
    public void initData() {
        mTvBookName.setText(mBookBean.getTitle());
    }

    /**
     * Keeps the reference and hands it to the adapter, which exists from construction, so this can
     * run before or after show.
     */
    public void setData(List<BookMarkItemBean> data) {
        this.mData = data;
        mAdapter.setData(mData);
    }

    private void initListener() {
        mAdapter.setRecyclerViewCallBack(new BaseRcyAdapter.RecyclerViewCallBack<BookMarkItemBean>() {
            @Override
            public void onItemClick(int position, BookMarkItemBean data) {
                // Null items are dropped, so the listener never receives a null bookmark, and
                // choosing a mark does not dismiss the dialog.
                if (mListener != null && data != null) {
                    mListener.onChooseMarkClick(position, data);
                }
            }
        });
        mAdapter.setOnDeleteClickListener(new MoreBookMarkAdapter.OnDeleteClickListener() {
            @Override
            public void onDeleteClick(BookMarkItemBean data) {
                // Deletes use the same null check. The dialog itself neither removes the row nor
                // refreshes the list.
                if (mListener != null && data != null) {
                    mListener.onDeleteClick(data);
                }
            }
        });
    }

    public void setOnMarkClickListener(OnMarksClickListener listener) {
        this.mListener = listener;
    }

    public interface OnMarksClickListener {

        void onAddMark();

        void onChooseMarkClick(int position, BookMarkItemBean data);

        void onDeleteClick(BookMarkItemBean data);
    }
}

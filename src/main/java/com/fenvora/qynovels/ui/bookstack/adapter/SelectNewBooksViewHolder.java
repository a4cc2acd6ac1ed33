/*
 * One row that holds a nested vertical list of at most four books and a replace button whose taps
 * go to a listener set by the host. initView wires the button, puts a BookStackHumanBottomAdapter2
 * on the inner RecyclerView, and opens BookDetailActivity when a book in it is tapped. setData
 * trims the incoming list and passes it to that inner adapter, so it depends on initView having
 * created the adapter first.
 */
package com.fenvora.qynovels.ui.bookstack.adapter;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.fenvora.qynovels.R;
import com.fenvora.qynovels.base.BaseRcyAdapter;
import com.fenvora.qynovels.base.BaseViewHolder;
import com.fenvora.qynovels.ui.bookstack.bean.BookStackItemBookBean;
import com.fenvora.qynovels.ui.read.activity.BookDetailActivity;

import java.util.List;

public class SelectNewBooksViewHolder extends BaseViewHolder<List<BookStackItemBookBean>> {

    private GridLayoutManager mFriendLayoutManager;
    private BookStackHumanBottomAdapter2 mFriendsAdapter;

    private OnchangeDataClickListener mListener;

    public SelectNewBooksViewHolder(LayoutInflater inflater, ViewGroup parent, int res) {
        super(inflater, parent, res);
    }

    @Override
    protected void initView() {
        // Both views are found inside this row's own itemView.
        RecyclerView rcy = itemView.findViewById(R.id.fg_select_newbooks_rcy);
        RelativeLayout change_layout = itemView.findViewById(R.id.fg_select_replace_newbooks_layout);

        change_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at tap time, so setting it after initView still takes
                // effect.
                if (mListener != null) {
                    mListener.onchangeDataClick();
                }
            }
        });
        mFriendsAdapter = new BookStackHumanBottomAdapter2(mContext);

        // A LinearLayoutManager stacks the inner books one per line.
        rcy.setLayoutManager(new LinearLayoutManager(mContext));
        rcy.setAdapter(mFriendsAdapter);
        mFriendsAdapter.setRecyclerViewCallBack(new BaseRcyAdapter.RecyclerViewCallBack<BookStackItemBookBean>() {
            @Override
            public void onItemClick(int position, BookStackItemBookBean bookBean) {
                // Opens the detail screen using only the tapped book's id.
                BookDetailActivity.startActivity(mContext, bookBean.getBookId());
            }
        });
    }

    @Override
    public void setData(List<BookStackItemBookBean> data) {
        // Example: 7 books are cut to the first 4, while 3 books pass unchanged. subList is a view
        // onto the caller's list rather than a copy. A null list is passed on as it is.
        if (data != null && data.size()>4){
            data = data.subList(0, 4);
        }
       mFriendsAdapter.setData(data);
    }

    public void setOnchangeDataClickListener(OnchangeDataClickListener listener) {
        mListener = listener;
    }

    public interface OnchangeDataClickListener{
        public void onchangeDataClick();
    }
}

/*
 * Presents a full-screen list of the books passed to the constructor and relays row actions and a
 * bulk action to a listener. onCreate inflates the layout, wires the close and "all" views, then
 * builds the adapter over that list. A recommend tap on a row goes to the listener with its
 * position and item. A read tap opens the book's detail screen and closes the dialog. The caller
 * can later mark a chosen item through setClickOrderBean, which redraws only that row.
 */
package com.fenvora.qynovels.dialog;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.fenvora.qynovels.R;
import com.fenvora.qynovels.ui.bookstack.adapter.DialogOrderFavoriteAdapter;
import com.fenvora.qynovels.ui.bookstack.bean.OrderFavoriteBookBean;
import com.fenvora.qynovels.ui.read.activity.BookDetailActivity;

import java.util.ArrayList;
import java.util.List;

public class OrderFavoriteDialog extends AppCompatDialog implements View.OnClickListener {

    private Context mContext;
    /**
     * The list given to the constructor; the adapter and the bulk action both read this same
     * reference.
     */
    private List<OrderFavoriteBookBean> mData;
    private OnOrderFavoriteClickListener mListener;
    private RecyclerView mRcy;
    private DialogOrderFavoriteAdapter mAdapter;

    public OrderFavoriteDialog(Context context, List<OrderFavoriteBookBean> data) {
        super(context, R.style.full_screen_dialog);
        this.mContext = context;
        this.mData = data;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_order_favorite_layout);

        //点击外部可消失
        setCanceledOnTouchOutside(true);
        Window window = this.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;    // 宽度
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;    // 高度
        lp.dimAmount = 0.5f;                // 黑暗度

        window.setGravity(Gravity.CENTER);
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setAttributes(lp);
        initView();
        initListener();
        initData();
    }


    private void initView() {
        mRcy = findViewById(R.id.dialog_order_favorite_rcy);
    }

    private void initListener() {
        findViewById(R.id.dialog_order_favorite_iv_close).setOnClickListener(this);
        findViewById(R.id.dialog_order_favorite_tv_all).setOnClickListener(this);
    }

    /**
     * Must run after initView, because it attaches the layout manager and adapter to the mRcy
     * found there; mAdapter exists only from this point on.
     */
    private void initData() {
        mAdapter = new DialogOrderFavoriteAdapter(mContext);
        mRcy.setLayoutManager(new LinearLayoutManager(mContext));
        mRcy.setAdapter(mAdapter);
        mAdapter.setData(mData);
        mAdapter.setOnDialogOrderFavoriteBookClickListener(new DialogOrderFavoriteAdapter.OnDialogOrderFavoriteBookClickListener() {
            @Override
            public void onDialogOrderFavoriteRecommendClick(int position, OrderFavoriteBookBean data) {
                // Without a listener a recommend tap does nothing, and the dialog stays open in
                // either case.
                if (mListener != null) {
                    mListener.onOrderFavoriteClick(position, data);
                }
            }

            @Override
            public void onDialogOrderFavoriteReadClick(OrderFavoriteBookBean data) {
                // Opens the detail screen by the row's book id and closes the dialog whether or
                // not a listener is set.
                BookDetailActivity.startActivity(mContext, data.getBookId());
                dismiss();
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.dialog_order_favorite_iv_close:
                dismiss();
                break;
            case R.id.dialog_order_favorite_tv_all:
                if (mListener != null) {
                    // Copies each element of mData into a new list, so the listener gets its own
                    // list object; the dialog stays open afterwards. Without a listener this tap
                    // does nothing.
                    List<OrderFavoriteBookBean> list = new ArrayList<>();
                    for (OrderFavoriteBookBean dataBean : mData) {
                        list.add(dataBean);
                    }
                    mListener.onOrderFavoriteClick(list);
                }
                break;
        }
    }

    /**
     * Sets the item's recommend flag and redraws its row, found with indexOf on the adapter's
     * list, so data has to be an element of that list. mAdapter is created in onCreate, so this
     * must be called after the dialog has been shown.
     */
    public void setClickOrderBean(int position, OrderFavoriteBookBean data) {
        data.setRecommend(true);
        mAdapter.notifyItemChanged(mAdapter.getData().indexOf(data));
    }

    public void setOnOrderFavoriteClickListener(OnOrderFavoriteClickListener listener) {
        this.mListener = listener;
    }

    public interface OnOrderFavoriteClickListener {

        void onOrderFavoriteClick(int position, OrderFavoriteBookBean data);

        void onOrderFavoriteClick(List<OrderFavoriteBookBean> data);
    }
}

/*
 * Shows a two-column grid of categories and opens the category book list when one is tapped.
 * initView creates the adapter, layout manager, decoration and click callback once. setData only
 * forwards the new list to the adapter.
 */
package com.fenvora.qynovels.ui.bookstack.viewholder;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.fenvora.qynovels.R;
import com.fenvora.qynovels.base.BaseRcyAdapter;
import com.fenvora.qynovels.base.BaseViewHolder;
import com.fenvora.qynovels.manager.UserManager;
import com.fenvora.qynovels.ui.bookstack.adapter.InterestAdapter;
import com.fenvora.qynovels.ui.bookstack.bean.HotSelectCategoriesBean;
import com.fenvora.qynovels.ui.category.activity.BookCategoryListActivity;
import com.fenvora.qynovels.utils.ScreenUtils;
import com.fenvora.qynovels.utils.decoration.BaseSelectDecoration;

import java.util.List;

public class SelectInterestViewhoder extends BaseViewHolder<List<HotSelectCategoriesBean>> {

    private InterestAdapter mInterestAdapter;
    private GridLayoutManager mFriendLayoutManager;

    public SelectInterestViewhoder(LayoutInflater inflater, ViewGroup parent, int holderType) {
        super(inflater, parent, holderType);
    }

    @Override
    protected void initView() {
        RecyclerView recyclerView = (RecyclerView) itemView.findViewById(R.id.fg_select_inter_rcy);
        mInterestAdapter = new InterestAdapter(mContext);
        mFriendLayoutManager = new GridLayoutManager(mContext,2);
        recyclerView.setLayoutManager(mFriendLayoutManager);
        recyclerView.addItemDecoration(new BaseSelectDecoration((int)ScreenUtils.dpToPx(20f)));
        recyclerView.setAdapter(mInterestAdapter);
        // Every item returns span 1, the same as the grid's default, so items simply fill two per
        // row.
        mFriendLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return 1;
            }
        });

        mInterestAdapter.setRecyclerViewCallBack(new BaseRcyAdapter.RecyclerViewCallBack<HotSelectCategoriesBean>() {
            @Override
            public void onItemClick(int postion, HotSelectCategoriesBean data) {
                // The category id is parsed with Integer.valueOf, so a non-numeric id throws
                // NumberFormatException and no screen opens; the user's sex value from UserManager
                // is turned into text by string concatenation.
                BookCategoryListActivity.startActivity(mContext,data.getName(),Integer.valueOf(data.getCatagoryId()),(UserManager.getInstance().GetSex(mContext) + ""));
            }
        });
    }

    @Override
    public void setData(List<HotSelectCategoriesBean> datas) {
        mInterestAdapter.setData(datas);
    }
}

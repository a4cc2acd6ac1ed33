/*
 * Shows the gold-coin list of the sign-in page, binding each SignDataBean to a holder at the same
 * index.
 */
package com.fenvora.qynovels.ui.welfare.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.fenvora.qynovels.R;
import com.fenvora.qynovels.base.BaseRcyAdapter;
import com.fenvora.qynovels.base.BaseViewHolder;
import com.fenvora.qynovels.ui.welfare.bean.SignDataBean;
import com.fenvora.qynovels.ui.welfare.viewHolder.FootViewHolder;
import com.fenvora.qynovels.ui.welfare.viewHolder.SignItemViewHolder;

/**
 *    desc : 签到页面 - 金币列表
 */
public class SignGoldAdapter extends BaseRcyAdapter<SignDataBean, BaseViewHolder> {
    private static int EPTY_ITEM = 0X01;
    private static int SIGN_ITEM = 0X02;

    public SignGoldAdapter(Context context) {
        super(context);
    }

    @Override
    protected void onBindViewHolderEX(BaseViewHolder holder, int position) {
        // Every position binds mData at that index.
        holder.setData(mData.get(position));
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The empty layout is used only for view type EPTY_ITEM. Since getItemViewType returns
        // SIGN_ITEM for every position, each row gets a SignItemViewHolder with the gold layout.
        if (viewType == EPTY_ITEM){
            return new FootViewHolder(mInflater , parent , R.layout.item_sign_gold_empty);
        }else {
            return new SignItemViewHolder(mInflater , parent , R.layout.item_sign_gold);
        }
    }

    @Override
    public int getItemViewType(int position) {
        return SIGN_ITEM;
    }
}

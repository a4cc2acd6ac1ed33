/*
 * Shows an earnings summary header, then one row per UserAwardRecordBean, then a footer. The
 * header bean and mType are both set through setHeadData. The header is the cash holder when mType
 * equals AwardType.XIANJIN's type and the coin holder otherwise. Record rows sit one position
 * after their list index, and the footer takes the slot after the last record.
 */
package com.fenvora.qynovels.ui.welfare.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.fenvora.qynovels.R;
import com.fenvora.qynovels.base.BaseRcyAdapter;
import com.fenvora.qynovels.base.BaseViewHolder;
import com.fenvora.qynovels.ui.welfare.AwardType;
import com.fenvora.qynovels.ui.welfare.bean.UserAwardBean;
import com.fenvora.qynovels.ui.welfare.bean.UserAwardRecordBean;
import com.fenvora.qynovels.ui.welfare.viewHolder.CoinEarningsViewHolder;
import com.fenvora.qynovels.ui.welfare.viewHolder.EarningsBottomViewHolder;
import com.fenvora.qynovels.ui.welfare.viewHolder.EarningsItemViewHolder;
import com.fenvora.qynovels.ui.welfare.viewHolder.XianjinEarningsViewHolder;

public class MineEarningsAdapter extends BaseRcyAdapter<UserAwardRecordBean , BaseViewHolder> {
    private static final int HEAD1 = 0X00;
    private static final int ITEM = 0X01;
    private static final int FOOT = 0X02;
    private static final int HEAD2 = 0X03;
    private UserAwardBean mAwardBean;
    private int mType;

    public MineEarningsAdapter(Context context) {
        super(context);
    }

    @Override
    protected void onBindViewHolderEX(BaseViewHolder holder, int position) {
        // Position 0 gets the header bean, which stays null until setHeadData runs. Positions 1 to
        // size map to mData at position minus one, and the footer position is not bound.
        if (position == 0){
            holder.setData(mAwardBean);
        }
        if (position > 0 && position <= mData.size()){
            holder.setData(mData.get(position - 1));
        }
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == HEAD1){
            return new XianjinEarningsViewHolder(mInflater , parent , R.layout.item_mine_earnings_xianjin_detail);
        }else if (viewType == HEAD2){
            return new CoinEarningsViewHolder(mInflater , parent , R.layout.item_mine_earnings_coin_detail);
        }else if (viewType == ITEM){
            return new EarningsItemViewHolder(mInflater , parent , R.layout.item_mine_earnings_detail);
        }else if (viewType == FOOT){
            return new EarningsBottomViewHolder(mInflater , parent , R.layout.item_mine_earnings_bottom);
        }
        return null;
    }

    @Override
    public int getItemCount() {
        // One header plus one footer wrap the records. For example, 3 records give 5 rows: records
        // at positions 1 to 3 and the footer at position 4.
        return mData.size() + 2;
    }

    public void setHeadData(UserAwardBean awardBean , int type){
        this.mAwardBean = awardBean;
        this.mType = type;

        // Refreshing row 0 also re-reads its view type, so a change of mType swaps which header
        // holder is used.
        notifyItemChanged(0);
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0){
            if (mType == AwardType.XIANJIN.getType()){
                return HEAD1;
            }else {
                return HEAD2;
            }
        }else if (position == mData.size() + 1){
            return FOOT;
        }else {
            return ITEM;
        }
    }
}

/*
 * Renders a flat task list followed by one footer after the last bean. Beans flagged as titles
 * become headers and the others become task rows. View types are decided per bean in
 * getItemViewType, and binding passes each bean to its holder by index.
 */
package com.fenvora.qynovels.ui.welfare.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.fenvora.qynovels.R;
import com.fenvora.qynovels.base.BaseRcyAdapter;
import com.fenvora.qynovels.base.BaseViewHolder;
import com.fenvora.qynovels.ui.welfare.bean.TasksInfoBean;
import com.fenvora.qynovels.ui.welfare.viewHolder.FootViewHolder;
import com.fenvora.qynovels.ui.welfare.viewHolder.NewTitleViewHolder;
import com.fenvora.qynovels.ui.welfare.viewHolder.TaskViewHolder;

/**
 *    desc : 福利任务列表, 标题 + 任务 + 尾部
 */
public class NewWelfareShowAdapter extends BaseRcyAdapter<TasksInfoBean, BaseViewHolder> {
    private static final int HAND = 0X00;
    private static final int WITHDRAW = 0X01;
    private static final int TITLE = 0X02;  // 标题
    private static final int DAILY = 0X03;   // 日常福利
    private static final int ITEM = 0X04;
    private static final int FOOT = 0X05;

    public NewWelfareShowAdapter(Context context) {
        super(context);
    }

    @Override
    protected void onBindViewHolderEX(BaseViewHolder holder, int position) {
        // The guard skips the footer row, whose position equals the list size.
        if (mData.size() > position){
            holder.setData(mData.get(position));
        }
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TITLE){
            return new NewTitleViewHolder(mInflater , parent , R.layout.item_welfare_title_layout);
        }else if (viewType == DAILY){
            return new TaskViewHolder(mInflater , parent , R.layout.item_daily_welfare_show_layout);
        }else if (viewType == ITEM){
            return new TaskViewHolder(mInflater , parent , R.layout.item_daily_welfare_show_layout);
        }else if (viewType == FOOT){
            return new FootViewHolder(mInflater , parent , R.layout.item_welfare_foot_layout);
        }
        return null;
    }

    @Override
    public int getItemCount() {
        // An empty list still yields one row, the footer.
        return mData.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Checks run in order. The bounds check keeps the title lookup off the footer, a bean
        // flagged both title and daily becomes a title, and the daily check only runs below the
        // list size.
        if (position < mData.size() && mData.get(position).isTitle()){
            return TITLE;
        }else if (position == mData.size()){
            return FOOT;
        }else if (mData.get(position).isDaily()){
            return DAILY;
        }else {
            return ITEM;
        }
    }
}

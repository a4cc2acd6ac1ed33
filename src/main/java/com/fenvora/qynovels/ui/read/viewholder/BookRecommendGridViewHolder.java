/*
 * Binds one book from the user's shelf into a grid cell, following the BaseViewHolder contract:
 * initView looks up the child views once, then setData fills them for each bound item. Cover,
 * title, selection check mark, reading progress and an "updated" corner tag all come from
 * UserBookRecommendBean. The owning adapter uses setLastRead to toggle the last-read label and
 * getBox to reach the check-mark view directly.
 */
package com.fenvora.qynovels.ui.read.viewholder;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.fenvora.qynovels.R;
import com.fenvora.qynovels.base.BaseViewHolder;
import com.fenvora.qynovels.ui.read.bean.UserBookRecommendBean;

import java.text.DecimalFormat;

/**
 * Function: 网格布局的书架
 */
public class BookRecommendGridViewHolder extends BaseViewHolder<UserBookRecommendBean> {
    /**
     * Always prints two decimals with at least one integer digit, so 0.5 becomes "0.50".
     */
    private final DecimalFormat mDecimalFormat = new DecimalFormat("#0.00");
    private ImageView mIvLogo, mIvChecked, mIvTag, mIvLeftTag;
    private TextView mTvName, mTvRead, mIvLastRead, mIvContinue, mTvUpdate;

    public BookRecommendGridViewHolder(LayoutInflater inflater, ViewGroup parent, int itemLayoutId) {
        super(inflater, parent, itemLayoutId);
    }

    @Override
    protected void initView() {
        mIvLogo = (ImageView) itemView.findViewById(R.id.item_fg_recommend_iv_logo);
        mIvChecked = (ImageView) itemView.findViewById(R.id.item_fg_recommend_iv_checked);
        mTvName = (TextView) itemView.findViewById(R.id.item_fg_recommend_tv_name);
        mTvRead = (TextView) itemView.findViewById(R.id.item_fg_recommend_tv_read);
        mIvTag = (ImageView) itemView.findViewById(R.id.item_fg_recommend_iv_tag);
        mIvLeftTag = (ImageView) itemView.findViewById(R.id.item_fg_recommend_iv_left_tag);
        mIvLastRead = (TextView) itemView.findViewById(R.id.item_fg_recommend_tv_last_read);
    }

    @Override
    public void setData(UserBookRecommendBean data) {
        Glide.with(mContext).load(data.getCoverImg()).placeholder(R.drawable.cover_default).into(mIvLogo);
        mTvName.setText(data.getName());
        // The check mark is visible only in selection mode, but its image is still switched on the
        // selected flag for every bind.
        mIvChecked.setVisibility(data.isShowCheckBox() ? View.VISIBLE : View.GONE);
        mIvChecked.setImageResource(data.isSelected() ? R.mipmap.xuanze_home_defaul : R.mipmap.weixuanze_home_default);
        // The raw read value is shown first. It is replaced below only for books being read, so
        // other books keep this raw text.
        mTvRead.setText(String.valueOf(data.getReadNum()));
        // For example, "2550" becomes 2550 / 100 = 25.5, which formats as "25.50". A null or empty
        // value gives "0.00", and a non-numeric value makes Integer.valueOf throw
        // NumberFormatException.
        String readNum = TextUtils.isEmpty(data.getReadNum()) ? "0.00" : mDecimalFormat.format((float) Integer.valueOf(data.getReadNum()) / 100);
        if (data.isReading()) {
            mTvRead.setText(String.format(mContext.getString(R.string.fg_recommend_read_num), readNum) + "%");
        }
        // Both branches set visibility, so a recycled cell never keeps the tag from the item it
        // showed before.
        if (data.getIsUpdate()){
            mIvLeftTag.setImageResource(R.mipmap.gengxin_shuku_default);
            mIvLeftTag.setVisibility(View.VISIBLE);
        }else {
            mIvLeftTag.setVisibility(View.GONE);
        }
    }

    /**
     * setData never touches this label, so whatever this call last set persists across rebinds
     * until the adapter calls it again.
     */
    public void setLastRead(boolean isShow) {
        if (isShow) {
            mIvLastRead.setVisibility(View.VISIBLE);
        } else {
            mIvLastRead.setVisibility(View.GONE);
        }
    }

    public ImageView getBox() {
        return mIvChecked;
    }
}

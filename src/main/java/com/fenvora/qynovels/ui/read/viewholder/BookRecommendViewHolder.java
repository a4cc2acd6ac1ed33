/*
 * Binds one book from the user's shelf into a list row, using the same BaseViewHolder flow of
 * initView once, then setData per item. It shows a cover with rounded corners, the title, the
 * selection check mark, a progress percentage or a "not read" text, and an update label. The
 * adapter toggles the continue marker through setLastRead and reaches the check mark through
 * getBox.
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
import com.fenvora.qynovels.utils.glide.GlideRoundTransform;

import java.text.DecimalFormat;

public class BookRecommendViewHolder extends BaseViewHolder<UserBookRecommendBean> {

    private final DecimalFormat mDecimalFormat = new DecimalFormat("#0.00");
    private ImageView mIvLogo, mIvChecked, mIvTag;
    private TextView mTvName, mTvRead, mIvLastRead, mIvContinue, mTvUpdate;

    public BookRecommendViewHolder(LayoutInflater inflater, ViewGroup parent, int itemLayoutId) {
        super(inflater, parent, itemLayoutId);
    }

    @Override
    protected void initView() {
        mIvLogo = (ImageView) itemView.findViewById(R.id.item_fg_recommend_iv_logo);
        mIvChecked = (ImageView) itemView.findViewById(R.id.item_fg_recommend_iv_checked);
        mTvName = (TextView) itemView.findViewById(R.id.item_fg_recommend_tv_name);
        mTvRead = (TextView) itemView.findViewById(R.id.item_fg_recommend_tv_read);
        mTvUpdate = (TextView) itemView.findViewById(R.id.item_fg_recommend_tv_update_tag);
        mIvTag = (ImageView) itemView.findViewById(R.id.item_fg_recommend_iv_tag);
        mIvLastRead = (TextView) itemView.findViewById(R.id.item_fg_recommend_tv_last_read);
        mIvContinue = (TextView) itemView.findViewById(R.id.item_fg_recommend_tv_continue);
    }

    @Override
    public void setData(UserBookRecommendBean data) {
        // Cover corners are rounded by GlideRoundTransform, and cover_default is shown while the
        // image loads.
        Glide.with(mContext).load(data.getCoverImg()).placeholder(R.drawable.cover_default).transform(new GlideRoundTransform(mContext, 6)).into(mIvLogo);
        mTvName.setText(data.getName());
        mIvChecked.setVisibility(data.isShowCheckBox() ? View.VISIBLE : View.GONE);
        mIvChecked.setImageResource(data.isSelected() ? R.mipmap.xuanze_home_defaul : R.mipmap.weixuanze_home_default);
        mTvRead.setText(String.valueOf(data.getReadNum()));
        // For example, "2550" gives 25.5, which formats as "25.50"; a null or empty value gives
        // "0.00", and a non-numeric value throws NumberFormatException.
        String readNum = TextUtils.isEmpty(data.getReadNum()) ? "0.00" : mDecimalFormat.format((float) Integer.valueOf(data.getReadNum()) / 100);
        // Unlike the grid cell, both branches set the text, so this line always replaces the raw
        // value set above. A reading book shows the formatted number with "%" appended, and any
        // other book shows the fg_recommend_no_read string.
        mTvRead.setText(data.isReading() ? String.format(mContext.getString(R.string.fg_recommend_read_num), readNum) + "%" : mContext.getString(R.string.fg_recommend_no_read));
        // Visibility is reset on every bind, so recycled rows do not keep a previous update label.
        mTvUpdate.setVisibility(data.getIsUpdate() ? View.VISIBLE : View.GONE);
    }

    /**
     * setData never resets this marker, so its visibility stays as set here until the next call.
     */
    public void setLastRead(boolean isShow) {
        mIvContinue.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    public ImageView getBox() {
        return mIvChecked;
    }
}

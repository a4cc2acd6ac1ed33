/*
 * Binds one theme entry to a row of the reader's theme list. initView looks up the row's views
 * once and keeps the name label's starting colours. setData draws the entry's image bytes as a
 * circle through Glide, then sets the name and resets its colour on every call, so a reused row
 * never keeps a colour chosen for an earlier entry.
 */
package com.fenvora.qynovels.ui.read.viewholder;

import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.fenvora.qynovels.R;
import com.fenvora.qynovels.base.BaseViewHolder;
import com.fenvora.qynovels.bean.support.ThemeColorBean;
import com.fenvora.qynovels.utils.glide.GlideCircleTransform;

/**
 * @描述 阅读界面主题列表item的ViewHolder
 */
public class ReadThemeViewHolder extends BaseViewHolder<ThemeColorBean> {
    private ImageView mIvBg;
    private ImageView mIvSelected;
    private TextView mTvThemeName;
    private ColorStateList mDefaultNameColors;

    public ReadThemeViewHolder(LayoutInflater inflater, ViewGroup parent, int layoutId) {
        super(inflater, parent, layoutId);
    }

    @Override
    protected void initView() {
        mIvBg = (ImageView) itemView.findViewById(R.id.item_read_theme_iv_bg);
        mIvSelected = (ImageView) itemView.findViewById(R.id.item_read_theme_iv_selected);
        mTvThemeName = (TextView) itemView.findViewById(R.id.tv_read_theme_name);
        // Read before any setData call changes the colour, so setData's else branch can put back
        // the layout's own colours on a row that an earlier entry turned white.
        mDefaultNameColors = mTvThemeName.getTextColors();
    }

    @Override
    public void setData(ThemeColorBean themeColorBean) {

        // A null entry leaves the row showing whatever it was last bound to.
        if (themeColorBean == null) {
            return;
        }

        Glide.with(mContext)
                .load(themeColorBean.bytes)
                .transform(new GlideCircleTransform(mContext))
                .into(mIvBg);

        // Only a bean whose color equals 5 changes the name colour. Every other value uses the
        // TextView's original colour from the layout.
        if (themeColorBean.color == 5) {
            mTvThemeName.setTextColor(mContext.getResources().getColor(R.color.white));
        } else {
            mTvThemeName.setTextColor(mDefaultNameColors);
        }

        mTvThemeName.setText(themeColorBean.colorName);
    }
}

/*
 * Binds one alternative book source in a source-switching dialog, taking its text and divider
 * colors from the reader's current page style so the dialog matches the reading screen. It shows
 * the site, the latest chapter name, a selected or go-to icon, and an "updated" label built from
 * the source's update-time string and the current clock. ReadSettingManager's singleton supplies
 * the style and the night-mode flag when each item binds, so a style change appears only on
 * rebinding.
 */
package com.fenvora.qynovels.ui.read.viewholder;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenvora.qynovels.R;
import com.fenvora.qynovels.base.BaseViewHolder;
import com.fenvora.qynovels.ui.read.bean.BookSourceBean;
import com.fenvora.qynovels.ui.read.util.readTools.ReadSettingManager;
import com.fenvora.qynovels.ui.read.view.page.PageStyle;
import com.fenvora.qynovels.utils.AppUtils;
import com.fenvora.qynovels.utils.DateUtil;

import java.util.Date;

public class ChooseSourceViewHolder extends BaseViewHolder<BookSourceBean> {

    private TextView mTvName, mTvChapter, mTvTime;
    private ImageView mIvFlag;
    private View mLine;

    public ChooseSourceViewHolder(LayoutInflater inflater, ViewGroup parent, int itemLayoutId) {
        super(inflater, parent, itemLayoutId);
    }

    @Override
    protected void initView() {
        mTvName = (TextView) itemView.findViewById(R.id.dialog_book_chose_source_tv_name);
        mTvChapter = (TextView) itemView.findViewById(R.id.dialog_book_chose_source_tv_chapter);
        mTvTime = (TextView) itemView.findViewById(R.id.dialog_book_chose_source_tv_time);
        mIvFlag = (ImageView) itemView.findViewById(R.id.dialog_book_chose_source_iv);
        mLine = itemView.findViewById(R.id.dialog_book_choose_source_line);
    }

    @Override
    public void setData(BookSourceBean data) {
        // A null item returns early and leaves the row's previous content in place.
        if (data == null) return;
        PageStyle pageStyle = ReadSettingManager.getInstance().getPageStyle();
        if (ReadSettingManager.getInstance().isNightMode()) {
            // Night mode overrides whichever page style is selected.
            pageStyle = PageStyle.NIGHT;
        }
        // All three texts share the style's font color, while the divider below uses its other
        // color.
        mTvName.setTextColor(AppUtils.getResource().getColor(pageStyle.getFontColor()));
        mTvChapter.setTextColor(AppUtils.getResource().getColor(pageStyle.getFontColor()));
        mTvTime.setTextColor(AppUtils.getResource().getColor(pageStyle.getFontColor()));
        mLine.setBackgroundColor(AppUtils.getResource().getColor(pageStyle.getOtherColor()));

        mTvName.setText(data.getSite());
        mTvChapter.setText(data.getLast_chapter_name());
        mIvFlag.setImageResource(data.isSelected() ? R.mipmap.xuanze_huanyuan_default : R.mipmap.qianwang_huanyuan_default);

        // With no update time, mTvTime is cleared so the holder's previous item's text does not remain.
        if (data.getUpdate_time() != null) {
            // Day gap between the update time and now, passed as two date-time strings. A gap of 0
            // shows the time, 1 shows a yesterday label, and any other value shows a date.
            int day = DateUtil.daysOfTwoDateTime(data.getUpdate_time(), DateUtil.dateTimeToStr(new Date(System.currentTimeMillis())));
            String s = data.getUpdate_time();
            // Takes the five characters that start eight from the end, which turns a trailing
            // "HH:mm:ss" into "HH:mm". A string shorter than eight characters throws
            // StringIndexOutOfBoundsException here.
            String time = s.substring(s.length() - 8, s.length() - 3);
            String format = DateUtil.dateToStr(new Date(System.currentTimeMillis()));
            // The first four characters of today's date and of the update string are compared as
            // years.
            String today_year = format.substring(0, 4);
            String update_date_year = s.substring(0, 4);

            String result;
            if (day == 0) {
                result = "今天" + " " + time + " " + "更新";
            } else if (day == 1) {
                result = "昨天" + " " + "更新";
            } else {
                if (TextUtils.equals(today_year, update_date_year)) {
                    // In the same year the first five characters (the year and its separator) and
                    // the last eight (the time) are dropped, leaving the month and day.
                    result = s.substring(5, s.length() - 8) + " " + "更新";
                } else {
                    // In a different year the whole date part, including the year, is kept.
                    result = s.substring(0, s.length() - 8) + " " + "更新";
                }
            }
            mTvTime.setText(result);

        } else {
            mTvTime.setText("");
        }
    }
}

/*
 * Shows one bookmark as a single row themed to match the reader. The current page style is read
 * from ReadSettingManager, and night mode overrides it. Text and divider colors come from the
 * style's color resources, and the delete icon is chosen per style. The delete icon is exposed so
 * the caller can attach a click handler.
 */
package com.fenvora.qynovels.ui.bookmark.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenvora.qynovels.R;
import com.fenvora.qynovels.base.BaseViewHolder;
import com.fenvora.qynovels.ui.bookmark.mvp.model.response.BookMarkItemBean;
import com.fenvora.qynovels.ui.read.util.readTools.ReadSettingManager;
import com.fenvora.qynovels.ui.read.view.page.PageStyle;
import com.fenvora.qynovels.utils.AppUtils;

public class MoreBookMarkViewHolder extends BaseViewHolder<BookMarkItemBean> {

    private ImageView mIvDelete;
    private TextView mTvDesc;
    private TextView mTvChapter;
    private View mLine;

    public MoreBookMarkViewHolder(LayoutInflater layoutInflater, ViewGroup viewGroup, int viewType) {
        super(layoutInflater, viewGroup, viewType);
    }

    @Override
    protected void initView() {
        mIvDelete = (ImageView) itemView.findViewById(R.id.item_iv_delete);
        mTvDesc = (TextView) itemView.findViewById(R.id.item_tv_desc);
        mTvChapter = (TextView) itemView.findViewById(R.id.item_tv_chapter);
        mLine = itemView.findViewById(R.id.item_line);
    }

    @Override
    public void setData(BookMarkItemBean data) {
        // Night mode takes precedence over whatever page style is stored.
        PageStyle currentPageStyle = ReadSettingManager.getInstance().getPageStyle();
        if (ReadSettingManager.getInstance().isNightMode()) {
            currentPageStyle = PageStyle.NIGHT;
        }

        mTvDesc.setText(data.getContent());
        mTvChapter.setText(data.getChapter());

        // The style returns resource ids, which are resolved to color values here for both text
        // views.
        mTvDesc.setTextColor(AppUtils.getResource().getColor(currentPageStyle.getFontColor()));
        mTvChapter.setTextColor(AppUtils.getResource().getColor(currentPageStyle.getFontColor()));
        mLine.setBackgroundColor(AppUtils.getResource().getColor(currentPageStyle.getOtherColor()));

        // NIGHT reuses the same black icon as BG_3, and any style without a case leaves the icon
        // from an earlier binding unchanged.
        switch (currentPageStyle) {
            case BG_0:
                mIvDelete.setImageResource(R.mipmap.shanchu_green_mulu_default);
                break;

            case BG_1:
                mIvDelete.setImageResource(R.mipmap.shanchu_yellow_mulu_default);
                break;

            case BG_2:
                mIvDelete.setImageResource(R.mipmap.shanchu_pink_mulu_default);
                break;

            case BG_3:
                mIvDelete.setImageResource(R.mipmap.shanchu_black_mulu_default);
                break;

            case BG_4:
                mIvDelete.setImageResource(R.mipmap.shanchu_white_mulu_default);
                break;

            case NIGHT:
                mIvDelete.setImageResource(R.mipmap.shanchu_black_mulu_default);
                break;
        }
    }

    /**
     * Lets the adapter attach the delete action to this row.
     */
    public ImageView getIvDelete(){
        return mIvDelete;
    }
}

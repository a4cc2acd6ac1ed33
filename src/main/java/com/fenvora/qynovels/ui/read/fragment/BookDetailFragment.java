/*
 * Shows a book's cover, name, author line and introduction, colouring the text to match the
 * reader's current page style or night mode. setData stores the bean first and draws it only once
 * the views are bound, so configViews can replay data given earlier. The fragment is registered
 * with EventBus from initDatas until onDestroyView, and a "refresh_read_theme_color" event redraws
 * the stored bean with the current colours.
 */
package com.fenvora.qynovels.ui.read.fragment;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.bumptech.glide.Glide;
import com.fenvora.qynovels.R;
import com.fenvora.qynovels.base.NoLazyBaseFragment;
import com.fenvora.qynovels.bean.base.BaseEvent;
import com.fenvora.qynovels.component.AppComponent;
import com.fenvora.qynovels.component.DaggerFindComponent;
import com.fenvora.qynovels.ui.read.bean.BookDetailBean;
import com.fenvora.qynovels.ui.read.util.readTools.ReadSettingManager;
import com.fenvora.qynovels.ui.read.view.page.PageStyle;
import com.fenvora.qynovels.utils.AppUtils;
import com.fenvora.qynovels.utils.glide.GlideRoundTransform;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 说    明：书籍详情页
 */
public class BookDetailFragment extends NoLazyBaseFragment {
    /**
     * Set and cleared by the matching ViewBinder, so these are null before bind and after unbind,
     * which setData checks through mIvCover.
     */
    @Bind(R.id.fg_read_detail_cover) ImageView mIvCover;
    @Bind(R.id.fg_read_detail_name) TextView mTvName;
    @Bind(R.id.fg_read_detail_author) TextView mTvAuthor;
    @Bind(R.id.fg_read_detail_des) TextView mTvDes;

    /**
     * Last bean passed to setData, kept so configViews and theme refreshes can redraw it.
     */
    private BookDetailBean mData;

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        DaggerFindComponent.builder().appComponent(appComponent).build().inject(this);
    }

    @Override
    public void attachView() {

    }

    @Override
    public int getLayoutResId() {
        return R.layout.fg_read_detail_layout;
    }

    @Override
    public void initDatas() {
        EventBus.getDefault().register(this);
    }

    @Override
    public void configViews() {
        // Applies a bean that arrived before the views were bound; a null bean is skipped.
        if (mData != null) {
            setData(mData);
        }
    }

    /**
     * Runs on the main thread, so the view updates in setData are allowed; other tags are ignored,
     * and with no stored bean setData returns early and nothing changes.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshEvent(BaseEvent event) {
        switch (event.mTag) {
            case "refresh_read_theme_color": {
                setData(mData);
                break;
            }
        }
    }

    public void setData(BookDetailBean data) {
        this.mData = data;
        // Returns after storing the bean while views are unbound, so the data is drawn later from
        // configViews.
        if (mIvCover == null) return;
        if (data == null) return;

        PageStyle pageStyle = ReadSettingManager.getInstance().getPageStyle();
        // Night mode overrides whichever page style is selected.
        if (ReadSettingManager.getInstance().isNightMode()) {
            pageStyle = PageStyle.NIGHT;//设置夜间模式的颜色
        }

        mTvName.setTextColor(AppUtils.getResource().getColor(pageStyle.getFontColor()));
        // Only the author line has per-style colours; a style not listed here leaves its previous
        // colour.
        switch (pageStyle) {//设置相应的小说详情Info颜色
            case BG_0:
                mTvAuthor.setTextColor(AppUtils.getResource().getColor(R.color.color_A5846C));
                break;
            case BG_1:
                mTvAuthor.setTextColor(AppUtils.getResource().getColor(R.color.color_63856B));
                break;
            case BG_2:
                mTvAuthor.setTextColor(AppUtils.getResource().getColor(R.color.color_CC7E94));
                break;
            case BG_3:
                mTvAuthor.setTextColor(AppUtils.getResource().getColor(R.color.color_666666));
                break;
            case BG_4:
                mTvAuthor.setTextColor(AppUtils.getResource().getColor(R.color.color_4B515A));
                break;
            case NIGHT://夜间模式
                mTvAuthor.setTextColor(AppUtils.getResource().getColor(R.color.color_666666));
                break;
            default:
                break;
        }
        mTvDes.setTextColor(AppUtils.getResource().getColor(pageStyle.getFontColor()));

        // Shows the placeholder cover while the image loads and rounds the loaded image's corners.
        Glide.with(getActivity()).load(mData.getCoverImg())
                .placeholder(R.drawable.cover_default)
                .transform(new GlideRoundTransform(getActivity())).into(mIvCover);
        mTvName.setText(mData.getName());
        StringBuffer sBuffer = new StringBuffer();
        // Builds "author | keywords | status": for author "A", keywords "K" and finish "0" it
        // gives "A | K | 连载", and any other finish value, including null, gives "完结".
        sBuffer.append(mData.getAuthor()).append(" | ").append(mData.getKeywords()).append(" | ").append(TextUtils.equals("0", mData.getFinish()) ? "连载" : "完结");
        mTvAuthor.setText(sBuffer.toString());
        mTvDes.setText(mData.getIntro());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

}

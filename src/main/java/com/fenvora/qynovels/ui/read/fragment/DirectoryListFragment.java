/*
 * Shows a book's chapter table in a ChapterListView and turns a clicked row into a callback
 * carrying that row's bean and position. The list and its source are stored in setData and redrawn
 * on configViews and on "refresh_read_theme_color" or "refresh_read_chapter_list" events, for
 * which the fragment is registered with EventBus from initDatas until onDestroyView.
 */
package com.fenvora.qynovels.ui.read.fragment;

import butterknife.Bind;

import com.fenvora.qynovels.R;
import com.fenvora.qynovels.base.NoLazyBaseFragment;
import com.fenvora.qynovels.bean.BookMixAToc;
import com.fenvora.qynovels.bean.base.BaseEvent;
import com.fenvora.qynovels.component.AppComponent;
import com.fenvora.qynovels.component.DaggerFindComponent;
import com.fenvora.qynovels.ui.read.view.ChapterListView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DirectoryListFragment extends NoLazyBaseFragment {
    @Bind(R.id.clp_chapterlist) ChapterListView mChapterList;

    private List<BookMixAToc.DataBean> mData;
    private String mSource;
    private OnItemClickListener mListener;

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        DaggerFindComponent.builder().appComponent(appComponent).build().inject(this);
    }

    @Override
    public void attachView() {

    }

    @Override
    public int getLayoutResId() {
        return R.layout.fg_read_directory_layout;
    }

    @Override
    public void initDatas() {
        EventBus.getDefault().register(this);
    }

    @Override
    public void configViews() {
        // Runs even when no list was stored, passing null data on to the chapter view.
        setData(mData, mSource);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshEvent(BaseEvent event) {
        switch (event.mTag) {
            case "refresh_read_theme_color": //主题色
            case "refresh_read_chapter_list": { //目录列表
                setData(mData, mSource);
                break;
            }
        }
    }

    public void setData(final List<BookMixAToc.DataBean> dataBeans, String source) {
        this.mData = dataBeans;
        this.mSource = source;
        if (mChapterList == null) return;
        // The click handler indexes the list given to this call, so pos must be a valid index into
        // dataBeans.
        mChapterList.setData(dataBeans, mSource, new ChapterListView.OnItemClickListener() {
            @Override
            public void itemClick(int pos) {
                // Clicks that arrive before setOnItemClickListener is called are dropped.
                if (mListener != null) {
                    mListener.onItemClick(dataBeans.get(pos), pos);
                }
            }
        });
    }

    public void setDurChapter(int position) {
        if (mChapterList == null) return;
        // When called on the main thread, EventBus delivers this MAIN-mode event at once, so every
        // registered fragment, this one included, redraws before show moves to the chapter.
        EventBus.getDefault().post(new BaseEvent<>("refresh_read_theme_color", null));
        mChapterList.show(position);
    }

    public void setOnItemClickListener(OnItemClickListener listener){
        mListener = listener;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    public interface OnItemClickListener{
        void onItemClick(BookMixAToc.DataBean bean, int pos);
    }

}

/*
 * Shows a group of bookmarks in one list row. The first bean supplies the cover, the title and the
 * first entry, the second bean fills an optional second entry, and a "more" label appears when the
 * group holds more than two. Taps on the two entry layouts pass the matching bean to the
 * registered listener. The delete icons and the "more" label are exposed through getters so the
 * adapter can attach its own handlers.
 */
package com.fenvora.qynovels.ui.bookmark.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.fenvora.qynovels.R;
import com.fenvora.qynovels.base.BaseViewHolder;
import com.fenvora.qynovels.ui.bookmark.mvp.model.response.BookMarkItemBean;
import com.fenvora.qynovels.utils.glide.GlideRoundTransform;

import java.util.List;

public class BookMarkViewHolder extends BaseViewHolder<List<BookMarkItemBean>> implements View.OnClickListener {
    private ImageView mIvLogo;
    private ImageView mIvDelete1;
    private ImageView mIvDelete2;
    private TextView mTvTitle;
    private TextView mTvDesc1;
    private TextView mTvChapter1;
    private TextView mTvDesc2;
    private TextView mTvChapter2;
    private TextView mTvMore;
    private RelativeLayout mLl1;
    private RelativeLayout mLl2;
    /**
     * The list from the last setData call, which onClick indexes, so setData must run before any
     * entry can be clicked.
     */
    private List<BookMarkItemBean> mData;

    public BookMarkViewHolder(LayoutInflater layoutInflater, ViewGroup viewGroup, int viewType) {
        super(layoutInflater, viewGroup, viewType);
    }

    @Override
    protected void initView() {
        mIvLogo = (ImageView) itemView.findViewById(R.id.item_iv_logo);
        mIvDelete1 = (ImageView) itemView.findViewById(R.id.item_iv_delete1);
        mTvTitle = (TextView) itemView.findViewById(R.id.item_tv_title);
        mTvDesc1 = (TextView) itemView.findViewById(R.id.item_tv_desc1);
        mTvChapter1 = (TextView) itemView.findViewById(R.id.item_tv_chapter_1);
        mIvDelete2 = (ImageView) itemView.findViewById(R.id.item_iv_delete2);
        mTvDesc2 = (TextView) itemView.findViewById(R.id.item_tv_desc2);
        mTvChapter2 = (TextView) itemView.findViewById(R.id.item_tv_chapter_2);
        mTvMore = (TextView) itemView.findViewById(R.id.item_tv_more);
        mLl1 = (RelativeLayout) itemView.findViewById(R.id.item_first_ll_1);
        mLl2 = (RelativeLayout) itemView.findViewById(R.id.item_first_ll_2);

        mLl1.setOnClickListener(this);
        mLl2.setOnClickListener(this);
    }

    @Override
    public void setData(List<BookMarkItemBean> data) {
        // The list must not be empty, because get(0) below would throw IndexOutOfBoundsException.
        mData = data;

        //加载书籍封面
        Glide.with(mContext)
                .load(data.get(0).getUrl())
                .placeholder(R.drawable.cover_default)
                .transform(new BitmapTransformation[]{new GlideRoundTransform(mContext)})
                .into(mIvLogo);

        mTvTitle.setText(data.get(0).getName());
        mTvDesc1.setText(data.get(0).getContent());
        mTvChapter1.setText(data.get(0).getChapter());


        // Visibility is set in both branches because holders are recycled and could otherwise keep
        // a hidden or shown state from an earlier group, e.g. one bean hides the second row and
        // two beans show both rows.
        if (data.size() == 1) {
            mLl2.setVisibility(View.GONE);
        } else {
            mLl2.setVisibility(View.VISIBLE);
            mTvDesc2.setText(data.get(1).getContent());
            mTvChapter2.setText(data.get(1).getChapter());
        }

        // Only groups larger than two show the label: three beans show it, two hide it.
        if(data.size() > 2){
            mTvMore.setVisibility(View.VISIBLE);
        }else{
            mTvMore.setVisibility(View.GONE);
        }

    }

    public ImageView getIvDelete1() {
        return mIvDelete1;
    }

    public ImageView getIvDelete2() {
        return mIvDelete2;
    }

    public TextView getMore() {
        return mTvMore;
    }

    @Override
    public void onClick(View v) {
        // Stays null when the clicked id is neither entry layout, and the check below then skips
        // the callback.
        BookMarkItemBean bookMarkItemBean = null;
        switch (v.getId()) {
            case R.id.item_first_ll_1:
                bookMarkItemBean = mData.get(0);
                break;
            case R.id.item_first_ll_2:
                // mLl2 is hidden when the group has one bean, so index 1 exists whenever this
                // layout can be clicked.
                bookMarkItemBean = mData.get(1);
                break;
        }
        if (mListener != null && bookMarkItemBean != null) {
            mListener.onBookMarkLayoutClick(bookMarkItemBean);
        }
    }

    /*item监听器*/
    private OnBookMarkLayoutClickListener mListener;

    public interface OnBookMarkLayoutClickListener {
        void onBookMarkLayoutClick(BookMarkItemBean bookMarkItemBean);
    }

    public void setOnBookMarkLayoutClickListener(OnBookMarkLayoutClickListener listener) {
        mListener = listener;
    }
}

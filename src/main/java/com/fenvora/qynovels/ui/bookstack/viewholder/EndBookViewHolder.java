/*
 * Shows up to six books in fixed slots, each made of a cover, a name and, in the first three slots
 * only, an intro. setData stores the list, shows or hides the six slot containers to match its
 * size, then binds each entry to the slot with the same index. Taps on any slot reach onClick,
 * which maps the view id back to a list index and passes that book to the listener set through
 * setOnEndBookLayoutClickListener. onClick reads from the same list setData stored, so setData
 * must run before slots can be tapped.
 */
package com.fenvora.qynovels.ui.bookstack.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.fenvora.qynovels.R;
import com.fenvora.qynovels.base.BaseViewHolder;
import com.fenvora.qynovels.ui.bookstack.bean.BookStackItemBookBean;
import com.fenvora.qynovels.utils.glide.GlideRoundTransform;

import java.util.List;

public class EndBookViewHolder extends BaseViewHolder<List<BookStackItemBookBean>> implements View.OnClickListener {

    /**
     * Last list given to setData. Slot n shows entry n - 1, and onClick uses the same mapping to
     * pick the tapped book.
     */
    private List<BookStackItemBookBean> mData;

    /**
     * Cover views for slots one to six, in slot order. Each is loaded only when the list has an
     * entry at that index.
     */
    private ImageView mIvLogo1;
    private ImageView mIvLogo2;
    private ImageView mIvLogo3;
    private ImageView mIvLogo4;
    private ImageView mIvLogo5;
    private ImageView mIvLogo6;
    private TextView mTvName1;
    private TextView mTvName2;
    private TextView mTvName3;
    private TextView mTvName4;
    private TextView mTvName5;
    private TextView mTvName6;
    /**
     * Only three intro views exist, for slots one to three. Slots four to six show cover and name
     * alone.
     */
    private TextView mTvContent1;
    private TextView mTvContent2;
    private TextView mTvContent3;

    /**
     * Receives the tapped slot's book. It stays null until a listener is set, and until then taps
     * do nothing.
     */
    private OnEndBookLayoutClickListener mListener;

    public EndBookViewHolder(LayoutInflater inflater, ViewGroup parent, int layoutID) {
        super(inflater, parent, layoutID);
    }

    @Override
    protected void initView() {
        // All six containers share this holder as click handler, so onClick must tell them apart
        // by view id rather than by listener.
        itemView.findViewById(R.id.item_end_book_layout1).setOnClickListener(this);
        itemView.findViewById(R.id.item_end_book_layout2).setOnClickListener(this);
        itemView.findViewById(R.id.item_end_book_layout3).setOnClickListener(this);
        itemView.findViewById(R.id.item_end_book_layout4).setOnClickListener(this);
        itemView.findViewById(R.id.item_end_book_layout5).setOnClickListener(this);
        itemView.findViewById(R.id.item_end_book_layout6).setOnClickListener(this);

        mIvLogo1 = (ImageView) itemView.findViewById(R.id.item_end_book_iv_logo1);
        mIvLogo2 = (ImageView) itemView.findViewById(R.id.item_end_book_iv_logo2);
        mIvLogo3 = (ImageView) itemView.findViewById(R.id.item_end_book_iv_logo3);
        mIvLogo4 = (ImageView) itemView.findViewById(R.id.item_end_book_iv_logo4);
        mIvLogo5 = (ImageView) itemView.findViewById(R.id.item_end_book_iv_logo5);
        mIvLogo6 = (ImageView) itemView.findViewById(R.id.item_end_book_iv_logo6);

        mTvName1 = (TextView) itemView.findViewById(R.id.item_end_book_tv_name1);
        mTvName2 = (TextView) itemView.findViewById(R.id.item_end_book_tv_name2);
        mTvName3 = (TextView) itemView.findViewById(R.id.item_end_book_tv_name3);
        mTvName4 = (TextView) itemView.findViewById(R.id.item_end_book_tv_name4);
        mTvName5 = (TextView) itemView.findViewById(R.id.item_end_book_tv_name5);
        mTvName6 = (TextView) itemView.findViewById(R.id.item_end_book_tv_name6);

        mTvContent1 = (TextView) itemView.findViewById(R.id.item_end_book_tv_content1);
        mTvContent2 = (TextView) itemView.findViewById(R.id.item_end_book_tv_content2);
        mTvContent3 = (TextView) itemView.findViewById(R.id.item_end_book_tv_content3);
    }

    /**
     * Two passes run: visibility first over all six slots, then binding over the list's entries. A
     * list of four shows and binds slots one to four and makes slots five and six INVISIBLE, which
     * keeps their space in the layout.
     */
    @Override
    public void setData(List<BookStackItemBookBean> data) {
        mData = data;
        // Entries past the sixth match no case and are ignored. With fewer than six entries, the
        // remaining slots are hidden, so they show nothing and take no taps.
        int[] layoutIds = {R.id.item_end_book_layout1, R.id.item_end_book_layout2, R.id.item_end_book_layout3,
                R.id.item_end_book_layout4, R.id.item_end_book_layout5, R.id.item_end_book_layout6};
        // This pass covers all six slots on every call, so a recycled holder that last showed six
        // books hides its extra slots when rebound with fewer. The hidden slots keep their old
        // cover and text but are not drawn.
        for (int i = 0; i < layoutIds.length; i++) {
            itemView.findViewById(layoutIds[i]).setVisibility(i < mData.size() ? View.VISIBLE : View.INVISIBLE);
        }
        for (int i = 0; i < mData.size(); i++) {
            BookStackItemBookBean bean = mData.get(i);
            switch (i) {
                case 0:
                    // Each cover shows the default cover drawable while Glide loads the URL. The
                    // GlideRoundTransform transform is applied before the image is set on the
                    // slot's view.
                    Glide.with(mContext)
                            .load(bean.getCoverImg())
                            .placeholder(R.drawable.cover_default)
                            .transform(new GlideRoundTransform(mContext))
                            .into(mIvLogo1);
                    mTvContent1.setText(bean.getIntro());
                    mTvName1.setText(bean.getName());
                    break;
                case 1:
                    Glide.with(mContext)
                            .load(bean.getCoverImg())
                            .placeholder(R.drawable.cover_default)
                            .transform(new GlideRoundTransform(mContext))
                            .into(mIvLogo2);
                    mTvContent2.setText(bean.getIntro());
                    mTvName2.setText(bean.getName());
                    break;
                case 2:
                    Glide.with(mContext)
                            .load(bean.getCoverImg())
                            .placeholder(R.drawable.cover_default)
                            .transform(new GlideRoundTransform(mContext))
                            .into(mIvLogo3);
                    mTvContent3.setText(bean.getIntro());
                    mTvName3.setText(bean.getName());
                    break;
                // From the fourth slot on, only the cover and name are bound, because these slots
                // have no intro view.
                case 3:
                    Glide.with(mContext)
                            .load(bean.getCoverImg())
                            .placeholder(R.drawable.cover_default)
                            .transform(new GlideRoundTransform(mContext))
                            .into(mIvLogo4);
                    mTvName4.setText(bean.getName());
                    break;
                case 4:
                    Glide.with(mContext)
                            .load(bean.getCoverImg())
                            .placeholder(R.drawable.cover_default)
                            .transform(new GlideRoundTransform(mContext))
                            .into(mIvLogo5);
                    mTvName5.setText(bean.getName());
                    break;
                case 5:
                    Glide.with(mContext)
                            .load(bean.getCoverImg())
                            .placeholder(R.drawable.cover_default)
                            .transform(new GlideRoundTransform(mContext))
                            .into(mIvLogo6);
                    mTvName6.setText(bean.getName());
                    break;
            }
        }
    }

    /**
     * Maps the tapped container to a list index. For example, a tap on item_end_book_layout3 reads
     * mData.get(2). That slot is visible only when the list has at least three entries.
     */
    @Override
    public void onClick(View v) {
        BookStackItemBookBean itemBookBean = null;
        switch (v.getId()) {
            case R.id.item_end_book_layout1:
                itemBookBean = mData.get(0);
                break;
            case R.id.item_end_book_layout2:
                itemBookBean = mData.get(1);
                break;
            case R.id.item_end_book_layout3:
                itemBookBean = mData.get(2);
                break;
            case R.id.item_end_book_layout4:
                itemBookBean = mData.get(3);
                break;
            case R.id.item_end_book_layout5:
                itemBookBean = mData.get(4);
                break;
            case R.id.item_end_book_layout6:
                itemBookBean = mData.get(5);
                break;
        }
        // An id outside the six slots leaves itemBookBean null. Without a listener there is no
        // callback. In both cases the tap is dropped.
        if (itemBookBean != null && mListener != null) {
            mListener.onEndBookLayoutClick(itemBookBean);
        }
    }

    /**
     * Replaces any earlier listener. Passing null turns click callbacks off.
     */
    public void setOnEndBookLayoutClickListener(OnEndBookLayoutClickListener listener) {
        mListener = listener;
    }

    /**
     * Callback for a tapped slot. It is given the book bound to that slot.
     */
    public interface OnEndBookLayoutClickListener {

        void onEndBookLayoutClick(BookStackItemBookBean itemBookBean);

    }

}

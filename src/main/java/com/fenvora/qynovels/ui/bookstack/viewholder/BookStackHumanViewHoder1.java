/*
 * Binds a book item into a row laid out with the same view ids as the friend row. Here the
 * recommend text shows the author, and the word-number view shows a popularity count in units of
 * ten thousand. setData keeps the item in mData. onClick handles views with the recommend ids and
 * passes the item to a registered listener only when UserBookRecommendManager reports the book as
 * not yet added. The listener interface is a nested type separate from the same-named one in
 * BookStackFriendViewHolder1, so a listener written for one does not fit the other.
 */
package com.fenvora.qynovels.ui.bookstack.viewholder;

import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.fenvora.qynovels.R;
import com.fenvora.qynovels.base.BaseViewHolder;
import com.fenvora.qynovels.manager.UserBookRecommendManager;
import com.fenvora.qynovels.ui.bookstack.bean.BookStackItemBookBean;
import com.fenvora.qynovels.ui.read.bean.BookMoodsBean;
import com.fenvora.qynovels.utils.ScreenUtils;
import com.fenvora.qynovels.utils.glide.GlideRoundTransform;

import java.text.DecimalFormat;

public class BookStackHumanViewHoder1 extends BaseViewHolder<BookStackItemBookBean> implements View.OnClickListener {
    private ImageView mIvLogo;
    private ImageView mIvTag;
    private TextView  mTvName;
    private TextView  mTvContent;
    private TextView  mTvEnd;
    private TextView  mTvWordNumber;
    private TextView  mTvRecommend;
    private TextView  mTvScore;
    private ImageView mIvRecommend;
    /**
     * Holds the item from the latest setData call. onClick reads its book id from here, so setData
     * must have run before a click is handled.
     */
    private BookStackItemBookBean                mData;
    private OnBookStackFriendLayoutClickListener mListener;

    public BookStackHumanViewHoder1(final LayoutInflater inflater, final ViewGroup parent, final int layoutId) {
        super(inflater, parent, layoutId);
    }

    @Override
    protected void initView() {
        mIvLogo = itemView.findViewById(R.id.item_book_stack_friend_iv_logo);
        mIvTag = itemView.findViewById(R.id.item_book_stack_friend_iv_tag);
        mTvName = itemView.findViewById(R.id.item_book_stack_friend_tv_name);
        mTvScore = itemView.findViewById(R.id.item_book_stack_friend_tv_score);
        mTvContent = itemView.findViewById(R.id.item_book_stack_friend_tv_content);
        mTvEnd = itemView.findViewById(R.id.item_book_stack_friend_tv_end);
        mTvWordNumber = itemView.findViewById(R.id.item_book_stack_friend_tv_words_number);
        mTvRecommend = itemView.findViewById(R.id.item_book_stack_friend_tv_recommend);
    }

    @Override
    public void setData(BookStackItemBookBean data) {
        mData = data;
        Glide.with(mContext)
                .load(data.getCoverImg())
                .placeholder(R.drawable.cover_default)
                .transform(new GlideRoundTransform(mContext))
                .into(mIvLogo);
        // Each branch sets the tag's visibility, so binding an item without an icon hides a tag
        // left from an earlier item.
        if (TextUtils.isEmpty(data.getIcon())) {
            mIvTag.setVisibility(View.GONE);
        }else {
            Glide.with(mContext)
                    .load(data.getIcon())
                    .into(mIvTag);
            mIvTag.setVisibility(View.VISIBLE);
        }
        mTvName.setText(data.getName());
        mTvContent.setText(data.getIntro());
        // getFinish() must be non-null. "0" selects the serial label, and anything else selects
        // the finished label.
        boolean isFinish = data.getFinish().equals("0");
        mTvEnd.setText(isFinish ? "连载" : "完结");
        mTvRecommend.setText(data.getAuthor());
        BookMoodsBean evaluate = data.getEvaluate();
        if (evaluate != null) {
            DecimalFormat df = new DecimalFormat("#0.0");
            // The people count is divided by 10000 as a float and formatted with one decimal. For
            // example, 98765 gives 9.8765 and then "9.9". The result goes into fg_book_stack_hots
            // and replaces the word count in this layout.
            String hots = df.format(evaluate.getTotalPeopleNum() / 10000f);
            mTvWordNumber.setText(String.format(mContext.getString(R.string.fg_book_stack_hots), hots));
            DecimalFormat df1 = new DecimalFormat("#0.0");
            String score = df1.format(evaluate.getScore());
            String scoreStr = String.format(mContext.getString(R.string.fg_book_stack_score), score);
            SpannableString sb = new SpannableString(scoreStr);
            // The spans cover only the first score.length() characters, so fg_book_stack_score
            // must begin with the score for the 16dp bold styling to land on the number.
            int size = ScreenUtils.dpToPx(16);
            sb.setSpan(new AbsoluteSizeSpan(size), 0, score.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            sb.setSpan(new StyleSpan(Typeface.BOLD), 0, score.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            mTvScore.setText(sb);
        } else {
            // Both texts are cleared so that a row bound to an item without an evaluation keeps no
            // values from an item bound earlier.
            mTvWordNumber.setText("");
            mTvScore.setText("");
        }
    }

    @Override
    public void onClick(final View v) {
        final int viewId = v.getId();
        if (viewId == R.id.item_book_stack_friend_iv_recommend || viewId == R.id.item_book_stack_friend_tv_recommend) {
            // Nothing happens without a listener. Books that UserBookRecommendManager already
            // reports as added are also skipped.
            if (null != mListener) {
                // 判断是否已推荐到书架
                if (!UserBookRecommendManager.getInstance().isAddBookRecommend(mData.getBookId())) {
                    mListener.onBookStackFriendAddRecommendClick(mData);
                }
            }
        }
    }

    /**
     * The callback receives the bean last passed to setData.
     */
    public interface OnBookStackFriendLayoutClickListener{
        /**
         * 添加到我的书架
         */
        void onBookStackFriendAddRecommendClick(BookStackItemBookBean data);
    }

    public void setOnBookStackFriendLayoutClickListener(
            final OnBookStackFriendLayoutClickListener listener) {
        mListener = listener;
    }
}

/*
 * Binds one book item into a row showing the cover, an optional tag icon, the name, the intro, a
 * serial or finished label, the word count in units of ten thousand, the category and a bolded
 * score, and passes taps on the recommend icon or text to a listener. initView looks up the views
 * and registers this holder as click handler for the recommend icon and text. setData fills the
 * views and keeps the item in mData so that onClick can report it. A tap reaches the listener only
 * when one was registered through setOnBookStackFriendLayoutClickListener and
 * UserBookRecommendManager reports the book as not yet added.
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

import java.math.BigDecimal;
import java.text.DecimalFormat;

public class BookStackFriendViewHolder1 extends BaseViewHolder<BookStackItemBookBean> implements View.OnClickListener {
    private ImageView  mIvLogo;
    private ImageView  mIvTag;
    private TextView   mTvName;
    private TextView   mTvContent;
    private TextView   mTvEnd;
    private TextView   mTvWordNumber;
    private TextView   mTvRecommend;
    private ImageView  mIvRecommend;
    private TextView   mTvScore;
    /**
     * Holds the item from the latest setData call. onClick reads its book id, so setData has to
     * run before any recommend tap is handled.
     */
    private BookStackItemBookBean mData;
    private OnBookStackFriendLayoutClickListener mListener;

    public BookStackFriendViewHolder1(final LayoutInflater inflater, final ViewGroup parent, final int layoutId) {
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
        mIvRecommend = itemView.findViewById(R.id.item_book_stack_friend_iv_recommend);
        // The text and the icon share this holder as their listener, and onClick accepts either
        // id, so both lead to the same add-recommend check.
        mTvRecommend.setOnClickListener(this);
        mIvRecommend.setOnClickListener(this);
    }

    @Override
    public void setData(BookStackItemBookBean data) {
        mData = data;
        Glide.with(mContext)
                .load(data.getCoverImg())
                .placeholder(R.drawable.cover_default)
                .transform(new GlideRoundTransform(mContext))
                .into(mIvLogo);
        // Each branch sets the tag's visibility, so binding an item without an icon hides any tag
        // left from an item bound earlier.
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
        // getFinish() must be non-null here. Only the value "0" selects the serial label; any
        // other value selects the finished label.
        boolean isFinish = data.getFinish().equals("0");
        mTvEnd.setText(isFinish ? "连载" : "完结");
        // The word count is shown in units of ten thousand, rounded half-up to one decimal.
        // BigDecimal.valueOf rounds the double's decimal string, so 123456 gives 12.3456 and then
        // 12.3, 125000 gives 12.5, and 0 gives 0.0.
        double bookNumber = data.getWordNum() / 10000.0;
        BigDecimal bc = BigDecimal.valueOf(bookNumber);
        bookNumber = bc.setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue();
        mTvWordNumber.setText(String.format(mContext.getString(R.string.book_detail_word_num), String.valueOf(bookNumber)));
        mTvRecommend.setText(data.getCategoryName());
        BookMoodsBean evaluate = data.getEvaluate();
        if (evaluate != null) {
            // The "#0.0" pattern keeps one decimal and at least one integer digit, so a score of 8
            // prints as "8.0" and 9.47 prints as "9.5".
            DecimalFormat df = new DecimalFormat("#0.0");
            String score = df.format(evaluate.getScore());
            String scoreStr = String.format(mContext.getString(R.string.fg_book_stack_score), score);
            SpannableString sb = new SpannableString(scoreStr);
            int size = ScreenUtils.dpToPx(18);
            // The size and bold spans cover only the first score.length() characters, so they mark
            // the number only if fg_book_stack_score puts it at the start. The dpToPx result is
            // passed as a pixel size.
            sb.setSpan(new AbsoluteSizeSpan(size), 0, score.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            sb.setSpan(new StyleSpan(Typeface.BOLD), 0, score.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            mTvScore.setText(sb);
        } else {
            // The score is cleared rather than left as it was, so an item without an evaluation
            // shows no score from an item bound earlier.
            mTvScore.setText("");
        }
    }

    @Override
    public void onClick(final View v) {
        final int viewId = v.getId();
        if (viewId == R.id.item_book_stack_friend_iv_recommend || viewId == R.id.item_book_stack_friend_tv_recommend) {
            // Without a registered listener the tap does nothing. Books that
            // UserBookRecommendManager already reports as added are skipped too, so the callback
            // fires only for books not yet added.
            if (null != mListener) {
                // 判断是否已推荐到书架
                if (!UserBookRecommendManager.getInstance().isAddBookRecommend(mData.getBookId())) {
                    mListener.onBookStackFriendAddRecommendClick(mData);
                }
            }
        }
    }

    /**
     * The callback receives the same bean that was last passed to setData.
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

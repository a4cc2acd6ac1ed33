/*
 * Binds one book from a category listing into a list row. initView looks up the seven child views
 * once. setData fills them on every bind. That covers a rounded cover image loaded by Glide, the
 * name, intro and author, a serial-status label, a styled score and the word count in units of ten
 * thousand. Because rows are reused, setData writes every view on each call, and it clears the
 * score when the book has no evaluation.
 */
package com.fenvora.qynovels.ui.category.viewholder;

import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.fenvora.qynovels.R;
import com.fenvora.qynovels.base.BaseViewHolder;
import com.fenvora.qynovels.ui.category.bean.BookCategoryDetailItemBean;
import com.fenvora.qynovels.ui.read.bean.BookMoodsBean;
import com.fenvora.qynovels.utils.ScreenUtils;
import com.fenvora.qynovels.utils.glide.GlideRoundTransform;

import java.math.BigDecimal;
import java.text.DecimalFormat;

public class BookCategoryDetailViewHolder extends BaseViewHolder<BookCategoryDetailItemBean> {

    private ImageView mIvLogo;
    private TextView mTvName;
    private TextView mTvScore;
    private TextView mTvContent;
    private TextView mTvAuthor;
    private TextView mTvEnd;
    private TextView mTvWordNumber;

    public BookCategoryDetailViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        super(inflater, parent, viewType);
    }

    @Override
    protected void initView() {
        mIvLogo = (ImageView) itemView.findViewById(R.id.item_book_category_detail_iv_logo);
        mTvName = (TextView) itemView.findViewById(R.id.item_book_category_detail_tv_name);
        mTvScore = (TextView) itemView.findViewById(R.id.item_book_category_detail_tv_score);
        mTvContent = (TextView) itemView.findViewById(R.id.item_book_category_detail_tv_content);
        mTvAuthor = (TextView) itemView.findViewById(R.id.item_book_category_detail_tv_author);
        mTvEnd = (TextView) itemView.findViewById(R.id.item_book_category_detail_tv_end);
        mTvWordNumber = (TextView) itemView.findViewById(R.id.item_book_category_detail_tv_words_number);
    }

    @Override
    public void setData(BookCategoryDetailItemBean bean) {
        // Glide shows cover_default until the cover loads and rounds the result with
        // GlideRoundTransform.
        Glide.with(mContext)
                .load(bean.getCoverImg())
                .placeholder(R.drawable.cover_default)
                .transform(new GlideRoundTransform(mContext))
                .into(mIvLogo);
        mTvName.setText(bean.getName());
        mTvContent.setText(bean.getIntro());
        mTvAuthor.setText(bean.getAuthor());
        // Only the string "0" gives "连载"; "1", any other value, or null (which "0".equals handles
        // without error) gives "完结".
        boolean finish = "0".equals(bean.getFinish());
        mTvEnd.setText(finish ? "连载" : "完结");
        BookMoodsBean evaluate = bean.getEvaluate();
        // The score is written only when evaluate is non-null; otherwise it is cleared.
        if (evaluate != null) {
            // The pattern "#0.0" always keeps one decimal and a leading digit, so a score of 9
            // becomes "9.0" and 0.5 becomes "0.5".
            DecimalFormat decimalFormat = new DecimalFormat("#0.0");
            String score = decimalFormat.format(evaluate.getScore());
            String text = String.format(mContext.getString(R.string.fg_book_stack_score), score);
            SpannableString spannableString = new SpannableString(text);
            // 分数文字大小 18dp 转为像素
            int textSize = ScreenUtils.dpToPx(18);
            AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan(textSize);
            // The size span covers the first score.length() characters of the formatted text. It
            // enlarges the score only if the string resource places the score at the start.
            spannableString.setSpan(absoluteSizeSpan, 0, score.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            StyleSpan styleSpan = new StyleSpan(Typeface.BOLD);
            // The bold span covers the same range as the size span, so the score is both larger
            // and bold.
            spannableString.setSpan(styleSpan, 0, score.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            mTvScore.setText(spannableString);
        } else {
            // The score is cleared so a recycled row does not keep the previous book's score.
            mTvScore.setText("");
        }
        //小说字数单位为万
        double wordNum = bean.getWordNum();
        // The division is done in double before rounding, for example 125500 / 10000 = 12.55.
        BigDecimal b1 = BigDecimal.valueOf(wordNum / 10000);
        // HALF_UP to one decimal turns 12.55 into 12.6 and 123456 words (12.3456) into 12.3.
        double format = b1.setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue();
        // String.valueOf always prints at least one decimal, so 120000 words shows as "12.0" and 0
        // shows as "0.0".
        mTvWordNumber.setText(String.format(mContext.getString(R.string.book_detail_word_num), String.valueOf(format)));
    }
}

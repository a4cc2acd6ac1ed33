/*
 * Binds one book card: cover, name, intro, serial state, word count in units of ten thousand,
 * category, and a score whose number is enlarged and bolded. setData reads every value from a
 * single BookStackItemBookBean and writes each view on every call, clearing the score when there
 * is none, so a recycled card carries nothing over. The bean and its finish flag must be non-null,
 * because both are dereferenced without a check.
 */
package com.fenvora.qynovels.ui.bookstack.viewholder;

import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.fenvora.qynovels.R;
import com.fenvora.qynovels.base.BaseViewHolder;
import com.fenvora.qynovels.ui.bookstack.bean.BookStackItemBookBean;
import com.fenvora.qynovels.ui.read.bean.BookMoodsBean;
import com.fenvora.qynovels.utils.ScreenUtils;
import com.fenvora.qynovels.utils.glide.GlideRoundTransform;

import java.math.BigDecimal;
import java.text.DecimalFormat;

public class SoftReadViewHolder extends BaseViewHolder<BookStackItemBookBean>{
    private ImageView mIvLogo;
    private TextView mTvName;
    private TextView mTvScore;
    private TextView mTvContent;
    private TextView mTvWordNumber;
    private TextView mTvEnd;
    private TextView mTvType;

    public SoftReadViewHolder(LayoutInflater layoutInflater, ViewGroup parent, int viewId) {
        super(layoutInflater, parent, viewId);
    }

    @Override
    protected void initView() {
        mIvLogo = itemView.findViewById(R.id.item_soft_read_iv_logo);
        mTvName = itemView.findViewById(R.id.item_soft_read_tv_name);
        mTvScore = itemView.findViewById(R.id.item_soft_read_tv_score);
        mTvContent = itemView.findViewById(R.id.item_soft_read_tv_content);
        mTvWordNumber = itemView.findViewById(R.id.item_soft_read_tv_words_number);
        mTvEnd = itemView.findViewById(R.id.item_soft_read_tv_end);
        mTvType = itemView.findViewById(R.id.item_soft_read_tv_type);
    }

    @Override
    public void setData(BookStackItemBookBean data) {
        Glide.with(mContext).load(data.getCoverImg())
                .placeholder(R.drawable.cover_default)
                .transform(new GlideRoundTransform(mContext))
                .into(mIvLogo);
        mTvName.setText(data.getName());
        mTvContent.setText(data.getIntro());
        // A finish flag of "0" selects the serialising label; any other value selects the finished
        // label.
        boolean rslt = data.getFinish().equals("0");
        mTvEnd.setText(rslt ? "连载" : "完结");

        double wordCount = data.getWordNum();
        // Dividing by 10000 always gives a finite decimal, so divide without a scale cannot throw.
        // Half-up rounding to one place then gives, for example, 123456 → 12.3456 → 12.3 and
        // 125500 → 12.55 → 12.6, shown as "12.6" in the word-count string.
        BigDecimal bgWordCount = BigDecimal.valueOf(wordCount).divide(BigDecimal.valueOf(10000));
        bgWordCount = bgWordCount.setScale(1, BigDecimal.ROUND_HALF_UP);
        mTvWordNumber.setText(String.format(mContext.getString(R.string.book_detail_word_num),
                String.valueOf(bgWordCount.doubleValue())));
        mTvType.setText(data.getKeywords());
        mTvType.setText(data.getCategoryName());
        BookMoodsBean evaluate = data.getEvaluate();
        // Without an evaluation the score view is cleared, so a recycled card does not keep its
        // previous score text.
        if (evaluate != null) {
            // The pattern #0.0 keeps one decimal and at least one integer digit, so a score of 9
            // prints as "9.0" and 8.76 as "8.8".
            DecimalFormat format1 = new DecimalFormat("#0.0");
            String score = format1.format(evaluate.getScore());
            String scoreText = String.format(mContext.getString(R.string.fg_book_stack_score), score);
            SpannableString ss  = new SpannableString(scoreText);
            // AbsoluteSizeSpan's int constructor takes pixels, hence the dp conversion. Both spans
            // cover the first score.length() characters, which are the score only when the
            // fg_book_stack_score format places it first.
            int size = ScreenUtils.dpToPx(18);
            ss.setSpan(new AbsoluteSizeSpan(size), 0, score.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE); //设置字体大小
            ss.setSpan(new StyleSpan(Typeface.BOLD), 0, score.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);//设置字体样式为粗体
            mTvScore.setText(ss);
        } else {
            mTvScore.setText("");
        }
    }
}

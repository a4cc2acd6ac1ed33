/*
 * Binds one book to a new-book row: cover, name, intro, finish state, word count, category and a
 * score. setData derives the word count in units of ten thousand and builds a score string whose
 * leading characters are enlarged and bold. Every view is set or cleared on each call, so recycled
 * rows carry nothing over.
 */
package com.fenvora.qynovels.ui.bookstack.viewholder;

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
import com.fenvora.qynovels.ui.bookstack.bean.BookStackItemBookBean;
import com.fenvora.qynovels.ui.read.bean.BookMoodsBean;
import com.fenvora.qynovels.utils.ScreenUtils;
import com.fenvora.qynovels.utils.glide.GlideRoundTransform;

import java.math.BigDecimal;
import java.text.DecimalFormat;

public class NewBookBoyGenderViewHolder extends BaseViewHolder<BookStackItemBookBean> {
    private ImageView mIvLogo;
    private TextView mTvName;
    private TextView mTvScore;
    private TextView mTvContent;
    private TextView mTvWordNumber;
    private TextView mTvEnd;
    private TextView mTvType;

    public NewBookBoyGenderViewHolder(LayoutInflater inflater, ViewGroup parent, int layoutID) {
        super(inflater, parent, layoutID);
    }

    @Override
    protected void initView() {
        mIvLogo = itemView.findViewById(R.id.item_new_book_iv_logo);
        mTvName = itemView.findViewById(R.id.item_new_book_tv_name);
        mTvScore = itemView.findViewById(R.id.item_new_book_tv_score);
        mTvContent = itemView.findViewById(R.id.item_new_book_tv_content);
        mTvWordNumber = itemView.findViewById(R.id.item_new_book_tv_words_number);
        mTvEnd = itemView.findViewById(R.id.item_new_book_tv_end);
        mTvType = itemView.findViewById(R.id.item_new_book_tv_type);
    }

    @Override
    public void setData(BookStackItemBookBean data) {

        Glide.with(mContext)
                .load(data.getCoverImg())
                .placeholder(R.drawable.cover_default)
                .transform(new GlideRoundTransform(mContext))
                .into(mIvLogo);

        mTvName.setText(data.getName());
        mTvContent.setText(data.getIntro());
        //判断是否完结，0-未完结
        String finishState = data.getFinish().equals("0") ? "连载" : "完结";
        mTvEnd.setText(finishState);

        double number = data.getWordNum();

        // The word count is shown in units of 10,000, rounded half-up to one decimal: 12500 gives
        // 1.25, which becomes 1.3. The BigDecimal takes the double's decimal form, so rounding
        // applies to the value shown.
        BigDecimal b1 = BigDecimal.valueOf(number / 10000);
        // Going through doubleValue and String.valueOf keeps the decimal digit, so 30000 words
        // shows "3.0" and 7000 shows "0.7".
        double d = b1.setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue();
        mTvWordNumber.setText(String.format(mContext.getString(R.string.book_detail_word_num), String.valueOf(d)));
        mTvType.setText(data.getCategoryName());

        BookMoodsBean evaluate = data.getEvaluate();
        if (evaluate != null) {
            // The score gets one decimal and at least one integer digit: 8.76 becomes "8.8" and
            // 0.5 stays "0.5".
            String format = new DecimalFormat("#0.0").format(evaluate.getScore());
            String string = String.format(mContext.getString(R.string.fg_book_stack_score), format);
            SpannableString styledText = new SpannableString(string);

            // 18 dp converted to pixels, since AbsoluteSizeSpan with a single int argument
            // measures in pixels.
            int fontSize = ScreenUtils.dpToPx(18);

            // Both spans run from character 0 to the formatted score's length, 3 for "8.8" and 4
            // for "10.0", so they style the score when the template begins with it.
            styledText.setSpan(new AbsoluteSizeSpan(fontSize), 0, format.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            styledText.setSpan(new StyleSpan(Typeface.BOLD), 0, format.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            mTvScore.setText(styledText);
        } else {
            // With no evaluation the score is cleared, so a recycled row doesn't keep another
            // book's score.
            mTvScore.setText("");
        }
    }
}

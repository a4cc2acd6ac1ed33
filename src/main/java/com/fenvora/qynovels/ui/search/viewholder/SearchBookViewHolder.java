/*
 * Binds a BookStackItemBookBean to a search result row. The cover is loaded through Glide with a
 * rounded transform, and the intro and a serial or finished label are set. When the bean carries
 * search-result data, the name and author are highlighted and shown as HTML. The word count is
 * shown in units of ten thousand, and an optional score is rendered with an enlarged bold number.
 */
package com.fenvora.qynovels.ui.search.viewholder;

import android.graphics.Typeface;
import android.os.Build;
import android.text.Html;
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
import com.fenvora.qynovels.utils.ScreenUtils;
import com.fenvora.qynovels.utils.StringUtils;
import com.fenvora.qynovels.utils.glide.GlideRoundTransform;

import java.math.BigDecimal;
import java.text.DecimalFormat;

public class SearchBookViewHolder extends BaseViewHolder<BookStackItemBookBean> {
    private ImageView mIvLogo;
    private TextView mTvName;
    private TextView mTvContent;
    private TextView mTvAuth;
    private TextView mTvEnd;
    private TextView mTvNumber;
    private TextView mTvCategory;
    private TextView mTvScoreNumber;

    public SearchBookViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        super(inflater, parent, viewType);
    }

    @Override
    protected void initView() {
        mIvLogo = itemView.findViewById(R.id.item_search_book_iv_logo);
        mTvName = itemView.findViewById(R.id.item_search_book_tv_name);
        mTvContent = itemView.findViewById(R.id.item_search_book_tv_content);
        mTvAuth = itemView.findViewById(R.id.item_search_book_tv_auth);
        mTvEnd = itemView.findViewById(R.id.item_search_book_tv_end);
        mTvNumber = itemView.findViewById(R.id.item_search_book_tv_words_number);
        mTvCategory = itemView.findViewById(R.id.item_search_book_tv_category);
        mTvScoreNumber = itemView.findViewById(R.id.item_search_book_tv_score_number);
    }

    @Override
    public void setData(BookStackItemBookBean data) {
        Glide.with(this.mContext)
                .load(data.getCoverImg())
                .placeholder(R.drawable.cover_default)
                .transform(new GlideRoundTransform(mContext))
                .into(mIvLogo);
        mTvContent.setText(data.getIntro());
        // A finish value of "0" shows the serialising label, and any other value shows the
        // finished label.
        boolean isLianzai = data.getFinish().equals("0");
        mTvEnd.setText(isLianzai ? "连载" : "完结");
        // Each keyword that StringUtils.parseKeyword1 extracts from the search result is applied
        // to the name in turn through StringUtils.getString, and the outcome is rendered as HTML.
        // Without search data, the plain name is shown.
        if (data.getSearchResult() != null) {
            String bookName = data.getName();
            for (String hightLightStr : StringUtils.parseKeyword1(data.getSearchResult())) {
                bookName = StringUtils.getString(bookName, hightLightStr);
            }
            // The two-argument Html.fromHtml exists from API 24. Older devices fall back to the
            // one-argument form.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                mTvName.setText(Html.fromHtml(bookName, Html.FROM_HTML_MODE_LEGACY));
            } else {
                mTvName.setText(Html.fromHtml(bookName));
            }
        } else {
            mTvName.setText(data.getName());
        }
        if (data.getSearchResult() != null) {
            String auth = data.getAuthor();
            // The author is processed the same way as the name, but its keywords come from
            // StringUtils.parseKeyword rather than parseKeyword1.
            for (String hightLightStr : StringUtils.parseKeyword(data.getSearchResult())) {
                auth = StringUtils.getString(auth, hightLightStr);
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                mTvAuth.setText(Html.fromHtml(auth, Html.FROM_HTML_MODE_LEGACY));
            } else {
                mTvAuth.setText(Html.fromHtml(auth));
            }
        } else {
            mTvAuth.setText(data.getAuthor());
        }
        // Converts the word count to units of ten thousand, rounded half-up to one decimal. For
        // example, 123456 becomes 12.3456, which rounds to 12.3 and shows "12.3万字". Likewise
        // 149999 shows "15.0万字".
        double dis = data.getWordNum();
        BigDecimal b = BigDecimal.valueOf(dis / 10000.0);
        double f1 = b.setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue();
        mTvNumber.setText(f1 + "万字");
        mTvCategory.setText(data.getCategoryName());
        if (data.getEvaluate() != null) {
            // The "#0.0" pattern always keeps one decimal place, so a score of 8 shows "8.0" and
            // 8.76 shows "8.8".
            String score = new DecimalFormat("#0.0").format(data.getEvaluate().getScore());
            String skoreStr = String.format(mContext.getString(R.string.fg_book_stack_score), score);
            SpannableString spannableString = new SpannableString(skoreStr);
            int scoreSize = ScreenUtils.spToPx(16);
            // The size and bold spans cover the first score.length() characters. They line up with
            // the score only when the fg_book_stack_score format string puts the score at its
            // start.
            spannableString.setSpan(new AbsoluteSizeSpan(scoreSize), 0, score.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            spannableString.setSpan(new StyleSpan(Typeface.BOLD), 0, score.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            mTvScoreNumber.setText(spannableString);
        } else {
            // The score text is cleared so that a recycled row never keeps the previous book's
            // score.
            mTvScoreNumber.setText("");
        }
    }
}

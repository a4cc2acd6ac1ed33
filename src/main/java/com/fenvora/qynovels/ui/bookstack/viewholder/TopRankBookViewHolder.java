/*
 * Binds one book in a ranking list, where the ranking type set through setCategory decides which
 * metric the tag view shows. setData first fills the cover, name, intro and author and resets the
 * score and tag styling. It then turns the evaluation into formatted strings, with zero defaults,
 * and finally picks the metric by mCategory. Because setData reads mCategory on each call,
 * setCategory must be called before binding for a new type to apply. The bean must be non-null,
 * and so must its finish flag when the catch-all case runs.
 */
package com.fenvora.qynovels.ui.bookstack.viewholder;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.fenvora.qynovels.R;
import com.fenvora.qynovels.base.BaseViewHolder;
import com.fenvora.qynovels.ui.bookstack.bean.TopRankBookBean;
import com.fenvora.qynovels.ui.read.bean.BookMoodsBean;
import com.fenvora.qynovels.utils.glide.GlideRoundTransform;

import java.text.DecimalFormat;

public class TopRankBookViewHolder extends BaseViewHolder<TopRankBookBean> {
    private ImageView mIvLogo;
    private TextView mTvName;
    private TextView mTvScore;
    private TextView mTvContent;
    private TextView mTvEnd;
    private TextView mTvWordNumber;
    private TextView mTvAuthor;
    private String mCategory = "1";//榜单类型，决定 mTvEnd 显示的指标

    public TopRankBookViewHolder(LayoutInflater layoutInflater, ViewGroup parent, int viewId) {
        super(layoutInflater, parent, viewId);
    }

    @Override
    protected void initView() {
        mIvLogo = itemView.findViewById(R.id.item_ac_top_iv_logo);
        mTvName = itemView.findViewById(R.id.item_ac_top_tv_name);
        mTvScore = itemView.findViewById(R.id.item_ac_top_tv_score);
        mTvContent = itemView.findViewById(R.id.item_ac_top_tv_content);
        mTvEnd = itemView.findViewById(R.id.item_ac_top_tv_end);
        mTvWordNumber = itemView.findViewById(R.id.item_ac_top_tv_words_number);
        mTvAuthor = itemView.findViewById(R.id.item_ac_top_tv_author);
    }

    @Override
    public void setData(TopRankBookBean data) {
        Glide.with(mContext)
                .load(data.getCoverImg())
                .placeholder(R.drawable.cover_default)
                .transform(new GlideRoundTransform(mContext))
                .into(mIvLogo);
        mTvName.setText(data.getName());
        mTvContent.setText(data.getIntro());
        mTvAuthor.setText(data.getAuthor());
        // Reset on every bind because the catch-all case shows the score and restyles the tag
        // gray. Without these three lines, a recycled row would keep that look in ranking types 1
        // to 6.
        mTvScore.setVisibility(View.GONE);
        mTvEnd.setTextColor(mContext.getResources().getColor(R.color.color_FE4949));
        mTvEnd.setBackground(mContext.getResources().getDrawable(R.drawable.tv_is_top_rank_property));
        BookMoodsBean evaluate = data.getEvaluate();
        // Defaults used when the book has no evaluation, so every case still has a value to
        // format, for example a score tag of "0".
        String totalVal = "0";
        String partPeopleNum = "0";
        String score = "0";
        int searchNum = 0;
        String retentionRatio = "0";
        if (evaluate != null) {
            DecimalFormat format = new DecimalFormat("#0.0");
            float totalPeopleNum = evaluate.getTotalPeopleNum();
            // Counts are shown in units of ten thousand with one decimal, in float arithmetic:
            // 123456 / 10000 = 12.3456 → "12.3".
            totalVal = format.format(totalPeopleNum / 10000);
            float partPeople = evaluate.getPartPeopleNum();
            partPeopleNum = format.format(partPeople / 10000);
            score = format.format(evaluate.getScore());
            searchNum = evaluate.getSearchCount();
            // If the ratio arrives as a string, it must parse as a number, or
            // NumberFormatException escapes setData.
            retentionRatio = format.format(Double.valueOf(evaluate.getRetentionRatio()));
        }

        // An empty or null type returns once the common fields are set, leaving the word-count and
        // tag text from any earlier binding in place.
        if (TextUtils.isEmpty(mCategory)) return;
        switch (mCategory) {
            case "1":
                mTvWordNumber.setText(data.getCategoryName());
                mTvEnd.setText(String.format(mContext.getString(R.string.book_detail_total_people), totalVal));
                break;
            case "2":
                mTvWordNumber.setText(data.getCategoryName());
                // The search count is passed as an int, so this format string must take it as %d
                // or %s.
                mTvEnd.setText(String.format(mContext.getString(R.string.fg_book_stack_hot_search2),
                        searchNum));
                break;
            case "3":
                mTvWordNumber.setText(data.getCategoryName());
                mTvEnd.setText(String.format(mContext.getString(R.string.book_detail_total_people), totalVal));
                break;
            case "4":
                mTvWordNumber.setText(data.getCategoryName());
                mTvEnd.setText(String.format(mContext.getString(R.string.fg_book_stack_score), score));
                break;
            case "5":
                mTvWordNumber.setText(data.getCategoryName());
                mTvEnd.setText(String.format(mContext.getString(R.string.book_detail_part_people_keep), retentionRatio));
                break;
            case "6":
                mTvWordNumber.setText(data.getCategoryName());
                mTvEnd.setText(String.format(mContext.getString(R.string.fg_book_stack_score), score));
                break;
            // Type "7" and any unmatched value, such as "8", share this branch. The score appears
            // in its own view, and the tag shows the serial or finished label in gray instead of a
            // metric.
            case "7":
            default:
                mTvScore.setVisibility(View.VISIBLE);
                mTvScore.setText(String.format(mContext.getString(R.string.fg_book_stack_score), score));
                boolean rslt = data.getFinish().equals("0");
                mTvEnd.setText(rslt ? "连载" : "完结");
                mTvEnd.setTextColor(mContext.getResources().getColor(R.color.cb3b3b3));
                mTvEnd.setBackground(mContext.getResources().getDrawable(R.drawable.tv_is_end_or_serial));
                mTvWordNumber.setText(data.getCategoryName());
                break;
        }
    }


    /**
     * This affects only later setData calls; rows already bound keep their text until they are
     * bound again.
     */
    public void setCategory(String category) {
        mCategory = category;
    }
}

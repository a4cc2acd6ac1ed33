/*
 * Binds one book record to a list row: it loads the cover through Glide with a placeholder and a
 * rounded transform, fills the name, intro, category and finish label, and shows a retention
 * figure and a score, both formatted to one decimal place. initView looks up the seven views once.
 * setData rewrites every one of them on each bind, so a recycled row keeps nothing from its
 * previous book.
 */
package com.fenvora.qynovels.ui.bookstack.viewholder;

import android.graphics.Typeface;
import android.text.Spannable;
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

import java.text.DecimalFormat;

public class SeeMoreHumanSelectViewHoder extends BaseViewHolder<BookStackItemBookBean> {
    private ImageView mIvLogo;
    private TextView mTvName;
    private TextView mTvContent;
    private TextView mTvEnd;
    private TextView mTvWordNumber;
    private TextView mTvType;
    private TextView mTvScore;

    public SeeMoreHumanSelectViewHoder(LayoutInflater inflater, ViewGroup parent, int holderType) {
        super(inflater, parent, holderType);
    }

    @Override
    protected void initView() {
        mIvLogo = (ImageView) itemView.findViewById(R.id.item_new_book_iv_logo);
        mTvName = (TextView) itemView.findViewById(R.id.item_new_book_tv_name);
        mTvScore = (TextView) itemView.findViewById(R.id.item_new_book_tv_score);
        mTvContent = (TextView) itemView.findViewById(R.id.item_new_book_tv_content);
        mTvWordNumber = (TextView) itemView.findViewById(R.id.item_new_book_tv_words_number);
        mTvEnd = (TextView) itemView.findViewById(R.id.item_new_book_tv_end);
        mTvType = (TextView) itemView.findViewById(R.id.item_new_book_tv_type);
    }

    @Override
    public void setData(BookStackItemBookBean datas) {
        // Pattern "#0.0" keeps at least one integer digit and exactly one decimal, so 0.5 prints
        // "0.5", 87 prints "87.0" and 7.86 prints "7.9".
        DecimalFormat decimalFormat=new DecimalFormat("#0.0");
        Glide.with(mContext)
                .load(datas.getCoverImg())
                .placeholder(R.drawable.cover_default)
                .transform(new GlideRoundTransform(mContext))
                .into(mIvLogo);
        mTvName.setText(datas.getName());
        mTvContent.setText(datas.getIntro());
        // A finish value of "0" selects the "连载" label and any other value selects "完结"; equals is
        // called on getFinish(), so it needs a non-null value.
        boolean statu=datas.getFinish().equals("0")?true:false;
        mTvEnd.setText(statu?"连载":"完结");
        // A missing evaluate or a missing retention ratio falls back to "暂无" instead of a
        // formatted number.
        if(datas.getEvaluate()==null || datas.getEvaluate().getRetentionRatio()==null){
            mTvWordNumber.setText("暂无");
        }else {
            // The ratio goes through Double.valueOf before formatting, and the result fills the
            // placeholder of the book_detail_part_people_keep string.
            String info = decimalFormat.format(Double.valueOf(datas.getEvaluate().getRetentionRatio()));
            String str = String.format(mContext.getResources().getString(R.string.book_detail_part_people_keep), info);
            mTvWordNumber.setText(str);
        }
        mTvType.setText(datas.getCategoryName());

        BookMoodsBean evaluate = datas.getEvaluate();
        // Without an evaluate the score text is cleared.
        if (evaluate != null ){
            //设置评分
            String score = decimalFormat.format(evaluate.getScore());
            String string = String.format(mContext.getString(R.string.fg_book_stack_score), score);
            SpannableString msp = new SpannableString(string);
            // Both spans cover characters 0 to score.length(), so for a score "8.5" the first
            // three characters are set to 18 dp and bold; they mark the score only when the
            // fg_book_stack_score string begins with its placeholder.
            msp.setSpan(new AbsoluteSizeSpan(ScreenUtils.dpToPx(18)), 0, score.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            msp.setSpan(new StyleSpan(Typeface.BOLD), 0, score.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            mTvScore.setText(msp);
        } else {
            mTvScore.setText("");
        }
    }

}

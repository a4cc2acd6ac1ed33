/*
 * Binds one book item into a compact row: a cover rounded by GlideRoundTransform with the value 6,
 * an optional tag icon, the name and, when the item has an evaluation, a popularity line in units
 * of ten thousand plus a bolded score. setData fills the views that initView looked up, so
 * initView must run first. Without an evaluation, setData empties both the popularity and score
 * texts.
 */
package com.fenvora.qynovels.ui.bookstack.viewholder;

import android.graphics.Color;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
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

public class BookStackFriendViewHolder2 extends BaseViewHolder<BookStackItemBookBean> {
    private ImageView  mIvLogo;
    private ImageView  mIvTag;
    private TextView   mTvName;
    private TextView   mTvHot;
    private TextView   mTvScore;

    public BookStackFriendViewHolder2(final LayoutInflater inflater, final ViewGroup parent, final int layoutId) {
        super(inflater, parent, layoutId);
    }

    @Override
    protected void initView() {
        mIvLogo = itemView.findViewById(R.id.item_book_stack_friend_iv_logo);
        mIvTag = itemView.findViewById(R.id.item_book_stack_friend_iv_tag);
        mTvName = itemView.findViewById(R.id.item_book_stack_friend_tv_name);
        mTvHot = itemView.findViewById(R.id.item_book_stack_fine_tv_hot);
        mTvScore = itemView.findViewById(R.id.item_book_stack_search_tv_score);
    }

    @Override
    public void setData(BookStackItemBookBean data) {
        Glide.with(mContext)
                .load(data.getCoverImg())
                .placeholder(R.drawable.cover_default)
                .transform(new GlideRoundTransform(mContext, 6))
                .into(mIvLogo);

        // Each branch sets the tag's visibility, so no tag from an earlier item stays on the row.
        if (TextUtils.isEmpty(data.getIcon())) {
            mIvTag.setVisibility(View.GONE);
        }else {
            Glide.with(mContext)
                    .load(data.getIcon())
                    .into(mIvTag);
            mIvTag.setVisibility(View.VISIBLE);
        }

        mTvName.setText(data.getName());

        BookMoodsBean evaluate = data.getEvaluate();
        if (evaluate != null) {
            // The people count is divided by 10000 as a float and formatted with "#0.0". For
            // example, 123456 becomes "12.3", and the text then reads "热度:12.3万".
            float hots = evaluate.getTotalPeopleNum() / 10000f;
            DecimalFormat df = new DecimalFormat("#0.0");
            String formatHot = df.format(hots);
            StringBuffer hot = new StringBuffer();
            hot.append("热度:");
            hot.append(formatHot + "万");
            SpannableString s = new SpannableString(hot.toString());
            // The label "热度:" is three characters long, so a colour span from index 3 to the end
            // covers exactly the number and the 万 suffix. If the label text changes, this start
            // index must change with it.
            s.setSpan(new ForegroundColorSpan(Color.parseColor("#FE7236")), 3, hot.toString().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            mTvHot.setText(s);
            mTvScore.setVisibility(View.GONE);
            DecimalFormat df1 = new DecimalFormat("#0.0");
            String score = df1.format(evaluate.getScore());
            String scoreStr = String.format(mContext.getString(R.string.fg_book_stack_score), score);
            SpannableString sb = new SpannableString(scoreStr);
            // The size and bold spans cover only the first score.length() characters, so they mark
            // the number only if fg_book_stack_score puts it at the start. The 12dp value is
            // passed as pixels.
            int size = ScreenUtils.dpToPx(12);
            sb.setSpan(new AbsoluteSizeSpan(size), 0, score.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            sb.setSpan(new StyleSpan(Typeface.BOLD), 0, score.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            mTvScore.setText(sb);
        } else {
            // Both texts are cleared so that an item without an evaluation shows nothing from an
            // item bound earlier.
            mTvHot.setText("");
            mTvScore.setText("");
        }
    }
}

/*
 * Binds a detailed ranked book row: the same cover, rank tag and popularity count as
 * BookStackTopViewHolder, plus author, intro and a finish label. initView finds the seven views,
 * and setData fills all of them from one BookStackItemBookBean each time it is called. Unlike
 * BookStackTopViewHolder, there is no hint view to toggle, and the count uses the
 * fg_book_stack_hots format string.
 */
package com.fenvora.qynovels.ui.bookstack.viewholder;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.fenvora.qynovels.R;
import com.fenvora.qynovels.base.BaseViewHolder;
import com.fenvora.qynovels.ui.bookstack.bean.BookStackItemBookBean;
import com.fenvora.qynovels.ui.read.bean.BookMoodsBean;
import com.fenvora.qynovels.utils.glide.GlideRoundTransform;

import java.text.DecimalFormat;

public class BookStackTopViewHolder1 extends BaseViewHolder<BookStackItemBookBean> {

    private ImageView mIvLogo;
    private TextView mTvName;
    private TextView mTvContent;
    private TextView mTvAuthor;
    private TextView mTvEnd;
    private TextView mTvHot;

    private TextView mTvTag;

    public BookStackTopViewHolder1(LayoutInflater inflater, ViewGroup parent, int res) {
        super(inflater, parent, res);
    }

    @Override
    protected void initView() {
        mIvLogo = itemView.findViewById(R.id.item_book_stack_top_iv_logo);
        mTvName = itemView.findViewById(R.id.item_book_stack_top_tv_name);
        mTvContent = itemView.findViewById(R.id.item_book_stack_top_tv_content);
        mTvAuthor = itemView.findViewById(R.id.item_book_stack_top_tv_author);
        mTvEnd = itemView.findViewById(R.id.item_book_stack_top_tv_end);
        mTvHot = itemView.findViewById(R.id.item_book_stack_top_tv_hot);
        mTvTag = itemView.findViewById(R.id.item_book_stack_top_tv_tag);
    }

    @Override
    public void setData(BookStackItemBookBean data) {
        Glide.with(mContext).load(data.getCoverImg()).placeholder(R.drawable.cover_default).transform(new GlideRoundTransform(mContext, 6)).into(mIvLogo);
        mTvTag.setText(String.valueOf(data.getPosition()));
        mTvName.setText(data.getName());
        mTvAuthor.setText(data.getAuthor());
        mTvContent.setText(data.getIntro());
        // Only a finish value of exactly "0" picks the first fixed label; any other string, such
        // as "1", picks the second.
        mTvEnd.setText(data.getFinish().equals("0") ? "连载" : "完结");
        // The tag background follows the same rule as in BookStackTopViewHolder: positions up to 3
        // get one mipmap and higher positions get the other.
        mTvTag.setBackgroundResource(data.getPosition() <= 3 ? R.mipmap.fontbiaoqian_shuku_default : R.mipmap.paihang_shuku_default);
        BookMoodsBean evaluate = data.getEvaluate();
        if (evaluate != null) {
            DecimalFormat df = new DecimalFormat("#0.0");
            // For example, 98765 people becomes 9.8765 and is printed as "9.9".
            String number = df.format((float) evaluate.getTotalPeopleNum() / 10000);
            mTvHot.setText(String.format(mContext.getString(R.string.fg_book_stack_hots), number));
        } else {
            // With no evaluate data, the count is blanked so that an earlier book's value does not
            // remain after a rebind.
            mTvHot.setText("");
        }
    }
}

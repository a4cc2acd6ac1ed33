/*
 * Binds a SearchResultBean to a book row. The cover is loaded through Glide with a rounded
 * placeholder-backed image, and the name, intro and author are set. The finish flag then chooses
 * the status text, color and background together.
 */
package com.fenvora.qynovels.ui.search.viewholder;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.fenvora.qynovels.R;
import com.fenvora.qynovels.base.BaseViewHolder;
import com.fenvora.qynovels.ui.search.bean.SearchResultBean;
import com.fenvora.qynovels.utils.glide.GlideRoundTransform;

public class SearchResultViewHolder extends BaseViewHolder<SearchResultBean> {
    private ImageView mIvLogo;
    private TextView mTvEnd;
    private TextView mTvName;
    private TextView mTvContent;
    private TextView mTvAuthor;


    public SearchResultViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        super(inflater, parent, viewType);
    }

    @Override
    protected void initView() {
        mIvLogo = itemView.findViewById(R.id.item_book_category_detail_iv_logo);
        mTvName = itemView.findViewById(R.id.item_book_category_detail_tv_name);
        mTvContent = itemView.findViewById(R.id.item_book_category_detail_tv_content);
        mTvAuthor = itemView.findViewById(R.id.item_book_category_detail_tv_author);
        mTvEnd = itemView.findViewById(R.id.item_book_category_detail_tv_end);
    }

    @Override
    public void setData(SearchResultBean data) {
        Glide.with(this.mContext)
                .load(data.getCoverImg())
                .placeholder(R.drawable.cover_default)
                .transform(new GlideRoundTransform(mContext))
                .into(mIvLogo);
        mTvName.setText(data.getName());
        mTvContent.setText(data.getIntro());
        mTvAuthor.setText(data.getAuthor());
        // Calling equals on the literal tolerates a null finish value, which counts as finished.
        boolean isLianZai = "0".equals(data.getFinish());
        mTvEnd.setText(isLianZai ? "连载" : "完结");
        // The color and background are set on every bind, in both branches, so a recycled row
        // never keeps the previous book's status styling.
        mTvEnd.setTextColor(mContext.getResources().getColor(isLianZai ? R.color.cF7776E : R.color.themeColor));
        mTvEnd.setBackgroundResource(isLianZai ? R.drawable.tv_is_end_false : R.drawable.tv_is_end_true);
    }
}

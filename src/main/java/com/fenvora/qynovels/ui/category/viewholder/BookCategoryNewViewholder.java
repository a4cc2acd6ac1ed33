/*
 * Binds a category item to a card: Glide loads the item's url into the top image with a rounded
 * transform, and the title and content fill the two text views. initView must have found all four
 * views before setData runs.
 */
package com.fenvora.qynovels.ui.category.viewholder;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.fenvora.qynovels.R;
import com.fenvora.qynovels.base.BaseViewHolder;
import com.fenvora.qynovels.ui.category.bean.BookCategoryItemBean;
import com.fenvora.qynovels.utils.glide.GlideRoundTransform;

/**
 * Description：每个分类详情的viewholder
 */
public class BookCategoryNewViewholder extends BaseViewHolder<BookCategoryItemBean> {

    private TextView tv_category_name;
    private TextView tv_category_content;
    private ImageView iv_image_top;
    private ImageView iv_image_btm;

    public BookCategoryNewViewholder(LayoutInflater inflater, ViewGroup parent, int reLayoutId) {
        super(inflater, parent, reLayoutId);
    }

    @Override
    protected void initView() {
        tv_category_name = itemView.findViewById(R.id.tv_category_name);
        tv_category_content = itemView.findViewById(R.id.tv_category_content);
        // The bottom image is looked up here, but setData never writes to it, so it keeps whatever
        // the layout gives it.
        iv_image_btm = itemView.findViewById(R.id.iv_image_btm);
        iv_image_top = itemView.findViewById(R.id.iv_image_top);
    }

    @Override
    public void setData(BookCategoryItemBean data) {
        // The placeholder shows until the load finishes, and GlideRoundTransform receives the
        // argument 4 along with the context.
        Glide.with(mContext).load(data.getUrl())
                .placeholder(R.mipmap.cover_default)
                .transform(new GlideRoundTransform(mContext, 4))
                .into(iv_image_top);
        tv_category_name.setText(data.getTitle());
        tv_category_content.setText(data.getContent());

    }
}

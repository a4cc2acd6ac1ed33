/*
 * Header row of five shortcut tiles whose two genre tiles change with the gender passed to
 * setData. setData stores the gender as a string and, for "1", shows one pair of labels and
 * images, otherwise the other pair; onClick reads that stored gender to decide which category list
 * each genre tile opens. The other three tiles launch the same screens whatever the gender.
 */
package com.fenvora.qynovels.ui.bookstack.viewholder;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenvora.qynovels.R;
import com.fenvora.qynovels.base.BaseViewHolder;
import com.fenvora.qynovels.ui.bookstack.activity.ClassifyHumanActivity;
import com.fenvora.qynovels.ui.bookstack.activity.SuperBookListActivity;
import com.fenvora.qynovels.ui.bookstack.activity.TopRankActivity;
import com.fenvora.qynovels.ui.category.activity.BookCategoryListActivity;

public class GenderTitleViewHolder extends BaseViewHolder implements View.OnClickListener {


    /**
     * Null until setData runs; a genre tile tapped before then takes the non-"1" branch.
     */
    private String mGender;
    private TextView mTvCity;
    private TextView mTvFantasy;

    private ImageView mIvImage1;
    private ImageView mIvImage3;

    public GenderTitleViewHolder(LayoutInflater inflater, ViewGroup parent, int layoutID) {
        super(inflater, parent, layoutID);
    }

    @Override
    protected void initView() {
        itemView.findViewById(R.id.layout_classify).setOnClickListener(this);
        itemView.findViewById(R.id.layout_top_rank).setOnClickListener(this);
        itemView.findViewById(R.id.layout_city).setOnClickListener(this);
        itemView.findViewById(R.id.layout_book_list).setOnClickListener(this);
        itemView.findViewById(R.id.layout_fantasy).setOnClickListener(this);

        mTvCity = itemView.findViewById(R.id.tv_city);
        mTvFantasy = itemView.findViewById(R.id.tv_fantasy);

        mIvImage1 = itemView.findViewById(R.id.image1);
        mIvImage3 = itemView.findViewById(R.id.image3);
    }

    @Override
    public void setData(Object data) {
        // Calling toString on the raw object means setData needs a non-null value; an Integer 1
        // and the string "1" both end up matching the check below.
        mGender = data.toString();
        if (TextUtils.equals("1", mGender)) {


            mTvCity.setText("都市");
            mTvFantasy.setText("玄幻");
            mIvImage1.setImageResource(R.mipmap.dushi_shuku_default);
            mIvImage3.setImageResource(R.mipmap.xuanhuan_shuku_default);

        } else {
            // Any value other than "1" lands here, so an unknown gender shows this pair.
            mTvCity.setText("现言");
            mTvFantasy.setText("古言");
            mIvImage1.setImageResource(R.mipmap.xianyan_shuku_default);
            mIvImage3.setImageResource(R.mipmap.guyan_shuku_default);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layout_classify:
                // Classify, rank and book-list tiles start their activities with no extras, so
                // gender has no effect on them.
                mContext.startActivity(new Intent(mContext, ClassifyHumanActivity.class));
                break;
            case R.id.layout_top_rank:
                mContext.startActivity(new Intent(mContext, TopRankActivity.class));
                break;
            case R.id.layout_city:
                //都市 玄幻 现言  古言  古代言情

                if (TextUtils.equals("1", mGender)) {
                    // Each branch passes a display name, a fixed numeric id and a gender; this
                    // branch forwards mGender, which is "1" here, while the other branch always
                    // sends "2" whatever value setData was given.
                    BookCategoryListActivity.startActivity(mContext, "都市", 101, mGender);

                } else {
                    BookCategoryListActivity.startActivity(mContext, "现代言情", 201, "2");

                }

                break;
            case R.id.layout_book_list:
                mContext.startActivity(new Intent(mContext, SuperBookListActivity.class));

                break;
            case R.id.layout_fantasy:
                //都市 玄幻 现言  古言  古代言情

                if (TextUtils.equals("1", mGender)) {
                    BookCategoryListActivity.startActivity(mContext, "玄幻", 102, mGender);

                } else {
                    BookCategoryListActivity.startActivity(mContext, "古代言情", 202, "2");

                }
                break;
        }
    }
}

/*
 * Lists BooksByCats.DataBean entries through RecyclerArrayAdapter, using an anonymous holder that
 * fills each row in setData. Whether the cover is loaded depends on SettingManager's no-cover
 * setting. Word count, author, keywords and score are formatted into the row's text fields, with
 * fallbacks for missing values.
 */
package com.fenvora.qynovels.ui.bookstack.adapter;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.fenvora.qynovels.R;
import com.fenvora.qynovels.bean.BooksByCats;
import com.fenvora.qynovels.manager.SettingManager;
import com.fenvora.qynovels.utils.glide.GlideRoundTransform;
import com.fenvora.qynovels.view.recyclerview.adapter.BaseViewHolder;
import com.fenvora.qynovels.view.recyclerview.adapter.RecyclerArrayAdapter;

import java.text.DecimalFormat;

public class SubCategoryAdapter extends RecyclerArrayAdapter<BooksByCats.DataBean> {
	
	public SubCategoryAdapter(Context context) {
		super(context);
	}
	
	@Override
	public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
		
		BaseViewHolder holder = new BaseViewHolder<BooksByCats.DataBean>(parent
			, R.layout.item_sub_category_list) {
			@Override
			public void setData(BooksByCats.DataBean data) {
				super.setData(data);
				// With covers enabled, Glide loads coverImg with a rounded transform. Otherwise
				// the default cover drawable is shown.
				if (!SettingManager.getInstance().isNoneCover()) {
					Log.e("adapter", String.valueOf(data.coverImg));
					ImageView cover = (ImageView) getView(R.id.ivSubCateCover);
					Glide.with(mContext).load(data.coverImg)
						.transform(new GlideRoundTransform(mContext)).into(cover);
				} else {
					setImageResource(R.id.ivSubCateCover, R.drawable.cover_default);
				}
				
				double hotWord = data.wordNum;
				
				// Example: a wordNum of 123456 becomes 12.3456, which is formatted as "12.35" and
				// shown as "12.35万字", a count in units of ten thousand characters.
				String score = new DecimalFormat("0.00").format(hotWord/10000d);

				
				// The book-type label is hidden on every row.
				getView(R.id.tvBookType).setVisibility(View.GONE);
				setText(R.id.tvSubCateTitle, data.name);
				// A null author, or null or empty keywords, are shown as "未知".
				setText(R.id.tvSubCateAuthor,
					(data.author == null ? "未知" : data.author)
					+ " | " + ((data.keywords==null|"".equals(data.keywords) )? "未知" : data.keywords));
				setText(R.id.tv_num,score+"万字");
				// A null or empty number is shown as the fixed score "8.1".
				setText(R.id.tv_score,data.number == null | "".equals(data.number) ? "8.1":data.number);
			}
		};
		return holder;
	}
	
}

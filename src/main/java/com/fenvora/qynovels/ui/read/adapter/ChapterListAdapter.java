/*
 * Lists a book's chapters for the reader's chapter picker, coloured to match the current page
 * style or the night style. It keeps the current chapter index in data order and can show the list
 * ascending or descending; onBindViewHolder and setIndex convert between adapter rows and data
 * positions. Each row shows a flag when its chapter is downloaded or cached, and tapping a row
 * makes it current and tells the listener.
 */
package com.fenvora.qynovels.ui.read.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenvora.qynovels.R;
import com.fenvora.qynovels.bean.BookMixAToc;
import com.fenvora.qynovels.manager.CacheManager;
import com.fenvora.qynovels.ui.read.util.readTools.ReadSettingManager;
import com.fenvora.qynovels.ui.read.view.ChapterListView;
import com.fenvora.qynovels.ui.read.view.page.PageStyle;
import com.fenvora.qynovels.utils.AppUtils;

import java.util.List;

public class ChapterListAdapter extends RecyclerView.Adapter<ChapterListAdapter.Viewholder> {
    private List<BookMixAToc.DataBean> bookShelfBean;
    /**
     * Data-order index of the current chapter; its row is drawn in the theme colour and made
     * non-clickable.
     */
    private int index = 0;
    private ChapterListView.OnItemClickListener itemClickListener;
    private String mSource;

    public ChapterListAdapter(List<BookMixAToc.DataBean> list, String source, @NonNull ChapterListView.OnItemClickListener itemClickListener) {
        bookShelfBean = list;
        this.itemClickListener = itemClickListener;
        this.mSource = source;
    }

    @Override
    public Viewholder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Viewholder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_book_choose_section_catalog_layout, parent, false));
    }

    /**
     * true shows chapters in data order; false reverses the rows without reordering the list.
     */
    private Boolean isAsc = true;

    @Override
    public void onBindViewHolder(Viewholder holder, int pos) {
        int position = pos;
        PageStyle pageStyle = ReadSettingManager.getInstance().getPageStyle();
        if (ReadSettingManager.getInstance().isNightMode()) {
            //如果在夜间模式
            pageStyle = PageStyle.NIGHT;
        }

        // Descending order maps rows backwards: with 10 chapters, row 0 shows data position 9 and
        // row 9 shows position 0.
        if (!isAsc) {
            position = getItemCount() - 1 - pos;
        }
        BookMixAToc.DataBean bookShelfInfo = bookShelfBean.get(position);
        //设置标题
        if (bookShelfInfo == null) return;
        holder.tvName.setText(bookShelfInfo.getChapterTitle());
        final int itemPosition = position;
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The highlight is updated before the listener is told, and the listener receives
                // the data position, not the row.
                setIndex(itemPosition);
                itemClickListener.itemClick(itemPosition);
            }
        });
        // Comparing the data position with index keeps the highlight right in both orders.
        if (position == index) {
            holder.itemView.setClickable(false);
            holder.tvName.setTextColor(AppUtils.getResource().getColor(R.color.themeColor));
        } else {
            holder.itemView.setClickable(true);

            holder.tvName.setTextColor(AppUtils.getResource().getColor(pageStyle.getFontColor()));
        }
        // The cache checks take 1-based chapter numbers, so data position 0 is chapter 1.
        if (CacheManager.getInstance().isChapterDownloaded(bookShelfInfo.getBookId(), mSource, position + 1) || CacheManager.getInstance().isChapterCached(bookShelfInfo.getBookId(), mSource, position + 1)) {
            holder.tvFlag.setVisibility(View.VISIBLE);
            holder.tvFlag.setTextColor(AppUtils.getResource().getColor(pageStyle.getOtherColor()));
        } else {
            holder.tvFlag.setVisibility(View.INVISIBLE);
        }

        holder.itemLine.setBackgroundColor(AppUtils.getResource().getColor(pageStyle.getOtherColor()));

    }

    @Override
    public int getItemCount() {
        if (bookShelfBean == null) {
            return 0;
        }
        return bookShelfBean.size();
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        // Redraws the old and the new current rows, converting each data index to its row: with 10
        // chapters in descending order, index 2 is row 7.
        notifyItemChanged(isAsc ? this.index : getItemCount() - 1 - this.index);
        this.index = index;
        notifyItemChanged(isAsc ? this.index : getItemCount() - 1 - this.index);
    }

    /**
     * Flips the order and redraws every row; index keeps pointing at the same chapter.
     */
    public void setSortRuler(boolean sort) {
        isAsc = sort;
        notifyDataSetChanged();
    }

    public class Viewholder extends RecyclerView.ViewHolder {
        private TextView tvName;
        private TextView tvFlag;
        private View itemLine;

        public Viewholder(View v) {
            super(v);
            tvName = (TextView) v.findViewById(R.id.dialog_book_chose_catalog_tv_name);
            tvFlag = (TextView) v.findViewById(R.id.dialog_book_chose_catalog_tv_flag);
            itemLine = (View) v.findViewById(R.id.item_line);

        }
    }
}

/*
 * Custom dislike dialog for a template ad, built on the ad SDK's TTDislikeDialogAbstract. onCreate
 * fills a plain ListView with the names of the given filter words. Tapping a row dismisses the
 * dialog and then passes the matching FilterWord to the listener set through
 * setOnDislikeItemClick.
 */
package com.fenvora.qynovels.ui.read.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.bytedance.sdk.openadsdk.FilterWord;
import com.bytedance.sdk.openadsdk.TTDislikeDialogAbstract;

import java.util.ArrayList;
import java.util.List;

/**
 * 穿山甲模板广告的自定义“不感兴趣”弹窗：列出广告给的屏蔽理由，选中一条即回调并关闭
 */
public class DislikeDialog extends TTDislikeDialogAbstract {

    private final List<FilterWord> mList;
    private OnDislikeItemClick mOnDislikeItemClick;

    public DislikeDialog(Context context, List<FilterWord> list) {
        super(context);
        // A null list becomes an empty one, so neither the loop in onCreate nor the click lookup
        // sees null. A non-null list is kept by reference, not copied.
        mList = list == null ? new ArrayList<FilterWord>() : list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        List<String> names = new ArrayList<>();
        for (FilterWord word : mList) {
            // Names are added in list order, so a row position maps straight back to mList in the
            // click handler.
            names.add(word.getName());
        }
        ListView listView = new ListView(getContext());
        listView.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, names));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The dialog is dismissed before the callback, so it closes even when no listener
                // is set.
                dismiss();
                if (mOnDislikeItemClick != null) {
                    mOnDislikeItemClick.onItemClick(mList.get(position));
                }
            }
        });
        setContentView(listView);
    }

    public void setOnDislikeItemClick(OnDislikeItemClick onDislikeItemClick) {
        mOnDislikeItemClick = onDislikeItemClick;
    }

    public interface OnDislikeItemClick {
        void onItemClick(FilterWord filterWord);
    }
}

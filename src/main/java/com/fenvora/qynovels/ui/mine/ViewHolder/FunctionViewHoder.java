/*
 * Binds one FunctionBean to a list row: initView looks up the icon and label views in itemView,
 * and setData then fills them from the bean, so setData relies on initView having run first.
 */
package com.fenvora.qynovels.ui.mine.ViewHolder;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenvora.qynovels.R;
import com.fenvora.qynovels.base.BaseViewHolder;
import com.fenvora.qynovels.ui.mine.bean.FunctionBean;

public class FunctionViewHoder extends BaseViewHolder<FunctionBean> {

    private LinearLayout funtion_layout;
    private ImageView funtion_pic;
    private TextView function_name;

    public FunctionViewHoder(LayoutInflater inflater, ViewGroup parent, int mType) {
        super(inflater, parent, mType);
    }

    @Override
    protected void initView() {
        funtion_pic = (ImageView) itemView.findViewById(R.id.funtion_pic);
        function_name = (TextView) itemView.findViewById(R.id.function_name);
    }

    @Override
    public void setData(FunctionBean data) {
        // The bean's drawable value is passed as a resource id, so it must name a drawable
        // resource rather than hold an image.
        funtion_pic.setImageResource(data.getDrawble());
        function_name.setText(data.getTextname());
    }
}

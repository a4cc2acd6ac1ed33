/*
 * Shows a bottom sheet of five timing options, each holding a label, a number and a checked flag,
 * with the first option checked at first. It works like the speed dialog: tapping a row checks
 * only that row and remembers its bean. The confirm button then hands that whole bean to the
 * OnConfirmClickListener before closing. Rows and views are built in onCreate on the first show,
 * so one instance keeps its choice between shows.
 */
package com.fenvora.qynovels.ui.read.dialog;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.fenvora.qynovels.R;
import com.fenvora.qynovels.base.BaseRcyAdapter;
import com.fenvora.qynovels.ui.read.adapter.ChooseTimingAdapter;
import com.fenvora.qynovels.ui.read.bean.ChooseTimingBean;

import java.util.ArrayList;
import java.util.List;

public class SpeechTimingDialog extends AppCompatDialog implements View.OnClickListener {
    private Context mContext;
    private TextView mTvConfirm;
    private RecyclerView mRcy;
    private ChooseTimingAdapter mAdapter;
    private OnConfirmClickListener mListener;
    /**
     * Holds the tapped timing bean despite its name. It stays null until a row is tapped, so
     * confirming while the preset first row is untouched reports nothing.
     */
    private ChooseTimingBean mCurChooseSpeedBean;
    public SpeechTimingDialog(Context context){
        super(context,R.style.full_screen_dialog);
        mContext=context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_speech_timing_layout);
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height=ViewGroup.LayoutParams.WRAP_CONTENT;
        params.dimAmount=0.5f;
        window.setGravity(Gravity.BOTTOM);
        window.getDecorView().setPadding(0,0,0,0);
        window.setWindowAnimations(R.style.loan_dialog_anim_from_bottom_to_top);
        window.setAttributes(params);
        setCanceledOnTouchOutside(true);
        initView();
        initListener();
    }

    private void initView(){
        mTvConfirm= (TextView) findViewById(R.id.tv_timing_confirm);
        mRcy= (RecyclerView) findViewById(R.id.dialog_timing_rcy);
        mRcy.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter=new ChooseTimingAdapter(mContext);
        mRcy.setAdapter(mAdapter);
        final List<ChooseTimingBean> timingBeans=new ArrayList<>();
        // The number is 0 for the first option and -1 for the second; for the rest it is the
        // minutes written in the label, for example 15 for the third.
        timingBeans.add(new ChooseTimingBean("不开启",0,true));
        timingBeans.add(new ChooseTimingBean("听完本章节",-1,false));
        timingBeans.add(new ChooseTimingBean("15分钟",15,false));
        timingBeans.add(new ChooseTimingBean("30分钟",30,false));
        timingBeans.add(new ChooseTimingBean("60分钟",60,false));
        mAdapter.setData(timingBeans);
        mAdapter.setRecyclerViewCallBack(new BaseRcyAdapter.RecyclerViewCallBack<ChooseTimingBean>() {
            @Override
            public void onItemClick(int position, ChooseTimingBean data) {
                // Checks only the tapped row; for example, tapping position 4 leaves 60 as the
                // only checked entry.
                for (int i=0;i<timingBeans.size();i++){
                    if (position==i){
                        timingBeans.get(i).setChecked(true);
                    }else{
                        timingBeans.get(i).setChecked(false);
                    }
                }
                mAdapter.setData(timingBeans);
                // Redraws after the flags have changed in place.
                mAdapter.notifyDataSetChanged();
                mCurChooseSpeedBean=data;
            }
        });
    }

    private void initListener(){
        mTvConfirm.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_timing_confirm:
                // The listener gets the whole bean, so it can read both the label and the number.
                if (mListener!=null&&mCurChooseSpeedBean!=null)
                    mListener.onConfirmClick(mCurChooseSpeedBean);
                // Dismisses whether or not a choice was reported.
                dismiss();
                break;
        }
    }

    /**
     * Can be set before the first show, since it only stores the reference.
     */
    public void setOnConfirmClickListener(OnConfirmClickListener listener){
        mListener=listener;
    }

    public interface OnConfirmClickListener{
        void onConfirmClick(ChooseTimingBean bean);
    }
}

/*
 * Shows a bottom sheet listing five playback speeds from 0.5 to 1.5, with 1.0 checked at first.
 * Tapping a row checks only that row and remembers its bean. The confirm button passes the
 * remembered speed to the OnConfirmClickListener when both exist, and it closes the dialog in
 * every case. Views and rows are built in onCreate, which a dialog runs on its first show, so one
 * instance keeps its choice across later shows.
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
import com.fenvora.qynovels.ui.read.adapter.ChooseSpeedAdapter;
import com.fenvora.qynovels.ui.read.bean.ChooseSpeedBean;

import java.util.ArrayList;
import java.util.List;

public class SpeechSpeedDialog extends AppCompatDialog implements View.OnClickListener {
    private Context mContext;
    private TextView mTvConfirm;
    private RecyclerView mRcy;
    private ChooseSpeedAdapter mAdapter;
    private OnConfirmClickListener mListener;
    /**
     * Null until a row is tapped, so confirming while the preset 1.0 row is untouched reports
     * nothing.
     */
    private ChooseSpeedBean mCurChooseSpeedBean;
    public SpeechSpeedDialog(Context context){
        super(context,R.style.full_screen_dialog);
        mContext=context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_speech_speed_layout);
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
        mTvConfirm= (TextView) findViewById(R.id.tv_speed_confirm);
        mRcy= (RecyclerView) findViewById(R.id.dialog_speed_rcy);
        mRcy.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter=new ChooseSpeedAdapter(mContext);
        mRcy.setAdapter(mAdapter);
        // Final so the row click callback can change the same beans the adapter shows.
        final List<ChooseSpeedBean> speedBeans=new ArrayList<>();
        speedBeans.add(new ChooseSpeedBean(0.5f,false));
        speedBeans.add(new ChooseSpeedBean(0.75f,false));
        speedBeans.add(new ChooseSpeedBean(1.0f,true));
        speedBeans.add(new ChooseSpeedBean(1.25f,false));
        speedBeans.add(new ChooseSpeedBean(1.5f,false));
        mAdapter.setData(speedBeans);
        mAdapter.setRecyclerViewCallBack(new BaseRcyAdapter.RecyclerViewCallBack<ChooseSpeedBean>() {
            @Override
            public void onItemClick(int position, ChooseSpeedBean data) {
                // Clears every other row so exactly one stays checked; for example, tapping
                // position 3 leaves only 1.25 checked.
                for (int i=0;i<speedBeans.size();i++){
                    if (position==i){
                        speedBeans.get(i).setChecked(true);
                    }else{
                        speedBeans.get(i).setChecked(false);
                    }
                }
                mAdapter.setData(speedBeans);
                // setData gets the same list back, and notifyDataSetChanged redraws the check
                // marks.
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
            case R.id.tv_speed_confirm:
                if (mListener!=null&&mCurChooseSpeedBean!=null)
                    mListener.onConfirmClick(mCurChooseSpeedBean.getSpeed());
                // Closes even when nothing was reported.
                dismiss();
                break;
        }
    }

    /**
     * Can be called before the first show, since it only stores the reference.
     */
    public void setOnConfirmClickListener(OnConfirmClickListener listener){
        mListener=listener;
    }

    public interface OnConfirmClickListener{
        void onConfirmClick(float speed);
    }
}

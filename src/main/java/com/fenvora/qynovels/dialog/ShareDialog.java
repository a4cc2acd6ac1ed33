/*
 * Bottom sheet of share targets. A tap on a target may first report matching reward tasks to a
 * callback, then sends a fixed title, blurb and invite link through the WeChat or QQ manager and
 * closes. onCreate sizes the window, builds the share content once in initData, then wires six
 * views to onClick. That one content object is reused for every share from this dialog, and the QQ
 * paths add an icon to it. The task list passed in is read only when a callback is registered.
 */
package com.fenvora.qynovels.dialog;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatDialog;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenvora.qynovels.R;
import com.fenvora.qynovels.manager.QQManager;
import com.fenvora.qynovels.manager.UserManager;
import com.fenvora.qynovels.manager.WeChatManager;
import com.fenvora.qynovels.ui.welfare.bean.DailyShareBean;
import com.fenvora.qynovels.ui.welfare.bean.TasksInfoBean;

import java.util.List;

public class ShareDialog extends AppCompatDialog implements View.OnClickListener {

    public static final String SHARE_HTML = "/wszs/invitation-download.html?code=";
    private Context mContext;
    private OnClickBack mCallback;
    private DailyShareBean mData;
    private TextView mButton;
    private LinearLayout mLlWeChat;
    private LinearLayout mLlCircle;
    private LinearLayout mLlQQ;
    private LinearLayout mLlQzone;
    private LinearLayout mLlFace;
    /**
     * Tasks scanned on share taps. It must be non-null whenever a callback is set, because the
     * loops iterate it directly.
     */
    private List<TasksInfoBean> mShareDatas;

    public ShareDialog(Context context, List<TasksInfoBean> mShareDatas) {
        super(context, R.style.full_screen_dialog);
        this.mContext = context;
        this.mShareDatas = mShareDatas;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_share_bottom);
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;    // 宽度
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;    // 高度
        lp.dimAmount = 0.5f;                 // 黑暗度
        window.setGravity(Gravity.BOTTOM);
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setWindowAnimations(R.style.loan_dialog_anim_from_bottom_to_top);
        window.setAttributes(lp);
        setCanceledOnTouchOutside(true);
        initView();
        initData();
        initListener();
    }

    private void initView() {
        mButton = findViewById(R.id.dialog_share_cancel);
        mLlWeChat = findViewById(R.id.dialog_share_ll_wechat);
        mLlCircle = findViewById(R.id.dialog_share_ll_Circle);
        mLlQQ = findViewById(R.id.dialog_share_ll_qq);
        mLlQzone = findViewById(R.id.dialog_share_ll_qzone);
        mLlFace = findViewById(R.id.dialog_share_ll_face);
    }

    /**
     * Builds the share payload when onCreate runs. The link appends the current user's invite code
     * as read at that moment.
     */
    private void initData() {
        mData = new DailyShareBean();
        mData.setTitle("趣阅免费小说，看书即送现金红包");
        mData.setInfo("热门小说，全场免费！海量现金、金币等你来拿，可立即提现...");
        mData.setUrl("http://m.share.example?code=" + UserManager.getInstance().getInviteCode(mContext));
    }

    private void initListener() {
        mButton.setOnClickListener(this);
        mLlWeChat.setOnClickListener(this);
        mLlCircle.setOnClickListener(this);
        mLlQQ.setOnClickListener(this);
        mLlQzone.setOnClickListener(this);
        mLlFace.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dialog_share_ll_wechat:
                if (mCallback != null) {
                    // Every task with id 16 is reported, so duplicates in the list produce
                    // repeated callbacks and a missing one produces none; the share itself runs
                    // either way.
                    for (TasksInfoBean taskBean : mShareDatas) {
                        if (taskBean.getId() == 16) {
                            mCallback.onClickGo(taskBean);
                        }
                    }
                }
                // The share call is made before dismiss, using the dialog's context. The type
                // value, 0 here and 1 for the next target, goes straight to the WeChat manager.
                shareToWX(0);
                dismiss();
                break;
            case R.id.dialog_share_ll_Circle:
                if (mCallback != null) {
                    for (TasksInfoBean taskBean : mShareDatas) {
                        // Same scan as above, for tasks whose id is 17.
                        if (taskBean.getId() == 17) {
                            mCallback.onClickGo(taskBean);
                        }
                    }
                }
                shareToWX(1);
                dismiss();
                break;
            case R.id.dialog_share_ll_qq:
                if (mCallback != null) {
                    for (TasksInfoBean taskBean : mShareDatas) {
                        // Same scan, for tasks whose id is 18, followed by the QQ share.
                        if (taskBean.getId() == 18) {
                            mCallback.onClickGo(taskBean);
                        }
                    }
                }
                shareToQQ(1);
                dismiss();
                break;
            case R.id.dialog_share_ll_qzone:
                if (mCallback != null) {
                    for (TasksInfoBean taskBean : mShareDatas) {
                        // Same scan, for tasks whose id is 19, followed by the QZone share.
                        if (taskBean.getId() == 19) {
                            mCallback.onClickGo(taskBean);
                        }
                    }
                }
                shareToQZone(1);
                dismiss();
                break;
            case R.id.dialog_share_ll_face:
                dismiss();
                break;
            case R.id.dialog_share_cancel:
                dismiss();
                break;
        }
    }

    /**
     * Forwards mData as it stands, so it carries an icon only if a QQ share from this dialog has
     * already set one.
     */
    private void shareToWX(int type) {
        WeChatManager.getInstance().ShareWXPage(mContext, mData, type);
    }

    private void shareToQQ(int type) {
        // Sets the icon on the shared mData object, so it stays set for any later share from this
        // dialog.
        mData.setIcon("https://assets.example/share_icon.png");
        QQManager.getInstance().ShareQQImg(mContext, mData, type);
    }

    private void shareToQZone(int type) {
        mData.setIcon("https://assets.example/share_icon.png");
        QQManager.getInstance().ShareQZoneImg(mContext, mData, type);
    }

    public void setOnClickBack(OnClickBack listener) {
        this.mCallback = listener;
    }

    public interface OnClickBack {
        void onClickGo(TasksInfoBean taskBean);
    }
}

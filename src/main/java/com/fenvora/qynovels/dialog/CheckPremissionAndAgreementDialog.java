/*
 * Shows a centered dialog that asks the user to accept the user agreement and privacy policy, then
 * reports confirm or close to a listener and dismisses. The body text is built from five appended
 * pieces: the resource text, a tappable user-agreement link, a joining word, a tappable privacy
 * link and a closing mark. Each link first checks the network and only then opens WebActivity with
 * a type code. Views and text are set up in onCreate, after setContentView.
 */
package com.fenvora.qynovels.dialog;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatDialog;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.fenvora.qynovels.R;
import com.fenvora.qynovels.ui.web.activity.WebActivity;
import com.fenvora.qynovels.utils.NetUtil;

public class CheckPremissionAndAgreementDialog extends AppCompatDialog implements View.OnClickListener {

    private Context mContext;

    private TextView mTvClose, mTvConfirm, mTvContent;

    private OnConfirmClickListener mListener;

    public CheckPremissionAndAgreementDialog(Context context) {
        super(context, R.style.full_screen_dialog);
        mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_confirm_check_premission_agreement);
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.dimAmount = 0.5f;
        window.setGravity(Gravity.CENTER);
        // With MATCH_PARENT width, the 100 px side padding on the decor view narrows the visible
        // card.
        window.getDecorView().setPadding(100, 0, 100, 0);
        window.setWindowAnimations(R.style.loan_dialog_anim_from_bottom_to_top);
        window.setAttributes(params);
        // Taps outside the dialog do not close it, so one of its buttons must be pressed.
        setCanceledOnTouchOutside(false);

        initView();
        initListener();
    }

    private void initView() {
        mTvClose = findViewById(R.id.tv_close);
        mTvConfirm = findViewById(R.id.tv_confirm);
        mTvContent = findViewById(R.id.dialog_agreement_content);

        SpannableString contentSpannable = new SpannableString(mContext.getString(R.string.dialog_agreement_text));

        SpannableString userAgreementSpannable = new SpannableString(mContext.getString(R.string.ac_login_user_agreement));
        // The span covers the whole link text; updateDrawState paints it in the theme color and
        // removes the default underline.
        userAgreementSpannable.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                // Passes type 3 for the user agreement and type 2 for the privacy link.
                loadWebUrl(3);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(mContext.getResources().getColor(R.color.themeColor));
                ds.setUnderlineText(false);
            }
        }, 0, userAgreementSpannable.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        SpannableString andSpannable = new SpannableString("与");

        SpannableString privacyAgreementSpannable = new SpannableString(mContext.getString(R.string.ac_login_privacy_agreement));
        privacyAgreementSpannable.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                loadWebUrl(2);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(mContext.getResources().getColor(R.color.themeColor));
                ds.setUnderlineText(false);
            }
        }, 0, privacyAgreementSpannable.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        SpannableString tailSpannable = new SpannableString("。");


        // Order matters: each append adds to the end, so the pieces read as one sentence with both
        // links inline.
        mTvContent.append(contentSpannable);
        mTvContent.append(userAgreementSpannable);
        mTvContent.append(andSpannable);
        mTvContent.append(privacyAgreementSpannable);
        mTvContent.append(tailSpannable);

        // Without LinkMovementMethod, taps on the TextView would never reach the ClickableSpans.
        mTvContent.setMovementMethod(LinkMovementMethod.getInstance());

    }

    private void loadWebUrl(int type) {
        //1.先检测网络
        if (!NetUtil.toastNetWorkAvailable()) {
            return;
        }

        //2.打开网页
        WebActivity.startActivity(mContext, type);
    }

    private void initListener() {
        mTvConfirm.setOnClickListener(this);
        mTvClose.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Both buttons notify the listener if one is set and then dismiss either way.
        switch (v.getId()) {
            case R.id.tv_confirm:
                if (null != mListener) {
                    mListener.onConfirmClick();
                }
                dismiss();
                break;
            case R.id.tv_close:
                if (null != mListener) {
                    mListener.onCloseClick();
                }
                dismiss();
                break;
        }
    }

    public interface OnConfirmClickListener {
        void onConfirmClick();

        void onCloseClick();
    }

    public void setOnConfirmClickListener(OnConfirmClickListener listener) {
        mListener = listener;
    }
}

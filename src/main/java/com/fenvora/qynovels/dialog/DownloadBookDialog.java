/*
 * Offers download ranges for a book described by a DownloadNode, and links to the download center.
 * Each range option writes its start and end onto the node passed in, which is the caller's own
 * object. It then hands that node to the callback and opens AdVideoActivity, but only when a
 * callback is set. The confirm text opens DownloadCenterActivity and then notifies the callback.
 * No click dismisses the dialog, and with a null node every click is ignored.
 */
package com.fenvora.qynovels.dialog;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.app.AppCompatDialog;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.fenvora.qynovels.R;
import com.fenvora.qynovels.download.activity.DownloadCenterActivity;
import com.fenvora.qynovels.download.bean.DownloadNode;
import com.fenvora.qynovels.ui.read.activity.AdVideoActivity;

/**
 * 下载书籍弹窗
 */
public class DownloadBookDialog extends AppCompatDialog implements View.OnClickListener {

    private Context mContext;

    private AppCompatActivity activity;

    private TextView mTvTitle;//标题

    private TextView mTvConfirm;//确认

    private TextView mTvClose;//取消

    private DialogClickCallback mListener;

    private DownloadNode mDownloadNode;

    public DownloadBookDialog(Context context, DownloadNode mDownloadNode) {
        super(context, R.style.full_screen_dialog);
        mContext = context;
        // The cast requires the context to be an AppCompatActivity. Any other context throws
        // ClassCastException at construction.
        activity = (AppCompatActivity) context;
        this.mDownloadNode = mDownloadNode;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_download_book);
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.dimAmount = 0.5f;
        window.setGravity(Gravity.CENTER);
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setAttributes(params);
        setCanceledOnTouchOutside(true);
        initView();
        initListener();
    }

    private void initView() {

        mTvTitle = findViewById(R.id.download_tv_dialog_title);

        // With a null node the title keeps its layout text. onClick makes the same null check and
        // ignores all taps.
        if (mDownloadNode == null){
            return;
        }
        mTvTitle.setText(mDownloadNode.getName());
    }

    private void initListener() {
        findViewById(R.id.download_tv_confirm).setOnClickListener(this);
        findViewById(R.id.download_dialog_item_1).setOnClickListener(this);
        findViewById(R.id.download_dialog_item_2).setOnClickListener(this);
        findViewById(R.id.download_dialog_item_3).setOnClickListener(this);
        findViewById(R.id.download_dialog_item_4).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (mDownloadNode == null){
            return;
        }

        switch (v.getId()) {
            case R.id.download_dialog_item_1:
                // The next 100 chapters from the current one, capped at the table-of-contents
                // size. Example: current 30 with 500 entries gives end 130; current 30 with 100
                // entries gives end 100.
                mDownloadNode.setStart(mDownloadNode.getCurrent());
                if (mDownloadNode.getTocList().size() > mDownloadNode.current + 100) {
                    mDownloadNode.setEnd(mDownloadNode.current + 100);
                } else {
                    mDownloadNode.setEnd(mDownloadNode.getTocList().size());
                }
                if (mListener != null) {
                    mListener.onItemClick(mDownloadNode);

                    // The ad video screen opens only after the callback has received the node. If
                    // no callback is set, the node is still changed but nothing else happens.
                    AdVideoActivity.startActivity(activity, mContext.getString(R.string.ac_ad_video_download_title), 103 ,false);
                }
                break;
            case R.id.download_dialog_item_2:
                // From the current chapter to the last entry of the table of contents.
                mDownloadNode.setStart(mDownloadNode.getCurrent());
                mDownloadNode.setEnd(mDownloadNode.getTocList().size());
                if (mListener != null) {
                    mListener.onItemClick(mDownloadNode);
                    AdVideoActivity.startActivity(activity, mContext.getString(R.string.ac_ad_video_download_title), 103 ,false);
                }
                break;
            case R.id.download_dialog_item_3:
                // The whole book: start and current both move back to 1, and end is the
                // table-of-contents size.
                mDownloadNode.setStart(1);
                mDownloadNode.setCurrent(1);
                mDownloadNode.setEnd(mDownloadNode.getTocList().size());
                if (mListener != null) {
                    mListener.onItemClick(mDownloadNode);
                    AdVideoActivity.startActivity(activity, mContext.getString(R.string.ac_ad_video_download_title), 103 ,false);
                }
                break;
            case R.id.download_dialog_item_4:
                mDownloadNode.setStart(mDownloadNode.getCurrent());
                // Same as the first option but 200 chapters ahead. Example: current 30 with 150
                // entries gives end 150.
                if (mDownloadNode.getTocList().size() > mDownloadNode.current + 200) {
                    mDownloadNode.setEnd(mDownloadNode.current + 200);
                } else {
                    mDownloadNode.setEnd(mDownloadNode.getTocList().size());
                }
                if (mListener != null) {
                    mListener.onItemClick(mDownloadNode);
                    AdVideoActivity.startActivity(activity, mContext.getString(R.string.ac_ad_video_download_title), 103 ,false);
                }
                break;

            case R.id.download_tv_confirm:

                // The download center opens even when no callback is set. The callback is told
                // afterwards.
                mContext.startActivity(new Intent(mContext, DownloadCenterActivity.class));
                if (mListener != null) {
                    mListener.onClickToDownloadCenter();
                }
                break;
        }
    }


    /**
     * onClick reads the callback at click time. Without one, the range options only change the
     * node.
     */
    public void setDialogClickCallback(DialogClickCallback callback) {
        mListener = callback;
    }

    public interface DialogClickCallback {
        void onItemClick(DownloadNode node);

        void onClickToDownloadCenter();
    }
}

/*
 * Shows an UpdateApkDialog for a version and, on confirm, opens the version's URL in a browser via
 * JumpExternalBrowserUtils. The single shared instance holds no state.
 */
package com.fenvora.qynovels.utils.update;

import android.app.Activity;

import com.fenvora.qynovels.dialog.UpdateApkDialog;
import com.fenvora.qynovels.ui.main.bean.AppVersionBean;
import com.fenvora.qynovels.utils.JumpExternalBrowserUtils;

/**
 * 版本更新: 弹出升级框; 点"立即更新"用浏览器打开新版本的下载地址.
 * "下次再说"和"忽略此版本"由 UpdateApkDialog 自己处理.
 */
public class UpdateUtil {

    private static UpdateUtil sInstance;

    public static synchronized UpdateUtil getInstance() {
        if (sInstance == null) {
            sInstance = new UpdateUtil();
        }
        return sInstance;
    }

    public void initUpdateDialog(final Activity activity, AppVersionBean data) {
        // Skips the dialog for a finishing Activity, whose window may already be going away.
        if (activity.isFinishing()) {
            return;
        }
        UpdateApkDialog dialog = new UpdateApkDialog(activity, data);
        dialog.setOnConfirmClickListener(new UpdateApkDialog.OnConfirmClickListener() {
            @Override
            public void onConfirmClick(AppVersionBean bean) {
                // Uses the URL of the bean the dialog passes back; because the context is an
                // Activity, no new-task flag is added.
                JumpExternalBrowserUtils.jumpBrowser(activity, bean.getUrl());
            }
        });
        dialog.show();
    }
}

/*
 * Keeps one static binding to DownloadBookService for the whole app. getInstance starts the bind
 * on demand and returns the service once connected; on connection every queued download is
 * started, and unbindService drops the reference so the next getInstance binds again.
 */
package com.fenvora.qynovels.download.manager;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.fenvora.qynovels.download.DownloadBookService;
import com.fenvora.qynovels.utils.AppUtils;

public class DownloadHelper {

    public static String TAG = "MCDownloadHelper";
    private static DownloadBookService mService;
    private static ServiceConnection serviceConnection;
    private static boolean isBind;

    /**
     * Binding is asynchronous: the first call starts a bind and returns null; mService is set
     * later in onServiceConnected. Calls while a bind is pending do not start another bind.
     */
    public static DownloadBookService getInstance() {
        if (mService == null && !isBind) {
            bindService();
        }
        return mService;
    }


    private static void bindService() {
        serviceConnection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                try {
                    DownloadBookService.ServiceBinder binder = (DownloadBookService.ServiceBinder) service;
                    mService = binder.getService();
                    isBind = true;
                    // 绑定前加入下载队列的任务在此开始下载
                    mService.startAll();
                } catch (Exception e) {
                }
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
                isBind = false;
            }
        };
        Intent service = new Intent(AppUtils.getAppContext(),
                DownloadBookService.class);
        // isBind records whether the bind request was accepted, so a refused bind leaves it false
        // and a later getInstance tries again.
        isBind = AppUtils.getAppContext()
                .bindService(service, serviceConnection, Context.BIND_AUTO_CREATE);
    }

    /**
     * Does nothing unless a bind is connected or still pending.
     */
    public static void unbindService() {
        if (serviceConnection != null && isBind) {
            AppUtils.getAppContext().unbindService(serviceConnection);
            mService = null;
            isBind = false;
        }
    }

}

/*
 * Pauses every download when a connectivity broadcast shows no active network, an unavailable one
 * or a failover. It restarts downloads and speech when a usable network is later seen. flag
 * records that a loss has happened and is never reset to 0 here.
 */
package com.fenvora.qynovels.download;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.Toast;

import com.fenvora.qynovels.download.manager.DownloadHelper;
import com.fenvora.qynovels.ui.read.util.SpeechManager;
import com.fenvora.qynovels.utils.AppLog;

/**
 * 网络变化广播接收者
 **/

public class NetReceiver extends BroadcastReceiver {

    /**
     * 0 until a loss is seen, then 1; each receiver instance keeps its own value.
     */
    public int flag = 0;

    @Override
    public void onReceive(Context context, Intent intent) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = connectivityManager.getActiveNetworkInfo();
        if (netInfo == null) {
            flag = 1;
            AppLog.i("NetReceiver", "网络未连接");
            // DownloadHelper may not exist yet, so each call on it is guarded.
            if (DownloadHelper.getInstance() != null) {
                DownloadHelper.getInstance().pauseAll();
            }
        } else {
            // A failover network is also treated as unusable, and the user is shown a toast.
            if (!netInfo.isAvailable() || netInfo.isFailover()) {
                Toast.makeText(context, "当前网络不可用", Toast.LENGTH_SHORT).show();
                flag = 1;
                AppLog.i("NetReceiver", "当前网络不可用" + "flag+" + flag);
                if (DownloadHelper.getInstance() != null) {
                    DownloadHelper.getInstance().pauseAll();
                }
            }
            // Once flag is 1, every later broadcast with a usable active network restarts all downloads
            // and speech.
            else if (flag == 1) {
                netInfo.getType();
                if (DownloadHelper.getInstance() != null) {
                    DownloadHelper.getInstance().startAll();
                }
                SpeechManager.getInstance().speakRestart();
                AppLog.i("NetReceiver", "网络ok,flag+" + flag);
            }
        }
    }
}

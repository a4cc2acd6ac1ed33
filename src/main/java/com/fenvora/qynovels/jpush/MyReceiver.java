/*
 * Handles JPush broadcasts by their action string. Each broadcast first has its extras rendered
 * into a debug log line by printBundle. Registration ids, custom messages, notification receipts,
 * rich-push callbacks and connection changes are only logged. An opened notification goes to
 * acceptAction, which starts the book detail screen when the extra JSON yields a book id and the
 * main screen otherwise.
 */
package com.fenvora.qynovels.jpush;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.fenvora.qynovels.jpush.bean.JPushMessageBean;
import com.fenvora.qynovels.ui.main.activity.MainActivity;
import com.fenvora.qynovels.ui.read.activity.BookDetailActivity;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class MyReceiver extends BroadcastReceiver {
    private static final String TAG = "JIGUANG-Example";

    @Override
    public void onReceive(Context context, Intent intent) {
        // Any exception ends handling silently. This includes missing extras reaching printBundle;
        // malformed extra JSON on an opened notification falls back to the main screen instead.
        try{
            Bundle bundle = intent.getExtras();
            Logger.d(TAG, "[MyReceiver] onReceive - " + intent.getAction() + ", extras: " + printBundle(bundle));
            // The comparisons start from the constant, so a null action matches no branch and
            // reaches the unhandled-intent log.
            if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
                String regId = bundle.getString("cn.jpush.android.REGISTRATION_ID");
                Logger.d(TAG, "[MyReceiver] 接收Registration Id : " + regId);

            } else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
                Logger.d(TAG, "[MyReceiver] 接收到推送下来的自定义消息: " + bundle.getString("cn.jpush.android.MESSAGE"));

            } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
                Logger.d(TAG, "[MyReceiver] 接收到推送下来的通知");
                // Bundle.getInt yields 0 when the id is absent.
                int notifactionId = bundle.getInt("cn.jpush.android.NOTIFICATION_ID");
                Logger.d(TAG, "[MyReceiver] 接收到推送下来的通知的ID: " + notifactionId);

            } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
                Logger.d(TAG, "[MyReceiver] 用户点击打开了通知");

                //处理信息，如果附带了书籍id则打开该书的详情界面，否则打开主界面
                acceptAction(context,bundle);


            } else if ("cn.jpush.android.intent.ACTION_RICHPUSH_CALLBACK".equals(intent.getAction())) {
                Logger.d(TAG, "[MyReceiver] 用户收到到RICH PUSH CALLBACK: " + bundle.getString("cn.jpush.android.EXTRA"));

            } else if ("cn.jpush.android.intent.CONNECTION".equals(intent.getAction())) {
                boolean connected = intent.getBooleanExtra("cn.jpush.android.CONNECTION_CHANGE", false);
                Logger.w(TAG, "[MyReceiver]" + intent.getAction() + " connected state change to " + connected);
            } else {
                Logger.d(TAG, "[MyReceiver] Unhandled intent - " + intent.getAction());
            }
        }catch (Exception e){

        }

    }

    /**
     * 处理点击跳转
     * @param bundle
     */
    private void acceptAction(Context context,Bundle bundle) {

        // Despite its name, this holds the raw extra JSON string; the id itself comes from the
        // parsed bean.
        String bookId = bundle.getString("cn.jpush.android.EXTRA");
        JPushMessageBean pushBean = null;
        try {
            // Gson returns null for a null string. A parse failure is logged and leaves pushBean
            // null, and both cases lead to the main screen.
            pushBean = new Gson().fromJson(bookId, JPushMessageBean.class);
        } catch (JsonParseException e) {
            Logger.e(TAG, "Get message extra JSON error!");
        }
        Logger.d(TAG,"bookId----"+bookId);
        // The detail screen opens only when the extra is non-empty, it parsed to a bean, and that
        // bean's book id is non-empty.
        if (!TextUtils.isEmpty(bookId) && pushBean != null && !TextUtils.isEmpty(pushBean.getBookId())) {
            Intent intent = new Intent(context,BookDetailActivity.class);
            intent.putExtra(BookDetailActivity.INTENT_BOOK_ID,pushBean.getBookId());
            // Starting an activity from a receiver's context needs NEW_TASK. CLEAR_TOP removes
            // activities above an existing instance of the target.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            context.startActivity(intent);
        }else {
            Intent i = new Intent(context, MainActivity.class);
            // The main screen gets the full set of original push extras.
            i.putExtras(bundle);
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            context.startActivity(i);
        }

    }

    // 打印所有的 intent extra 数据
    private static String printBundle(Bundle bundle) {
        // Builds one newline-prefixed entry per extra. The notification id and connection flag are
        // read with their typed getters, and other keys with the generic get.
        StringBuilder sb = new StringBuilder();
        for (String key : bundle.keySet()) {
            if (key.equals("cn.jpush.android.NOTIFICATION_ID")) {
                sb.append("\nkey:" + key + ", value:" + bundle.getInt(key));
            } else if(key.equals("cn.jpush.android.CONNECTION_CHANGE")) {
                sb.append("\nkey:" + key + ", value:" + bundle.getBoolean(key));
            } else if (key.equals("cn.jpush.android.EXTRA")) {
                // An empty or missing extra is skipped with an info log and adds no entry.
                if (TextUtils.isEmpty(bundle.getString("cn.jpush.android.EXTRA"))) {
                    Logger.i(TAG, "This message has no Extra data");
                    continue;
                }

                // Expands the extra JSON into one entry per top-level key, each labelled with the
                // outer key, so an extra with two fields yields two entries. Invalid JSON is
                // logged and the loop moves on to the next extra.
                try {
                    JSONObject json = new JSONObject(bundle.getString("cn.jpush.android.EXTRA"));
                    Iterator<String> it =  json.keys();

                    while (it.hasNext()) {
                        String myKey = it.next();
                        sb.append("\nkey:" + key + ", value: [" +
                                myKey + " - " +json.optString(myKey) + "]");
                    }
                } catch (JSONException e) {
                    Logger.e(TAG, "Get message extra JSON error!");
                }

            } else {
                sb.append("\nkey:" + key + ", value:" + bundle.get(key));
            }
        }
        return sb.toString();
    }
}

/*
 * Started-only service that kicks off text-to-speech reading. The static helpers put either a
 * BookDetailBean or a book id into an intent and call startService. Each start command then
 * initialises TTS and begins batch speaking through the SpeechManager singleton.
 */
package com.fenvora.qynovels.ui.read;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.support.annotation.Nullable;

import com.fenvora.qynovels.ui.read.bean.BookDetailBean;
import com.fenvora.qynovels.ui.read.util.SpeechManager;
import com.fenvora.qynovels.utils.AppLog;

public class SpeechService extends Service {

    private static final String BOOK_ID ="book_id";
    private static final String BOOK_DETAIL ="book_detail";

    public static void startSpeechService(Context context,BookDetailBean bookDetailBean){
        Intent intent = new Intent(context,SpeechService.class);
        intent.putExtra(BOOK_DETAIL,bookDetailBean);
        context.startService(intent);
    }

    public static void startSpeechService(Context context, String bookId){
        Intent intent = new Intent(context,SpeechService.class);
        intent.putExtra(BOOK_ID,bookId);
        context.startService(intent);
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means clients cannot bind, so the service is driven only through
        // startService.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        SpeechManager.getInstance().initialTts();
        SpeechManager.getInstance().batchSpeak();
        // Returns the framework default from Service, which decides how the system restarts the
        // service if its process is killed.
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        AppLog.e("SpeechService","onDestroy");
        super.onDestroy();
    }
}

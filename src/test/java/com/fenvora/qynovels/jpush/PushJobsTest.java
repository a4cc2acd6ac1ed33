/*
 * Drives the app's push handling from outside by broadcasting the intents the JPush SDK would
 * send, then checks which screen the app starts in answer. opened builds a notification-tap
 * broadcast around a JSON extra. One test sends a book id and follows the started intent into the
 * detail screen until the book's name appears. The other checks that a received broadcast, as
 * opposed to an opened one, starts nothing, and that a tap without a book id goes home with the
 * raw extra attached. Host supplies the application, the next started intent and the waiting.
 */
package com.fenvora.qynovels.jpush;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import com.fenvora.qynovels.Host;
import com.fenvora.qynovels.R;
import com.fenvora.qynovels.ui.main.activity.MainActivity;
import com.fenvora.qynovels.ui.read.activity.BookDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Push notifications delivered to the manifest's JPush receiver. */
@RunWith(RobolectricTestRunner.class)
public class PushJobsTest {

    /** What the JPush SDK broadcasts when the user taps a notification. */
    private static Intent opened(String extra) {
        // The category carries the app's package name, and the notification id and JSON extra use
        // the SDK's own extra keys, so only the extra's content differs from test to test.
        return new Intent("cn.jpush.android.intent.NOTIFICATION_OPENED").addCategory("com.fenvora.qynovels")
                .putExtra("cn.jpush.android.NOTIFICATION_ID", 7).putExtra("cn.jpush.android.EXTRA", extra);
    }

    @Test
    public void openedNotificationWithBookOpensItsDetail() throws Exception {
        Application app = Host.app();
        app.sendBroadcast(opened("{\"bookId\":\"10002\"}"));
        // The receiver's work is not finished when sendBroadcast returns, so the started intent is
        // awaited through Host with a limit of 5 rather than read at once.
        Intent next = Host.nextStarted(5);
        assertEquals(BookDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("10002", next.getStringExtra(BookDetailActivity.INTENT_BOOK_ID));
        // A broadcast receiver has no activity task of its own, so the start must carry
        // FLAG_ACTIVITY_NEW_TASK.
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        TextView name = Host.start(BookDetailActivity.class, next).findViewById(R.id.ac_book_detail_tv_name);
        // The book's name reaches the detail screen only after it has started, so the check waits
        // for the name view to show it.
        assertTrue(Host.waitFor(() -> "九霄剑录".contentEquals(name.getText()), 10));
    }

    /** Without a book id the tap opens home with the push extras; other JPush broadcasts open nothing. */
    @Test
    public void openedNotificationWithoutBookOpensHome() throws Exception {
        Application app = Host.app();
        app.sendBroadcast(new Intent("cn.jpush.android.intent.NOTIFICATION_RECEIVED").putExtra("cn.jpush.android.EXTRA", "{\"bookId\":\"10002\"}"));
        // This broadcast also carries a book id, yet must start nothing: null means no start was
        // seen within the limit.
        assertNull(Host.nextStarted(1));
        app.sendBroadcast(opened("{\"title\":\"活动\"}"));
        Intent next = Host.nextStarted(5);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("{\"title\":\"活动\"}", next.getStringExtra("cn.jpush.android.EXTRA"));
    }
}

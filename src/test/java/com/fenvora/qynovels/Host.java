package com.fenvora.qynovels;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.widget.TextView;
import android.view.ViewGroup;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * What the Android host does for the tests: the backend replacement, granted permissions, started
 * Activities, and the main looper run while the app's network answers arrive.
 */
public final class Host {

    /**
     * Starts the backend replacement and grants what the manifest asks for; returns the app.
     * ButterKnife takes one click per frame and re-enables clicks from the looper; a test that ended
     * before its looper ran would leave clicks off for the next one, so they are switched on again.
     * Screens of earlier tests are never destroyed; a new EventBus keeps them from hearing this one.
     */
    public static Application app() throws Exception {
        Backend.start();
        Field clicks = DebouncingOnClickListener.class.getDeclaredField("enabled");
        clicks.setAccessible(true);
        clicks.setBoolean(null, true);
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
        Application app = RuntimeEnvironment.getApplication();
        PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS);
        shadowOf(app).grantPermissions(info.requestedPermissions);
        return app;
    }

    /** Points the app at a closed loopback port until closed: its backend is unreachable. */
    public static AutoCloseable backendDown() {
        String server = System.getProperty("qynovels.server");
        System.setProperty("qynovels.server", "http://127.0.0.1:9");
        return () -> System.setProperty("qynovels.server", server);
    }

    public static <T extends Activity> T start(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Runs the main looper until the condition holds; false once the seconds have passed both in wall time
     * (the backend's answers) and on the app's clock (the app's own timers), so a busy machine waits longer.
     */
    public static boolean waitFor(BooleanSupplier condition, long seconds) throws InterruptedException {
        long wall = System.currentTimeMillis() + seconds * 1000, app = SystemClock.uptimeMillis() + seconds * 1000;
        while (System.currentTimeMillis() < wall || SystemClock.uptimeMillis() < app) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (condition.getAsBoolean()) {
                return true;
            }
            Thread.sleep(50);
        }
        return condition.getAsBoolean();
    }

    /** The next Activity the app started, waiting for it; null if none within the time. */
    public static Intent nextStarted(long seconds) throws InterruptedException {
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null, seconds);
        return next[0];
    }

    /** Lays the screen out tall, so every row of its lists is bound. */
    public static View layout(Activity a) {
        return layout(a.getWindow().getDecorView());
    }

    /** Lays a window's root view out the same way, as wide as the screen (a width change would move pages). */
    public static View layout(View root) {
        int width = root.getResources().getDisplayMetrics().widthPixels;
        root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(12000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, width, 12000);
        return root;
    }

    /**
     * A finger's tap on v as the user makes it: the screen first settles, then v is touched. A test whose
     * list may be rebound meanwhile settles and looks its view up itself, then touches it.
     */
    public static void tap(View v) {
        settle(v.getRootView());
        touch(v);
    }

    /** Frames are drawn while app time passes, so page changes and scrolls end as on a device; then the screen's layout. */
    public static void settle(View root) {
        Canvas screen = new Canvas(Bitmap.createBitmap(720, 1280, Bitmap.Config.RGB_565));
        for (int frame = 0; frame < 12; frame++) {
            root.draw(screen);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        layout(root);
    }

    /**
     * The touch, with no frame before it: v must be shown and big enough to touch (text here is measured at a
     * pixel a character, so a label's width is mostly its padding), and the touch goes into its window at v's
     * middle, reaching whatever lies there; then the frame.
     */
    public static void touch(View v) {
        View root = v.getRootView();
        assertTrue("not shown: " + v, v.isShown());
        assertTrue("too small to tap: " + v, v.getWidth() >= 16 && v.getHeight() >= 24);
        int[] at = new int[2];
        v.getLocationInWindow(at);
        assertTrue("off the screen at " + at[0] + "," + at[1] + ": " + v, at[0] >= 0 && at[0] < root.getWidth());
        long down = SystemClock.uptimeMillis();
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            MotionEvent touch = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, at[0] + v.getWidth() / 2f, at[1] + v.getHeight() / 2f, 0);
            root.dispatchTouchEvent(touch);
            touch.recycle();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Scrolls the list to its end and pulls it up past its refresh layout's footer, as a finger does; then the frame. */
    public static void pullUp(RecyclerView list) {
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        layout(list.getRootView());
        int[] at = new int[2];
        list.getLocationInWindow(at);
        long down = SystemClock.uptimeMillis();
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < actions.length; i++) {
            float y = at[1] + list.getHeight() * (2 - Math.min(i, 2)) / 4f;
            MotionEvent e = MotionEvent.obtain(down, SystemClock.uptimeMillis(), actions[i], at[0] + list.getWidth() / 2f, y, 0);
            list.getRootView().dispatchTouchEvent(e);
            e.recycle();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The first visible view under v that matches. */
    public static View find(View v, Predicate<View> p) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (p.test(v)) return v;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            View f = find(((ViewGroup) v).getChildAt(i), p);
            if (f != null) return f;
        }
        return null;
    }

    /** Whether v lies inside the view with this id. */
    public static boolean inside(View v, int id) {
        for (Object p = v.getParent(); p instanceof View; p = ((View) p).getParent()) if (((View) p).getId() == id) return true;
        return false;
    }

    /** Waits for a view the user sees. */
    public static View shown(Activity a, Predicate<View> p) throws Exception {
        return shown(a.getWindow().getDecorView(), p);
    }

    /** Waits for a view the user sees under this one (a dialog's root, a list row, a page). */
    public static View shown(View in, Predicate<View> p) throws Exception {
        View[] f = new View[1];
        assertTrue("not shown", Host.waitFor(() -> layout(in.getRootView()) != null && (f[0] = find(in, p)) != null, 10));
        return f[0];
    }

    /** Waits for a visible text view showing s. */
    public static View text(Activity a, String s) throws Exception {
        return shown(a, showing(s));
    }

    /** Waits for a visible text view showing s in a dialog. */
    public static View text(Dialog d, String s) throws Exception {
        return shown(d.getWindow().getDecorView(), showing(s));
    }

    /** A text view showing s. */
    public static Predicate<View> showing(String s) {
        return v -> v instanceof TextView && s.contentEquals(((TextView) v).getText());
    }
}

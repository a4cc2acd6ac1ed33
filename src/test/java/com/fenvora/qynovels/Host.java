package com.fenvora.qynovels;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Looper;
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

    /** Runs the main looper (app time and wall time) until the condition holds; false on timeout. */
    public static boolean waitFor(BooleanSupplier condition, long seconds) throws InterruptedException {
        for (long end = System.currentTimeMillis() + seconds * 1000; System.currentTimeMillis() < end; ) {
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
        View root = a.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(12000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 12000);
        return root;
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
        View[] f = new View[1];
        assertTrue("not shown", Host.waitFor(() -> (f[0] = find(layout(a), p)) != null, 10));
        return f[0];
    }

    /** Waits for a visible text view showing s. */
    public static View text(Activity a, String s) throws Exception {
        return shown(a, v -> v instanceof TextView && s.contentEquals(((TextView) v).getText()));
    }
}

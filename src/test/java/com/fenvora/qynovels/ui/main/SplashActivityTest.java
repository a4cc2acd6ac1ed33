/*
 * Launches the app through the launcher intent in its manifest and checks that, on a first
 * install, the next activity the splash screen starts is FirstFavoriteNewActivity with the
 * fromfirst extra set to true.
 */
package com.fenvora.qynovels.ui.main;

import android.app.Application;
import android.content.Intent;

import com.fenvora.qynovels.Host;
import com.fenvora.qynovels.ui.bookstack.activity.FirstFavoriteNewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    /** The app launched from its manifest hands over from the splash to its next screen. */
    @Test
    public void launcherHandsOverToFirstFavoriteOnFirstInstall() throws Exception {
        Application app = Host.app();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The class name is read from the launcher intent at runtime, so the test follows
        // whichever activity the manifest marks as launcher instead of naming it.
        Host.start(Class.forName(launch.getComponent().getClassName()).asSubclass(android.app.Activity.class), launch);
        Intent next = Host.nextStarted(5);
        assertEquals(FirstFavoriteNewActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("fromfirst", false));
    }
}

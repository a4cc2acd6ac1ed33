/*
 * Robolectric tests for the account actions on the settings screen, run against the HTTP server
 * named by the qynovels.server system property. Each test starts and ends as a guest. login
 * registers a fresh phone number and stores the user in UserManager. mineTab opens the home
 * screen's Mine tab, so a test can check that a logout reaches a page already on screen. Dialog
 * steps go through confirm and click, which idle the main looper after each click so the dialog
 * and its effects are in place before the next step.
 */
package com.fenvora.qynovels.ui.mine;

import android.app.Application;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenvora.qynovels.Backend;
import com.fenvora.qynovels.Host;
import com.fenvora.qynovels.R;
import com.fenvora.qynovels.manager.UserManager;
import com.fenvora.qynovels.ui.login.bean.UserInfo;
import com.fenvora.qynovels.ui.main.activity.MainActivity;
import com.fenvora.qynovels.ui.mine.activity.SettingActivity;
import com.fenvora.qynovels.ui.mine.fragment.MyFragment;
import com.google.gson.Gson;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Logging out and closing the account from the settings screen. */
@RunWith(RobolectricTestRunner.class)
public class SettingJobsTest {

    private static final Gson GSON = new Gson();
    /**
     * Separate from MineJobsTest's counter; the 1392 prefix keeps these numbers apart from that
     * class's 1370 ones.
     */
    private static int sSeq;
    /**
     * Kept so that tearDown clears the user of the same Application that setUp cleared.
     */
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = Host.app();
        UserManager.getInstance().clearUserInfo(app);
    }

    @After
    public void tearDown() {
        UserManager.getInstance().clearUserInfo(app);
    }

    @Test
    public void logoutFromSettingsClearsUserAndResetsMine() throws Exception {
        login();
        View mine = mineTab().getView();
        SettingActivity setting = Host.start(SettingActivity.class, null);
        // click idles the looper, so the finish and the tab update have run when the assertions
        // below read them.
        confirm(setting, R.id.ac_setting_tv_logout);
        assertTrue(setting.isFinishing());
        assertFalse(UserManager.getInstance().isLogin(app));
        // The Mine page opened before the logout must return to its guest state without being
        // reopened.
        assertEquals(View.VISIBLE, mine.findViewById(R.id.fg_mine_login_layout).getVisibility());
        assertEquals("点击登录", ((TextView) mine.findViewById(R.id.fg_mine_tv_nick_name)).getText().toString());
    }

    @Test
    public void closeAccountFromSettingsCancelsItOnServer() throws Exception {
        String token = login().getToken();
        mineTab();
        SettingActivity setting = Host.start(SettingActivity.class, null);
        confirm(setting, R.id.ac_setting_tv_clean_account);
        // Closing the account waits on the server, so finishing is polled instead of read at once.
        assertTrue(Host.waitFor(setting::isFinishing, 10));
        assertEquals("账号已注销", ShadowToast.getTextOfLatestToast());
        assertFalse(UserManager.getInstance().isLogin(app));
        // After the account is closed, the old token gets a reply with code 0; Gson parses JSON
        // numbers in a Map as Double, hence 0.0.
        assertEquals(0.0, post("/wszs/user/getUserInfo", "token", token).get("code"));
    }

    /** A guest has no account to log out of or close; a logged-in user sees both. */
    @Test
    public void logoutAndCloseShownOnlyWhenLoggedIn() throws Exception {
        SettingActivity guest = Host.start(SettingActivity.class, null);
        // For a guest, both account actions are hidden.
        assertEquals(View.GONE, guest.findViewById(R.id.ac_setting_tv_logout).getVisibility());
        assertEquals(View.GONE, guest.findViewById(R.id.ac_setting_tv_clean_account).getVisibility());
        login();
        // A new SettingActivity is started so that it reads the login state after login.
        SettingActivity user = Host.start(SettingActivity.class, null);
        assertEquals(View.VISIBLE, user.findViewById(R.id.ac_setting_tv_logout).getVisibility());
        assertEquals(View.VISIBLE, user.findViewById(R.id.ac_setting_tv_clean_account).getVisibility());
    }

    // ---- helpers ----

    /** Taps the item, then the confirm button of the dialog it opens. */
    private static void confirm(SettingActivity setting, int id) {
        click(setting.findViewById(id));
        // The dialog is looked up only after click has idled the looper, so getLatestDialog
        // returns the one this tap opened.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm));
    }

    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static MyFragment mineTab() throws Exception {
        MainActivity main = Host.start(MainActivity.class, null);
        click(((ViewGroup) main.findViewById(R.id.tab)).getChildAt(4));
        MyFragment[] mine = new MyFragment[1];
        Host.waitFor(() -> {
            for (Fragment f : main.getSupportFragmentManager().getFragments()) {
                // Keeps the last MyFragment found; the wait ends only once that fragment has a
                // view.
                if (f instanceof MyFragment) mine[0] = (MyFragment) f;
            }
            return mine[0] != null && mine[0].getView() != null;
        }, 5);
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) ;
        // The loop above empties the activities started during home-screen startup so they are not
        // taken for ones the tests cause.
        return mine[0];
    }

    private static UserInfo login() throws Exception {
        // 1392 plus seven digits: a time-and-counter value of 1234567 gives 13921234567.
        String phone = String.format("1392%07d", (System.nanoTime() / 1000 + ++sSeq) % 10000000);
        // Asks for a verification code with type register before logging in with the code read
        // from Backend.
        post("/wszs/user/getSignVeCode", "mobile", phone, "type", "register");
        Map<?, ?> data = (Map<?, ?>) post("/wszs/user/loginByVeCode", "mobile", phone, "veCode", Backend.start().code(phone)).get("data");
        UserInfo user = GSON.fromJson(GSON.toJson(data), UserInfo.class);
        UserManager.getInstance().setUserInfo(user);
        return user;
    }

    private static Map<?, ?> post(String path, String... fields) throws Exception {
        FormBody.Builder form = new FormBody.Builder();
        // fields are name and value pairs; the reply comes back as an untyped Map with Double
        // numbers.
        for (int i = 0; i < fields.length; i += 2) form.add(fields[i], fields[i + 1]);
        Request request = new Request.Builder().url(System.getProperty("qynovels.server") + path).post(form.build()).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return GSON.fromJson(response.body().string(), Map.class);
        }
    }
}

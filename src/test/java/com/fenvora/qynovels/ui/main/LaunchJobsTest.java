/*
 * Robolectric tests that follow the app from its start: splash permission dialogs, clipboard
 * invite codes, remote ad switches and splash ads, first-run taste screens, warm starts, new-user
 * dialogs, update offers, home tabs and text-message code login. setUp takes the application from
 * Host and starts a BackendServer for each test. Tests that turn on server ads or change the
 * release version set them back in a finally block, so later tests see the defaults. Preferences
 * are seeded and checked through the SharedPreferencesUtil singleton. The private helpers at the
 * end launch screens, wait for started activities or dialogs, and simulate time spent in the
 * background.
 */
package com.fenvora.qynovels.ui.main;

import android.Manifest;
import android.app.ActivityManager;
import android.app.Application;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.fenvora.qynovels.Backend;
import com.fenvora.qynovels.Host;
import com.fenvora.qynovels.R;
import com.fenvora.qynovels.ad.ADSwitchSplashActivity;
import com.fenvora.qynovels.base.BaseActivity;
import com.fenvora.qynovels.constant.ADConstants;
import com.fenvora.qynovels.constant.Constant;
import com.fenvora.qynovels.dialog.CheckPremissionAndAgreementDialog;
import com.fenvora.qynovels.dialog.NewUserAwardDialog;
import com.fenvora.qynovels.dialog.NewUserLoginDialog;
import com.fenvora.qynovels.dialog.UpdateApkDialog;
import com.fenvora.qynovels.manager.UserManager;
import com.fenvora.qynovels.server.BackendServer;
import com.fenvora.qynovels.ui.bookstack.activity.ChooseTypeActivity;
import com.fenvora.qynovels.ui.bookstack.activity.FirstFavoriteNewActivity;
import com.fenvora.qynovels.ui.login.activity.LoginActivity;
import com.fenvora.qynovels.ui.login.activity.WechatLoginActivity;
import com.fenvora.qynovels.ui.main.activity.MainActivity;
import com.fenvora.qynovels.ui.main.activity.SplashActivity;
import com.fenvora.qynovels.ui.web.activity.WebActivity;
import com.fenvora.qynovels.utils.SharedPreferencesUtil;
import com.flyco.tablayout.CommonTabLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Launch, splash, first run and home, from the app's start against the backend replacement. */
@RunWith(RobolectricTestRunner.class)
public class LaunchJobsTest {
    /**
     * Application under test, obtained fresh in setUp; the tests use it for intents, permissions,
     * system services and string resources.
     */
    private Application app;
    /**
     * Backend replacement whose ad switch, release version and issued login codes the tests
     * control.
     */
    private BackendServer server;

    /**
     * Runs before every test, so each test gets its own application handle and a started backend.
     */
    @Before
    public void setUp() throws Exception {
        app = Host.app();
        server = Backend.start();
    }

    /**
     * READ_PHONE_STATE is denied, so the splash explains it in a dialog first. Confirming requests
     * three permissions. Granting them then leads to the first-run gender screen, because
     * first_install keeps its default here.
     */
    @Test
    public void coldStartWithoutPermissionExplainsThenRequestsThem() throws Exception {
        shadowOf(app).denyPermissions(Manifest.permission.READ_PHONE_STATE);
        SplashActivity splash = splash();
        TextView confirm = ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm);
        assertEquals("确定", confirm.getText().toString());
        confirm.performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(splash).getLastRequestedPermission();
        assertEquals(3, request.requestedPermissions.length);
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        // A fresh int[3] holds three zeros, which is PERMISSION_GRANTED for every requested
        // permission.
        splash.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[3]);
        assertEquals(FirstFavoriteNewActivity.class.getName(), next(5));
    }

    /** Refused without a rationale to show (never ask again): the dialog leads to system settings. */
    @Test
    public void permissionRefusedForGoodLeadsToSystemSettings() throws Exception {
        shadowOf(app).denyPermissions(Manifest.permission.READ_PHONE_STATE);
        SplashActivity splash = splash();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(splash).getLastRequestedPermission();
        // -1 is PERMISSION_DENIED for the first requested permission and 0 grants the other two.
        // Refusing only the first is what switches the dialog to its settings variant.
        splash.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{-1, 0, 0});
        TextView confirm = ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm);
        assertEquals("前往开启", confirm.getText().toString());
        confirm.performClick();
        // The settings screen is started for a result, so it is read from the for-result queue,
        // not from the plain started-activity queue.
        Intent settings = shadowOf(splash).getNextStartedActivityForResult().intent;
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        // The data URI names this app's own package, so the settings page that opens is this app's
        // details page.
        assertEquals("package:" + app.getPackageName(), settings.getDataString());
    }

    /**
     * With the channel metadata set to yingyongbao, the splash shows the combined permission and
     * agreement dialog. Its first clickable span starts WebActivity with WEB_TYPE 3, and that page
     * loads the 3.html page.
     */
    @Test
    public void yingyongbaoPermissionDialogOpensUserAgreementPage() throws Exception {
        // The package metadata is changed before splash() so that the launch already sees the
        // channel value.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName())
                .applicationInfo.metaData.putString("UMENG_CHANNEL", "yingyongbao");
        shadowOf(app).denyPermissions(Manifest.permission.READ_PHONE_STATE);
        splash();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof CheckPremissionAndAgreementDialog);
        TextView content = dialog.findViewById(R.id.dialog_agreement_content);
        Spanned text = (Spanned) content.getText();
        // The span is clicked directly because ClickableSpan.onClick is what a tap on the linked
        // text would call.
        text.getSpans(0, text.length(), ClickableSpan.class)[0].onClick(content);
        Intent web = Host.nextStarted(2);
        assertEquals(3, web.getIntExtra(WebActivity.WEB_TYPE, 0));
        WebView page = Host.start(WebActivity.class, web).findViewById(R.id.ac_web_view);
        // String.valueOf turns a not-yet-loaded null URL into "null", so the poll keeps failing
        // instead of throwing until the page is loaded.
        assertTrue(Host.waitFor(() -> String.valueOf(shadowOf(page).getLastLoadedUrl()).endsWith("/wszs/page/3.html"), 10));
    }

    /**
     * On a first install, whatever plain text sits on the clipboard when the splash starts is
     * saved as invite_code.
     */
    @Test
    public void firstInstallKeepsClipboardTextAsInviteCode() throws Exception {
        ((ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("", "QY1001"));
        splash();
        assertEquals("QY1001", sp().getString("invite_code"));
    }

    /**
     * Once first_install is false, the splash removes the stored invite code, stores the switch
     * values the backend returns with ads off, and goes straight to MainActivity.
     */
    @Test
    public void laterLaunchStoresRemoteAdSwitchesAndDropsInviteCode() throws Exception {
        sp().putBoolean("first_install", false);
        sp().putString("invite_code", "QY1001");
        splash();
        // Reading with a null default tells a removed key apart from any stored string.
        assertNull(sp().getString("invite_code", null));
        assertTrue(Host.waitFor(() -> "official".equals(sp().getString(ADConstants.APP_SOURCE_CHANNEL)), 10));
        assertEquals("5:5:5:5", sp().getString(ADConstants.AD_LIU_SOURCE));
        assertEquals(4, sp().getInt(ADConstants.AD_SPLASH_TIME, 0));
        // The default true means this only passes if a false value was actually stored.
        assertFalse(sp().getBoolean(ADConstants.AD_SPLASH_SWITCH, true));
        assertEquals(MainActivity.class.getName(), next(5));
    }

    /** The home screen fetches the switches again 20 minutes after it opens. */
    @Test
    public void homeFetchesAdSwitchesAgainAfterTwentyMinutes() throws Exception {
        // home() runs MainActivity without the splash, so the first wait checks the home screen's
        // own fetch, not one made by the splash.
        home();
        assertTrue(Host.waitFor(() -> "official".equals(sp().getString(ADConstants.APP_SOURCE_CHANNEL)), 10));
        assertFalse(sp().getBoolean(ADConstants.AD_SPLASH_SWITCH, true));
        // Ads are enabled only after the first fetch, so the splash switch can only turn true
        // through the second fetch.
        server.adsEnabled(true);
        try {
            // Advancing the main looper's clock by 20 minutes runs the delayed tasks due by then,
            // including the refetch.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(20));
            assertTrue(Host.waitFor(() -> sp().getBoolean(ADConstants.AD_SPLASH_SWITCH, false), 10));
        } finally {
            server.adsEnabled(false);
        }
    }

    /**
     * With server ads on and a later launch, the splash shows an ad with a visible skip countdown.
     * It records source 1 and then opens MainActivity.
     */
    @Test
    public void splashAdCountsDownThenOpensHome() throws Exception {
        server.adsEnabled(true);
        try {
            sp().putBoolean("first_install", false);
            SplashActivity splash = splash();
            TextView skip = splash.findViewById(R.id.skip_view);
            // The pattern requires one digit, the letter s, a literal bar, then the skip label,
            // for example "4s|跳过".
            assertTrue(Host.waitFor(() -> skip.getText().toString().matches("\\ds\\|跳过"), 10));
            assertEquals(View.VISIBLE, skip.getVisibility());
            assertEquals(1, sp().getInt(ADConstants.RECORD_AD_SPLASH_SOURCE, 0));
            assertEquals(MainActivity.class.getName(), next(10));
        } finally {
            server.adsEnabled(false);
        }
    }

    /** Ratio 1:1 alternates the networks: after one GDT ad the next launch loads CSJ, then GDT again. */
    @Test
    public void splashRotationTakesTheOtherNetworkNextTime() throws Exception {
        server.adsEnabled(true);
        try {
            sp().putBoolean("first_install", false);
            // Seeding 1 marks the previous launch's source, so the rotation is expected to store 2
            // this time.
            sp().putInt(ADConstants.RECORD_AD_SPLASH_SOURCE, 1);
            SplashActivity splash = splash();
            assertTrue(Host.waitFor(() -> sp().getInt(ADConstants.RECORD_AD_SPLASH_SOURCE, 0) == 2, 10));
            // For this source the skip countdown view stays GONE, unlike the source-1 ad in the
            // previous test.
            assertEquals(View.GONE, splash.findViewById(R.id.skip_view).getVisibility());
            assertEquals(MainActivity.class.getName(), next(10));
        } finally {
            server.adsEnabled(false);
        }
    }

    /**
     * fromfirst=true marks the real first run. Choosing the female option stores sex "2", clears
     * first_install and opens MainActivity.
     */
    @Test
    public void firstRunGenderPickStoresFemaleAndOpensHome() throws Exception {
        FirstFavoriteNewActivity pick = Host.start(FirstFavoriteNewActivity.class,
                new Intent(app, FirstFavoriteNewActivity.class).putExtra("fromfirst", true));
        Host.tap(Host.text(pick, "女生"));
        assertEquals(MainActivity.class.getName(), next(10));
        assertEquals("2", UserManager.getInstance().GetSex(app));
        assertFalse(sp().getBoolean("first_install", true));
    }

    /** Taste adjustment (not first run): skipping sends "0" and goes on to the categories. */
    @Test
    public void tasteAdjustmentSkipGoesToCategoriesKeepingFirstInstall() throws Exception {
        Host.start(FirstFavoriteNewActivity.class, new Intent(app, FirstFavoriteNewActivity.class))
                .findViewById(R.id.ac_favorite_tv_jump).performClick();
        assertEquals(ChooseTypeActivity.class.getName(), next(10));
        assertEquals("0", UserManager.getInstance().GetSex(app));
        // The default true makes this pass whether first_install is absent or still true; only a
        // stored false would fail it.
        assertTrue(sp().getBoolean("first_install", true));
    }

    /**
     * Selecting the row at position 2 and pressing the button in the last row saves the user
     * preference as "101". It then shows a confirmation toast and closes the screen.
     */
    @Test
    public void pickedCategoryIsSavedAndPosted() throws Exception {
        ChooseTypeActivity choose = Host.start(ChooseTypeActivity.class, new Intent(app, ChooseTypeActivity.class));
        RecyclerView list = choose.findViewById(R.id.rcy);
        // Position 2 is the third row; its name view toggles that category.
        tap(list, 2, R.id.tv_name);
        // -1 means the last row, which holds the submit button.
        tap(list, -1, R.id.end_tv);
        assertTrue(Host.waitFor(() -> "阅读口味已调整".equals(ShadowToast.getTextOfLatestToast()), 10));
        assertEquals("101", UserManager.getInstance().getUserLike(app));
        assertTrue(choose.isFinishing());
    }

    /** Submitting with nothing picked only asks for a category. */
    @Test
    public void submittingNoCategoryIsRefused() throws Exception {
        ChooseTypeActivity choose = Host.start(ChooseTypeActivity.class, new Intent(app, ChooseTypeActivity.class));
        RecyclerView list = choose.findViewById(R.id.rcy);
        tap(list, -1, R.id.end_tv);
        assertTrue(Host.waitFor(() -> "请至少选择一个分类".equals(ShadowToast.getTextOfLatestToast()), 5));
        // The screen stays open, so the user can still pick a category.
        assertFalse(choose.isFinishing());
    }

    /**
     * After five minutes in the background with ads on, returning starts ADSwitchSplashActivity,
     * which then closes by itself.
     */
    @Test
    public void comingBackAfterFiveMinutesShowsWarmSplashAd() throws Exception {
        server.adsEnabled(true);
        try {
            ActivityController<MainActivity> home = home();
            // The fetched switch is stored as true before the app leaves, so the return sees ads
            // turned on.
            assertTrue(Host.waitFor(() -> sp().getBoolean(ADConstants.AD_SPLASH_SWITCH, false), 10));
            leaveAndReturn(home, 5);
            Intent next = Host.nextStarted(2);
            assertEquals(ADSwitchSplashActivity.class.getName(), next.getComponent().getClassName());
            ADSwitchSplashActivity ad = Host.start(ADSwitchSplashActivity.class, next);
            assertTrue(Host.waitFor(ad::isFinishing, 10));
        } finally {
            server.adsEnabled(false);
        }
    }

    /** A switch list without "1-source" is stored as "null": the warm splash still shows and closes. */
    @Test
    public void warmSplashTakesAStoredSourceThatIsNoNumber() throws Exception {
        // The literal string "null" is stored, not a missing key.
        sp().putString(ADConstants.AD_SPLASH_SOURCE, "null");
        ADSwitchSplashActivity ad = Host.start(ADSwitchSplashActivity.class, new Intent(app, ADSwitchSplashActivity.class));
        assertTrue(Host.waitFor(ad::isFinishing, 10));
    }

    /** Away under the splash time: nothing; away over 300 minutes: the full splash again. */
    @Test
    public void warmStartDependsOnTimeAway() throws Exception {
        ActivityController<MainActivity> home = home();
        leaveAndReturn(home, 3);
        // Three minutes away starts nothing at all.
        assertNull(shadowOf(app).getNextStartedActivity());
        // leaveAndReturn is called again on the same controller, now with 301 minutes, which is
        // past the 300-minute limit.
        leaveAndReturn(home, 301);
        assertEquals(SplashActivity.class.getName(), next(2));
    }

    @Test
    public void newUserLoginInvitationShowsOnceAndLeadsToLogin() throws Exception {
        // Removing FIRST_USER makes home() treat the user as new. The login invitation appears
        // once, clears the flag and leads to WeChat login. A second home() adds no invitation.
        sp().remove(Constant.FIRST_USER);
        home();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof NewUserLoginDialog);
        assertFalse(sp().getBoolean(Constant.FIRST_USER, true));
        dialog.findViewById(R.id.dialog_new_user_login_tv_login).performClick();
        assertEquals(WechatLoginActivity.class.getName(), next(2));
        home();
        // getShownDialogs keeps every dialog shown during the test, so a count of 1 proves the
        // second home screen showed none.
        assertEquals(1, ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof NewUserLoginDialog).count());
    }

    @Test
    public void newerVersionOffersUpdateThatOpensDownload() throws Exception {
        // 1.2.0 is newer than the 1.1.2 that the finally block restores. The offer's title names
        // the new version, and "yes" opens the download link in a browser view intent.
        server.release("1.2.0");
        try {
            home();
            UpdateApkDialog dialog = shown(UpdateApkDialog.class);
            assertTrue(((TextView) dialog.findViewById(R.id.tv_title)).getText().toString().contains("1.2.0"));
            dialog.findViewById(R.id.tv_yes).performClick();
            Intent browser = Host.nextStarted(2);
            assertEquals(Intent.ACTION_VIEW, browser.getAction());
            assertEquals("http://m.reader-api.example/download/qynovels.apk", browser.getDataString());
        } finally {
            server.release("1.1.2");
        }
    }

    /** "忽略" is stored under the app's version key, and the next start offers no update. */
    @Test
    public void ignoredUpdateIsNotOfferedAgain() throws Exception {
        // Tapping "忽略" stores false under the key "1.1.2", so the next home screen offers no
        // update.
        server.release("1.2.0");
        try {
            home();
            Host.tap(Host.text(shown(UpdateApkDialog.class), "忽略"));
            assertFalse(sp().getBoolean("1.1.2", true));
            home();
            // A condition that never holds turns waitFor into a fixed three-second pause. Its
            // result is ignored; the pause gives the second home screen time to check for updates.
            Host.waitFor(() -> false, 3);
            // Only the dialog from the first home screen is counted, so the second start offered
            // none.
            assertEquals(1, ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof UpdateApkDialog).count());
        } finally {
            server.release("1.1.2");
        }
    }

    @Test
    public void tabsSwitchPagesAndBackTwiceExits() throws Exception {
        // The pager opens on item 1. The tabs at indices 4 and 0 select the matching pages, and
        // the welfare icon jumps to page 3. The first back press only shows the exit tip; the
        // second one finishes the activity.
        MainActivity main = home().get();
        ViewPager pager = main.findViewById(R.id.viewpager);
        assertEquals(1, pager.getCurrentItem());
        CommonTabLayout tabs = main.findViewById(R.id.tab);
        // The tab layout's child at index i selects pager item i.
        tabs.getChildAt(4).performClick();
        assertEquals(4, pager.getCurrentItem());
        tabs.getChildAt(0).performClick();
        assertEquals(0, pager.getCurrentItem());
        Host.tap(main.findViewById(R.id.iv_home_welfare));
        assertEquals(3, pager.getCurrentItem());
        // Only ACTION_DOWN events are sent; the first shows the tip and leaves the activity
        // running.
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(Host.waitFor(() -> app.getString(R.string.exit_tips).equals(ShadowToast.getTextOfLatestToast()), 2));
        assertFalse(main.isFinishing());
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(main.isFinishing());
    }

    // the reward shows once per login token; an account that has it already is told so
    @Test
    public void firstCodeLoginShowsNewUserReward() throws Exception {
        // A new phone number wins the 500-coin reward and stores a flag under the login token. The
        // second login with the same number shows the failure text instead, and each dialog closes
        // on "确定".
        home();
        // nanoTime modulo 10^8, zero-padded to eight digits, gives an 11-digit number, for example
        // 13900012345. Each run therefore likely registers an unused phone.
        String phone = "139" + String.format("%08d", System.nanoTime() % 100000000L);
        NewUserAwardDialog award = codeLogin(phone, null);
        assertEquals("500金币", ((TextView) award.findViewById(R.id.new_user_tv_content)).getText().toString());
        assertTrue(sp().getBoolean("user_first_login_award_" + UserManager.getInstance().getToken(app), false));
        Host.text(award, "新人奖励已到账");
        assertNull(Host.find(award.getWindow().getDecorView(), Host.showing("新人奖励领取失败")));
        Host.tap(Host.text(award, "确定"));
        assertFalse(award.isShowing());
        // The first award dialog is passed in, so codeLogin waits for a new one instead of
        // returning it again.
        NewUserAwardDialog again = codeLogin(phone, award);
        Host.text(again, "新人奖励领取失败");
        assertNull(Host.find(again.getWindow().getDecorView(), Host.showing("新人奖励已到账")));
        Host.tap(Host.text(again, "确定"));
        assertFalse(again.isShowing());
    }

    /** Logs in with a text-message code on the login screen; returns the award dialog that follows (not the old one). */
    private NewUserAwardDialog codeLogin(String phone, Dialog old) throws Exception {
        // The flow fills the phone number and requests a code. It types the code the server issued
        // and ticks the agreement. It then logs in and polls for the award dialog.
        LoginActivity login = Host.start(LoginActivity.class, new Intent(app, LoginActivity.class));
        ((EditText) login.findViewById(R.id.ac_login_edt_phone)).setText(phone);
        // Clearing toasts first means an earlier "sent" toast cannot satisfy the wait below.
        ShadowToast.reset();
        login.findViewById(R.id.ac_register_tv_auth).performClick();
        // the code is typed once the app says it is sent (the server holds it before that answer arrives)
        assertTrue(Host.waitFor(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()), 10));
        ((EditText) login.findViewById(R.id.ac_register_edt_auth)).setText(server.code(phone));
        // This ticks the agreement box before the login press.
        login.findViewById(R.id.ac_login_iv_agreement).performClick();
        Host.waitFor(() -> true, 1); // ButterKnife takes one click per frame
        login.findViewById(R.id.ac_login_tv_login).performClick();
        // A one-element array lets the lambda store the dialog it found for use after the wait.
        Dialog[] award = new Dialog[1];
        // The filter skips the old dialog by identity, so a still-registered earlier award is not
        // returned.
        assertTrue(Host.waitFor(() -> (award[0] = ShadowDialog.getShownDialogs().stream()
                .filter(d -> d instanceof NewUserAwardDialog && d != old).findFirst().orElse(null)) != null, 10));
        return (NewUserAwardDialog) award[0];
    }

    /** The next Activity the app opened (the permission request is not one), by class name. */
    private static String next(long seconds) throws InterruptedException {
        // Started intents without a component, such as the permission request, are skipped. A
        // timeout from Host.nextStarted yields null, which ends the loop and is returned as null.
        Intent intent;
        do {
            intent = Host.nextStarted(seconds);
        } while (intent != null && intent.getComponent() == null);
        return intent == null ? null : intent.getComponent().getClassName();
    }

    private static SharedPreferencesUtil sp() {
        return SharedPreferencesUtil.getInstance();
    }

    /**
     * Every call starts a new SplashActivity through Host.start with a plain intent.
     */
    private SplashActivity splash() {
        return Host.start(SplashActivity.class, new Intent(app, SplashActivity.class));
    }

    /**
     * setup() takes the activity through create, start, resume and visible. The controller is
     * returned so tests can drive pause, stop and restart later.
     */
    private ActivityController<MainActivity> home() {
        return Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class)).setup();
    }

    /** The app goes to the background, stays away the given minutes, and comes back. */
    private void leaveAndReturn(ActivityController<MainActivity> home, int minutes) throws Exception {
        // A single process entry with IMPORTANCE_CACHED makes the app look like it is in the
        // background while the activity stops.
        ActivityManager.RunningAppProcessInfo process = new ActivityManager.RunningAppProcessInfo(app.getPackageName(), 1, null);
        process.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED;
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(Collections.singletonList(process));
        home.pause().stop();
        // stepOutTime is a static field, so reflection reads and writes it with a null target.
        Field out = BaseActivity.class.getDeclaredField("stepOutTime");
        out.setAccessible(true);
        // The leave time is moved back by the given minutes in milliseconds: 5 minutes makes
        // 300000. The L suffix keeps the product in long arithmetic.
        out.setLong(null, out.getLong(null) - minutes * 60_000L);
        home.restart().resume();
    }

    /**
     * The helper waits until any dialog of the type has been shown, then returns the most recent
     * one: reduce keeps the last match.
     */
    private <T extends Dialog> T shown(Class<T> type) throws InterruptedException {
        assertTrue(Host.waitFor(() -> ShadowDialog.getShownDialogs().stream().anyMatch(type::isInstance), 10));
        return type.cast(ShadowDialog.getShownDialogs().stream().filter(type::isInstance).reduce((a, b) -> b).get());
    }

    /** Waits for the row at the position (negative: from the end) and clicks its view with the given id. */
    private static void tap(RecyclerView list, int at, int id) throws InterruptedException {
        // More than four items is taken as the sign that the list has loaded.
        assertTrue(Host.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 4, 10));
        // A negative position counts from the end: with 10 items, -1 gives 9.
        int position = at < 0 ? list.getAdapter().getItemCount() + at : at;
        // Scrolling first makes the RecyclerView bind a view holder for the position, which the
        // next wait then polls for.
        list.scrollToPosition(position);
        assertTrue(Host.waitFor(() -> list.findViewHolderForAdapterPosition(position) != null, 5));
        View view = list.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
        assertNotNull(view);
        view.performClick();
    }
}

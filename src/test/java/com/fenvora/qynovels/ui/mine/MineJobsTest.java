/*
 * Robolectric tests that drive the Mine tab and the screens it opens against the HTTP server whose
 * base address is in the qynovels.server system property. setUp and tearDown clear the stored
 * user, so each test starts as a guest. Tests that need an account call login, which registers a
 * fresh phone number through the verification-code endpoints and stores the returned user in
 * UserManager. Screens are reached through tab, which starts the home screen and empties the
 * started-activity queue, so later checks see only intents the test caused. post reads server
 * state back to confirm what the app sent.
 */
package com.fenvora.qynovels.ui.mine;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.SwitchCompat;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.fenvora.qynovels.Backend;
import com.fenvora.qynovels.Host;
import com.fenvora.qynovels.R;
import com.fenvora.qynovels.manager.UserManager;
import com.fenvora.qynovels.ui.bookstack.activity.FirstFavoriteNewActivity;
import com.fenvora.qynovels.ui.login.activity.LoginActivity;
import com.fenvora.qynovels.ui.login.activity.WechatLoginActivity;
import com.fenvora.qynovels.ui.login.bean.UserInfo;
import com.fenvora.qynovels.ui.main.activity.MainActivity;
import com.fenvora.qynovels.ui.mine.activity.AboutActivity;
import com.fenvora.qynovels.ui.mine.activity.CooperationActivity;
import com.fenvora.qynovels.ui.mine.activity.DisclaimerActivity;
import com.fenvora.qynovels.ui.mine.activity.FeedBackActivity;
import com.fenvora.qynovels.ui.mine.activity.MyDataActivity;
import com.fenvora.qynovels.ui.mine.activity.SetNotifyActivity;
import com.fenvora.qynovels.ui.mine.activity.SettingActivity;
import com.fenvora.qynovels.ui.mine.fragment.MyFragment;
import com.fenvora.qynovels.ui.mine.fragment.NewMyFragment;
import com.fenvora.qynovels.ui.welfare.activity.InviteFriendActivity;
import com.fenvora.qynovels.ui.welfare.activity.MineEarningsActivity;
import com.fenvora.qynovels.ui.welfare.activity.WithDrawActivity;
import com.google.gson.Gson;
import com.theartofdev.edmodo.cropper.CropImageActivity;

import cn.jpush.android.api.JPushInterface;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Calendar;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The Mine tab, its menu, the profile editor, feedback, cooperation, about and push. */
@RunWith(RobolectricTestRunner.class)
public class MineJobsTest {

    /**
     * Shared by post and login; when Gson parses JSON into an untyped Map, JSON numbers become
     * Double values.
     */
    private static final Gson GSON = new Gson();
    /**
     * Incremented on each login so that two numbers drawn in the same microsecond still differ.
     */
    private static int sPhone;

    @Before
    public void setUp() throws Exception {
        // A guest start keeps a user stored by an earlier test from changing what the Mine tab
        // shows.
        UserManager.getInstance().clearUserInfo(Host.app());
    }

    /** The app's preferences object outlives each test's Application, so the login is undone. */
    @After
    public void tearDown() {
        UserManager.getInstance().clearUserInfo(null);
    }

    @Test
    public void mineTabShowsNameCoinsCashValueAndInviteCode() throws Exception {
        UserInfo user = login();
        // The daily sign is posted before the tab opens, so the first load already includes it;
        // the assertions below expect 100 coins to show as 约0.01元.
        post("/wszs/task/dailySign", "token", user.getToken());
        View mine = mineTab().getView();
        // The coin count comes from a network load, so it is polled; the fields after it are read
        // once it has appeared.
        assertTrue(Host.waitFor(() -> "100".equals(text(mine, R.id.fg_mine_tv_coin)), 10));
        assertEquals("约0.01元", text(mine, R.id.my_record_tv_money));
        assertEquals("100", text(mine, R.id.today_record_tv));
        assertEquals(user.getName(), text(mine, R.id.fg_mine_tv_nick_name));
        // The invite code is fetched from the server, so the tab and UserManager are compared
        // against the server's value and not against a fixed string.
        String code = (String) ((Map<?, ?>) post("/wszs/invitation/getInvitationInfo", "token", user.getToken()).get("data")).get("invitation_code");
        Host.shown(mine, Host.showing("我的邀请码：" + code));
        assertEquals(code, UserManager.getInstance().getInviteCode(RuntimeEnvironment.getApplication()));
        // A logged-in user must see neither login button.
        assertNull(Host.find(mine, Host.showing("微信登录")));
        assertNull(Host.find(mine, Host.showing("手机号登录")));
    }

    @Test
    public void mineMenuOpensProfileEarningsInviteAndNewUserEntriesForUser() throws Exception {
        UserInfo user = login();
        View mine = mineTab().getView();
        // Tapping the user's name, found by its text, opens the profile editor.
        assertEquals(MyDataActivity.class, opened(Host.shown(mine, Host.showing(user.getName()))));
        Intent earnings = tapped(Host.shown(mine, v -> v.getId() == R.id.fg_mine_invite_left));
        assertEquals(MineEarningsActivity.class.getName(), earnings.getComponent().getClassName());
        // With the default of 0, a missing tab extra fails the check; the earnings screen must be
        // asked for tab 2.
        assertEquals(2, earnings.getIntExtra("tab", 0));
        assertEquals(InviteFriendActivity.class, opened(Host.shown(mine, Host.showing("填写邀请码"))));
        assertEquals(WithDrawActivity.class, opened(Host.shown(mine, Host.showing("去提现"))));
    }

    /** A guest sees the login buttons, not the invite code; gated entries ask to log in, settings opens without. */
    @Test
    public void mineMenuGatesGuestEntriesButNotSettings() throws Exception {
        View mine = mineTab().getView();
        // A guest has no fg_mine_tv_head view on screen.
        assertNull(Host.find(mine, v -> v.getId() == R.id.fg_mine_tv_head));
        assertEquals(LoginActivity.class, opened(Host.shown(mine, Host.showing("手机号登录"))));
        // Feedback needs an account, so for a guest the tap lands on WechatLoginActivity instead
        // of FeedBackActivity.
        assertEquals(WechatLoginActivity.class, opened(Host.shown(mine, Host.showing("意见反馈"))));
        assertEquals(SettingActivity.class, opened(Host.shown(mine, Host.showing("设置"))));
    }

    @Test
    public void editProfileSendsNameGenderAndBirthday() throws Exception {
        UserInfo user = login();
        MyDataActivity activity = Host.start(MyDataActivity.class, null);
        Host.tap(Host.text(activity, "昵称"));
        // The nickname is typed with spaces around it, and the server later reports 新昵称, so the
        // app trims it before sending.
        Dialog name = ShadowDialog.getLatestDialog();
        ((EditText) name.findViewById(R.id.et_name)).setText(" 新昵称 ");
        // tap is used instead of a bare performClick because more clicks follow in this test.
        tap(name.findViewById(R.id.tv_yes));
        Host.tap(Host.text(activity, "性别"));
        // Choosing tv_girl shows 女 on screen and reaches the server as gender 2.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_girl));
        Host.tap(Host.text(activity, "生日"));
        // The birthday picker is confirmed without changes, so its initial date is sent; the
        // server reply below places it in the year 2000.
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "√");
        assertEquals("女", text(activity.getWindow().getDecorView(), R.id.tv_sex));
        activity.findViewById(R.id.ac_my_data_tv_commit).performClick();
        // The 修改成功 toast marks the commit as done before the server is queried.
        assertTrue(Host.waitFor(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast()), 10));
        Map<?, ?> info = (Map<?, ?>) post("/wszs/user/getUserInfo", "token", user.getToken()).get("data");
        Calendar birth = Calendar.getInstance();
        // birthTime comes back as a string of epoch milliseconds, and Calendar reads its year in
        // the JVM's default time zone.
        birth.setTimeInMillis(Long.parseLong((String) info.get("birthTime")));
        assertEquals("新昵称", info.get("name"));
        assertEquals("2", info.get("gender"));
        assertEquals(2000, birth.get(Calendar.YEAR));
        // The copy in UserManager must change as well as the server's.
        assertEquals("新昵称", UserManager.getInstance().getUserInfo(activity).getName());
    }

    /** A nickname of only spaces is refused and the dialog stays open. */
    @Test
    public void blankNicknameIsRefused() throws Exception {
        login();
        MyDataActivity activity = Host.start(MyDataActivity.class, null);
        // Read before the dialog opens, so the test can show that the refused name never reached
        // the screen.
        String before = text(activity.getWindow().getDecorView(), R.id.tv_name);
        tap(activity.findViewById(R.id.my_name));
        Dialog name = ShadowDialog.getLatestDialog();
        ((EditText) name.findViewById(R.id.et_name)).setText("  ");
        tap(name.findViewById(R.id.tv_yes));
        assertEquals("请输入昵称", ShadowToast.getTextOfLatestToast());
        // The dialog stays open so the user can correct the name.
        assertTrue(name.isShowing());
        assertEquals(before, text(activity.getWindow().getDecorView(), R.id.tv_name));
    }

    @Test
    public void editProfileCropsPickedPictureAndSendsItAsAvatar() throws Exception {
        UserInfo user = login();
        MyDataActivity activity = Host.start(MyDataActivity.class, null);
        Host.tap(Host.text(activity, "头像"));
        // Tapping the avatar row first asks the system for a picture with a GET_CONTENT intent.
        Intent pick = Host.nextStarted(5);
        assertEquals("android.intent.action.GET_CONTENT", pick.getAction());
        File picture = new File(activity.getCacheDir(), "picked.png");
        // A real 300 by 200 PNG is written so the cropper has an image to decode;
        // try-with-resources closes the file before its Uri is handed back.
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Acts as the picker's answer; the editor reacts by starting the crop screen.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        Intent crop = Host.nextStarted(5);
        // The crop intent is run in a real CropImageActivity, and its result code and intent are
        // passed back to the editor as the system would pass them.
        CropImageActivity cropper = Host.start(CropImageActivity.class, crop);
        clickText(cropper.getWindow().getDecorView(), "确定");
        shadowOf(activity).receiveResult(crop, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
        activity.findViewById(R.id.ac_my_data_tv_commit).performClick();
        assertTrue(Host.waitFor(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast()), 10));
        String icon = (String) ((Map<?, ?>) post("/wszs/user/getUserInfo", "token", user.getToken()).get("data")).get("iconurl");
        // The message argument prints the URL on failure; the stored avatar must be a file: URI
        // pointing to a file that exists.
        assertTrue(icon, icon.startsWith("file:") && new File(Uri.parse(icon).getPath()).isFile());
        // The local user must carry the same avatar URL the server stored.
        assertEquals(icon, UserManager.getInstance().getUserInfo(activity).getIconurl());
    }

    @Test
    public void feedbackIsSentAndServerMessageShown() throws Exception {
        login();
        FeedBackActivity activity = Host.start(FeedBackActivity.class, null);
        ((EditText) activity.findViewById(R.id.ac_feed_back_edt_content)).setText("目录加载慢");
        ((EditText) activity.findViewById(R.id.ac_feed_back_edt_contact)).setText("13800000000");
        // The feedback layout reuses the profile editor's commit id.
        activity.findViewById(R.id.ac_my_data_tv_commit).performClick();
        // This toast text is the server's message, so its arrival shows that the request went
        // through.
        assertTrue(Host.waitFor(() -> "提交成功，感谢您的反馈".equals(ShadowToast.getTextOfLatestToast()), 10));
    }

    /** Content of only spaces is refused before anything is sent. */
    @Test
    public void emptyFeedbackAndCooperationAreRefused() throws Exception {
        // Runs as a guest; the refusal comes from the check for blank content.
        FeedBackActivity feedback = Host.start(FeedBackActivity.class, null);
        ((EditText) feedback.findViewById(R.id.ac_feed_back_edt_content)).setText("   ");
        feedback.findViewById(R.id.ac_my_data_tv_commit).performClick();
        // The condition is never true, so this only lets the given time pass while queued work
        // runs, giving any request a chance to post a second toast.
        Host.waitFor(() -> false, 1);
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());
        // A count of exactly one shows that nothing, such as a server reply, followed the refusal.
        assertEquals(1, ShadowToast.shownToastCount());
        CooperationActivity cooperation = Host.start(CooperationActivity.class, null);
        // Here the cooperation content is left empty instead of blank.
        cooperation.findViewById(R.id.ac_cooperation_tv_commit).performClick();
        Host.waitFor(() -> false, 1);
        assertEquals("请输入合作内容", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void cooperationFormIsSent() throws Exception {
        login();
        CooperationActivity activity = Host.start(CooperationActivity.class, null);
        ((EditText) activity.findViewById(R.id.ac_cooperation_edt_content)).setText("版权合作");
        activity.findViewById(R.id.ac_cooperation_tv_commit).performClick();
        assertTrue(Host.waitFor(() -> "提交成功，感谢您的反馈".equals(ShadowToast.getTextOfLatestToast()), 10));
    }

    @Test
    public void settingsOpenAboutAndPushSwitchStopsAndResumesPush() throws Exception {
        SettingActivity setting = Host.start(SettingActivity.class, null);
        setting.findViewById(R.id.ac_setting_about_layout).performClick();
        // The click only queues an intent; the test starts AboutActivity from that intent itself.
        AboutActivity about = Host.start(AboutActivity.class, Host.nextStarted(5));
        assertEquals("版本：1.1.2", text(about.getWindow().getDecorView(), R.id.tv_edition));
        assertEquals("趣阅小说", text(about.getWindow().getDecorView(), R.id.ac_about_tv_name));
        setting.findViewById(R.id.ac_setting_notify_layout).performClick();
        SetNotifyActivity notify = Host.start(SetNotifyActivity.class, Host.nextStarted(5));
        SwitchCompat toggle = notify.findViewById(R.id.jifen_tb);
        // Forcing the switch on first makes the first click turn it off, whatever the stored
        // setting was.
        toggle.setChecked(true);
        toggle.performClick();
        // Turning the switch off stops JPush, and turning it back on resumes it.
        assertTrue(JPushInterface.isPushStopped(notify));
        toggle.performClick();
        assertFalse(JPushInterface.isPushStopped(notify));
    }

    @Test
    public void disclaimerShowsItsTitle() throws Exception {
        DisclaimerActivity activity = Host.start(DisclaimerActivity.class, null);
        assertEquals("用户服务协议", ((Toolbar) activity.findViewById(R.id.common_toolbar)).getTitle().toString());
    }

    @Test
    public void oldMinePageOffersTasteAdjustmentAndRating() throws Exception {
        // NewMyFragment is hosted in a bare FragmentActivity instead of the home screen; commitNow
        // makes its view exist before the clicks.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        NewMyFragment page = new NewMyFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        page.getView().findViewById(R.id.fg_mine_read_favor_layout).performClick();
        assertEquals(FirstFavoriteNewActivity.class.getName(), Host.nextStarted(5).getComponent().getClassName());
        page.getView().findViewById(R.id.fg_mine_give_a_mark_layout).performClick();
        // Rating opens the store page for this app's own package.
        assertEquals("market://details?id=" + host.getPackageName(), Host.nextStarted(5).getDataString());
    }

    // ---------- helpers (WelfareJobsTest uses the public ones) ----------

    private static MyFragment mineTab() throws Exception {
        // Index 4 of the tab bar is the Mine tab.
        return tab(4, MyFragment.class);
    }

    /** Starts the home screen, taps the tab at index and returns its page once it has a view. */
    public static <T extends Fragment> T tab(int index, Class<T> type) throws Exception {
        MainActivity main = Host.start(MainActivity.class, null);
        ((ViewGroup) main.findViewById(R.id.tab)).getChildAt(index).performClick();
        // A one-element array holds the result because the lambda can only capture effectively
        // final locals.
        Object[] page = new Object[1];
        Host.waitFor(() -> {
            for (Fragment f : main.getSupportFragmentManager().getFragments()) {
                // Keeps the last matching fragment whose view is built; a page with no view yet
                // does not count.
                if (type.isInstance(f) && f.getView() != null) page[0] = f;
            }
            return page[0] != null;
        }, 5);
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) ;
        // The loop above empties the intents queued while the home screen started, so later checks
        // see only those from the test's own taps; the waitFor result is not checked, so if no
        // page appeared this returns null.
        return type.cast(page[0]);
    }

    /** Signs a new phone user in on the backend replacement and stores it as the app does. */
    public static UserInfo login() throws Exception {
        // Builds 1370 plus seven digits: a time-and-counter value of 42 gives 13700000042, and the
        // modulo keeps the suffix to at most seven digits.
        String phone = String.format("1370%07d", (System.nanoTime() / 1000 + ++sPhone) % 10000000);
        post("/wszs/user/getSignVeCode", "mobile", phone, "type", "1");
        // The verification code is obtained through Backend.start().code(phone) and sent with the
        // number to log in.
        Map<?, ?> data = (Map<?, ?>) post("/wszs/user/loginByVeCode", "mobile", phone, "veCode", Backend.start().code(phone)).get("data");
        // Writing the untyped map back to JSON and reading it again turns it into a UserInfo bean.
        UserInfo user = GSON.fromJson(GSON.toJson(data), UserInfo.class);
        // Stored the way the app stores a login, so screens opened afterwards treat the test as
        // signed in.
        UserManager.getInstance().setUserInfo(user);
        return user;
    }

    /**
     * Posts a form to the server under test and returns its JSON reply as an untyped map.
     */
    public static Map<?, ?> post(String path, String... fields) throws Exception {
        FormBody.Builder form = new FormBody.Builder();
        // fields alternate name and value; an odd count throws ArrayIndexOutOfBoundsException at
        // the last name.
        for (int i = 0; i < fields.length; i += 2) form.add(fields[i], fields[i + 1]);
        // The base URL comes from the qynovels.server system property, which the test run must
        // set.
        Request request = new Request.Builder().url(System.getProperty("qynovels.server") + path).post(form.build()).build();
        // try-with-resources closes the response, and so releases its connection, after the body
        // has been read.
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return GSON.fromJson(response.body().string(), Map.class);
        }
    }

    /** Taps v as a finger does; returns the Activity it opened. */
    private static Intent tapped(View v) throws Exception {
        Host.tap(v);
        // Returns the intent of the next activity started after the tap; opened turns it into a
        // class.
        return Host.nextStarted(5);
    }

    private static Class<?> opened(View v) throws Exception {
        // The component's class name is loaded so callers can compare it with Activity classes.
        return Class.forName(tapped(v).getComponent().getClassName());
    }

    /** A tap, then the frame after it (ButterKnife's click listeners ignore a second tap in the same frame). */
    public static void tap(View view) {
        view.performClick();
        // Running queued main-thread work also delivers posted UI updates before the test reads
        // the screen.
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static String text(View root, int id) {
        // Throws ClassCastException if the view is not a TextView, and NullPointerException if no
        // view with that id is under root.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Searches depth-first from view for a TextView whose text equals text exactly and returns
     * that view's performClick result; a match without a click listener returns false, so the
     * search moves on to later siblings.
     */
    private static boolean clickText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return view.performClick();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (clickText(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }
}

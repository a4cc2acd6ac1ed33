/*
 * Robolectric tests for the welfare tab: sign-in, its calendar and repairs, and the task sections.
 * Each test logs in through the MineJobsTest helpers and prepares server state, either through
 * backend calls or by editing the Backend object by reflection. It then opens the list in tab 3,
 * waits for rows to bind, and taps them. Rows are looked up by adapter position after a scroll and
 * a main-looper idle, and tapIn also waits until no row animation is running. Balances are read
 * back from the backend with getUserAward type 1, and every test starts and ends without a stored
 * login.
 */
package com.fenvora.qynovels.ui.welfare;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;

import com.fenvora.qynovels.Backend;
import com.fenvora.qynovels.Host;
import com.fenvora.qynovels.R;
import com.fenvora.qynovels.constant.ADConstants;
import com.fenvora.qynovels.dialog.HintFullAwardDialog;
import com.fenvora.qynovels.dialog.WelfareFullDialog;
import com.fenvora.qynovels.manager.UserManager;
import com.fenvora.qynovels.ui.login.activity.WechatLoginActivity;
import com.fenvora.qynovels.ui.login.bean.UserInfo;
import com.fenvora.qynovels.ui.main.activity.MainActivity;
import com.fenvora.qynovels.ui.web.activity.TaskWebActivity;
import com.fenvora.qynovels.ui.welfare.activity.SignActivity;
import com.fenvora.qynovels.ui.welfare.activity.WithDrawActivity;
import com.fenvora.qynovels.ui.welfare.bean.TasksInfoBean;
import com.fenvora.qynovels.ui.welfare.fragment.WelfareFragment;
import com.fenvora.qynovels.ui.welfare.viewHolder.NewPeopleViewHolder;
import com.fenvora.qynovels.utils.SharedPreferencesUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.net.URL;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Scanner;
import java.util.function.Predicate;

import static com.fenvora.qynovels.ui.mine.MineJobsTest.login;
import static com.fenvora.qynovels.ui.mine.MineJobsTest.post;
import static com.fenvora.qynovels.ui.mine.MineJobsTest.tab;
import static com.fenvora.qynovels.ui.mine.MineJobsTest.tap;
import static com.fenvora.qynovels.ui.mine.MineJobsTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The task center, daily sign-in, repairing a missed sign-in and task rewards. */
@RunWith(RobolectricTestRunner.class)
public class WelfareJobsTest {

    @Before
    public void setUp() throws Exception {
        // Each test starts as a guest; the guest test depends on this because it never logs in.
        UserManager.getInstance().clearUserInfo(Host.app());
    }

    /** The app's preferences object outlives each test's Application, so the login and switch are undone. */
    @After
    public void tearDown() {
        UserManager.getInstance().clearUserInfo(null);
        // Removes the video switch so that the true value set by
        // dailySignPaysCoinsAndVideoPaysExtra does not reach later tests.
        SharedPreferencesUtil.getInstance().remove(ADConstants.AD_VIDEO_SWITCH);
    }

    @Test
    public void taskCenterShowsSignAndReadingStreaks() throws Exception {
        UserInfo user = login();
        // The sign-in and the reading record go to the backend before the tab opens, so the first
        // load already shows both streaks.
        post("/wszs/task/dailySign", "token", user.getToken());
        post("/wszs/record/recordReading", "token", user.getToken(), "book_id", "10001", "times", "5");
        RecyclerView list = welfare();
        // Row 0 is the sign row, and its texts change only after the server answers, so the test
        // polls instead of reading once.
        assertTrue(Host.waitFor(() -> "已签到".equals(text(row(list, 0), R.id.tv_sign)), 10));
        assertEquals("您已经连续签到1天", text(row(list, 0), R.id.tv_gold_coin));
        // Row 3 holds the reading streak; the single record for book 10001 counts as one day.
        assertTrue(Host.waitFor(() -> "已连续阅读 1 天".equals(text(row(list, 3), R.id.tv_read_days)), 10));
        // Host.shown asserts that each task title is present in row 1.
        for (String task : new String[]{"首次提现", "绑定微信", "绑定手机号", "填写邀请码", "给应用评分"}) Host.shown(row(list, 1), Host.showing(task));
    }

    /** A guest sees the task center, but its buttons lead to the WeChat login. */
    @Test
    public void taskCenterSendsGuestToLogin() throws Exception {
        RecyclerView list = welfare();
        // With no login, the sign button leads to the login screen instead of signing.
        tap(row(list, 0).findViewById(R.id.tv_sign));
        assertEquals(WechatLoginActivity.class.getName(), Host.nextStarted(5).getComponent().getClassName());
    }

    @Test
    public void dailySignPaysCoinsAndVideoPaysExtra() throws Exception {
        UserInfo user = login();
        // The switch is set before the tab opens, so the sign dialog offers the extra video.
        SharedPreferencesUtil.getInstance().putBoolean(ADConstants.AD_VIDEO_SWITCH, true);
        RecyclerView list = welfare();
        assertTrue(Host.waitFor(() -> "签到".equals(text(row(list, 0), R.id.tv_sign)), 10));
        // These are the texts shown before the first sign-in.
        assertEquals("首次签到可获得100金币", text(row(list, 0), R.id.tv_gold_coin));
        tap(row(list, 0).findViewById(R.id.tv_sign));
        assertTrue(Host.waitFor(() -> ShadowDialog.getLatestDialog() instanceof WelfareFullDialog, 10));
        assertTrue(Host.waitFor(() -> "已签到".equals(text(row(list, 0), R.id.tv_sign)), 10));
        // The first sign-in pays 100 coins on the server.
        assertEquals("100", coins(user));
        // The dialog button leads to the extra video payment, which raises the balance from 100 to
        // 200.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_sign_tv_button));
        assertTrue(Host.waitFor(() -> ShadowDialog.getLatestDialog() instanceof HintFullAwardDialog, 10));
        assertEquals("200", coins(user));
    }

    /** Once signed today, the sign button opens the calendar instead of signing again. */
    @Test
    public void signButtonOpensCalendarWhenSignedToday() throws Exception {
        UserInfo user = login();
        post("/wszs/task/dailySign", "token", user.getToken());
        RecyclerView list = welfare();
        assertTrue(Host.waitFor(() -> "已签到".equals(text(row(list, 0), R.id.tv_sign)), 10));
        tap(row(list, 0).findViewById(R.id.tv_sign));
        assertEquals(SignActivity.class.getName(), Host.nextStarted(5).getComponent().getClassName());
        // The second tap did not sign again, so the balance stays at 100.
        assertEquals("100", coins(user));
    }

    @Test
    public void missedDayIsRepairedFromSignCalendar() throws Exception {
        UserInfo user = login();
        // Moving the registration back 3 days makes those days count as missed; after signing
        // today the row offers 3 repairs.
        registeredDaysAgo(user.getToken(), 3);
        post("/wszs/task/dailySign", "token", user.getToken());
        RecyclerView list = welfare();
        assertTrue(Host.waitFor(() -> row(list, 0).findViewById(R.id.tv_repair_sign).getVisibility() == View.VISIBLE, 10));
        assertEquals("可补签3天", text(row(list, 0), R.id.tv_award_gold));
        tap(row(list, 0).findViewById(R.id.tv_repair_sign));
        Intent calendar = Host.nextStarted(5);
        SignActivity sign = Host.start(SignActivity.class, calendar);
        RecyclerView days = sign.findViewById(R.id.ac_sign_rcy);
        // Row 9 of the calendar is expected to carry the missed mark, and it may not be laid out
        // yet, so it is polled for both.
        assertTrue(Host.waitFor(() -> row(days, 9) != null && row(days, 9).findViewById(R.id.iv_miss).getVisibility() == View.VISIBLE, 10));
        tap(row(days, 9));
        assertTrue(Host.waitFor(() -> row(days, 9).findViewById(R.id.iv_miss).getVisibility() == View.GONE, 10));
        // After one day is repaired, the streak is 2: the repaired day plus today.
        assertEquals("已连续签到2天", text(sign.getWindow().getDecorView(), R.id.ac_sign_tv_days));
    }

    @Test
    public void finishedTaskAwardIsClaimed() throws Exception {
        UserInfo user = login();
        // Builds another number from the user's mobile: a leading 1, digits 1 to 9 kept, and a
        // final 9. For example "13512345678" becomes "1" + "351234567" + "9", so "13512345679". It
        // equals the user's own mobile only when that already ends in 9.
        String phone = "1" + user.getMobile().substring(1, 10) + "9";
        // A code of type "3" is requested first, because the binding call checks the code the
        // backend issued for this phone.
        post("/wszs/user/getSignVeCode", "mobile", phone, "type", "3");
        // Binding with type "2" and the phone marks the bind-phone task done on the server.
        post("/wszs/user/bindingMobileOrWX", "token", user.getToken(), "type", "2", "mobile", phone, "veCode", Backend.start().code(phone));
        RecyclerView list = welfare();
        // Taps only when the button shows the claim text and task 11 in the bound list is done but
        // unclaimed; otherwise the tap could land on a stale list.
        tapIn(list, 1, v -> v.getId() == R.id.tv_welfare_item_bind_phone_button && Host.showing("领取奖励").test(v) && claimable(list, 11));
        // The poll for the task to disappear also gives the claim request time to finish, so the
        // balance is read afterwards; 300 is the expected total after the claim.
        boolean hidden = Host.waitFor(() -> Host.find(row(list, 1), Host.showing("绑定手机号")) == null, 10);
        assertEquals("300", coins(user));
        assertTrue(hidden);
    }

    @Test
    public void unfinishedTasksLeadToWhereTheyAreDone() throws Exception {
        login();
        RecyclerView list = welfare();
        // Waits for the new-user tasks and for row 3, because their buttons do nothing until the
        // tasks answer arrives.
        assertTrue(Host.waitFor(() -> tasksShown(list, 1) && row(list, 3) != null, 10));
        tapIn(list, 1, Host.showing("去提现"));
        assertEquals(WithDrawActivity.class.getName(), Host.nextStarted(5).getComponent().getClassName());
        tap(row(list, 3).findViewById(R.id.tv_welfare_item_daily_read_button));
        // The reading button switches MainActivity to tab 0 instead of starting a screen.
        assertEquals(0, MainActivity.mainActivity.getCurrentPosition());
    }

    // the H5 task opens TaskWebActivity with its page under its name
    @Test
    public void h5TaskOpensItsPage() throws Exception {
        login();
        RecyclerView list = welfare();
        assertTrue(Host.waitFor(() -> tasksShown(list, 2), 10));
        // Row 2 is the limited-time section, where the H5 task sits.
        tapIn(list, 2, Host.showing("去领取"));
        TaskWebActivity page = Host.start(TaskWebActivity.class, Host.nextStarted(5));
        assertEquals("特惠专区", text(page.getWindow().getDecorView(), R.id.ac_common_web_tv_title));
        String url = shadowOf((WebView) page.findViewById(R.id.ac_common_web_view)).getLastLoadedUrl();
        // The loaded address is opened directly, not rewritten as in WebJobsTest, so it must
        // already point at a reachable server.
        try (Scanner html = new Scanner(new URL(url).openStream(), "UTF-8")) {
            assertTrue(html.useDelimiter("\\A").next().contains("<h3>特惠专区</h3>"));
        }
    }

    /** Coming back from the market counts the rating task done, ready to claim. */
    @Test
    public void ratingTaskIsReportedWhenMarketReturns() throws Exception {
        login();
        RecyclerView list = welfare();
        assertTrue(Host.waitFor(() -> tasksShown(list, 1), 10));
        tapIn(list, 1, Host.showing("去评分"));
        Intent market = Host.nextStarted(5);
        // The market link is built from the app's own package name.
        assertEquals("market://details?id=" + list.getContext().getPackageName(), market.getDataString());
        // The result is sent back to MainActivity with code 0 and no data, so only the return
        // itself marks the task as reported.
        shadowOf(MainActivity.mainActivity).receiveResult(market, 0, null);
        assertTrue(Host.waitFor(() -> "领取奖励".equals(text(row(list, 1), R.id.tv_welfare_item_grade_app_button)), 10));
    }

    // ---------- helpers ----------

    private static RecyclerView welfare() throws Exception {
        // tab opens tab 3 and returns its WelfareFragment; the list lives in that fragment's view.
        return tab(3, WelfareFragment.class).getView().findViewById(R.id.fm_welfare_rcy);
    }

    /** The item view at an adapter position, scrolled into view; null while it is not laid out. */
    private static View row(RecyclerView list, int position) {
        // scrollToPosition only requests a scroll; the idle on the next line runs the layout pass
        // so the holder exists.
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }

    /**
     * Taps the view in the row at position as the settled screen shows it: each answer of the app's two refreshes
     * can bind a row into a new view, so the view is looked up after the frames, and touched with none between,
     * once no row change is running (until then the row's earlier view, fading out on top, takes the touch).
     */
    private static void tapIn(RecyclerView list, int position, Predicate<View> p) throws Exception {
        // A one-element array holds the found view, because the lambda cannot assign a local
        // variable.
        View[] v = new View[1];
        assertTrue(Host.waitFor(() -> {
            Host.settle(list.getRootView());
            RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(position);
            // v[0] is assigned inside the condition, and only after the list has stopped animating
            // and the holder exists.
            return !list.isAnimating() && row != null && (v[0] = Host.find(row.itemView, p)) != null;
        }, 10));
        Host.touch(v[0]);
    }

    /** Whether the section at position (new-user 1, limited-time 2) holds the user's tasks yet; until their answer arrives its buttons do nothing. */
    private static boolean tasksShown(RecyclerView list, int position) {
        try {
            if (row(list, position) == null) return false;
            Object section = list.findViewHolderForAdapterPosition(position);
            // Reads the holder's private mTasks field; if the field is renamed, the test fails
            // here with an IllegalStateException.
            Field tasks = section.getClass().getDeclaredField("mTasks");
            tasks.setAccessible(true);
            // The field stays null until the tasks answer is bound.
            return tasks.get(section) != null;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Whether the task the section's button sends is done but unclaimed. A later task-list answer puts fresh tasks
     * (count 0) under the shown "领取奖励" until the user's tasks come again; tapIn touches with no frame between.
     */
    @SuppressWarnings("unchecked")
    private static boolean claimable(RecyclerView list, int id) {
        try {
            Field tasks = NewPeopleViewHolder.class.getDeclaredField("mTasks");
            tasks.setAccessible(true);
            List<TasksInfoBean> all = (List<TasksInfoBean>) tasks.get(list.findViewHolderForAdapterPosition(1));
            for (TasksInfoBean t : all == null ? Collections.<TasksInfoBean>emptyList() : all) {
                // For example, count 1, target 1 and not complete gives true, while the fresh
                // tasks with count 0 give false even when the count equals the target.
                if (t.getId() == id) return !t.isComplete() && t.getCount() > 0 && t.getCount() == t.getTargetCount();
            }
            // If the id is absent or the list is null, the result is false and tapIn keeps
            // polling.
            return false;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String coins(UserInfo user) throws Exception {
        // The MineJobsTest post returns the answer as a map, and "num" is read as a String.
        return (String) ((Map<?, ?>) post("/wszs/task/getUserAward", "token", user.getToken(), "type", "1").get("data")).get("num");
    }

    /** Moves the account's registration back, as the backend replacement has no call for it. */
    private static void registeredDaysAgo(String token, int days) throws Exception {
        Object server = Backend.start();
        // The backend keeps its users in a private map keyed by token, which is reached here by
        // reflection.
        Field users = server.getClass().getDeclaredField("byToken");
        users.setAccessible(true);
        Object user = ((Map<?, ?>) users.get(server)).get(token);
        Field created = user.getClass().getDeclaredField("createTime");
        created.setAccessible(true);
        // Subtracts whole days in milliseconds; for example 3 days gives 3 × 86,400,000 =
        // 259,200,000.
        created.setLong(user, created.getLong(user) - days * 86_400_000L);
    }
}

/*
 * Robolectric tests for rewards and payouts: sharing, video and daily red packets, earnings, cash
 * withdrawal, payout accounts, invite codes, reward videos and buying ad-free time with coins.
 * Tests set up state on the local backend with post, drive screens that Host starts, and read
 * balances back with award (1 for coins, 2 for cash). welfareTab logs in, starts MainActivity,
 * waits for the channel preference, sets the red-packet switch and only then selects tab 3. login
 * combines a microsecond clock with a static counter, so logins made in quick succession still get
 * different numbers. click idles the main looper after every click, so each tap in a sequence is
 * taken.
 */
package com.fenvora.qynovels.ui.welfare;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.fenvora.qynovels.Backend;
import com.fenvora.qynovels.Host;
import com.fenvora.qynovels.R;
import com.fenvora.qynovels.constant.ADConstants;
import com.fenvora.qynovels.constant.Constant;
import com.fenvora.qynovels.dialog.DrawCoinDialog;
import com.fenvora.qynovels.dialog.LookVideoGetGoldAwardDialog;
import com.fenvora.qynovels.dialog.ShareDialog;
import com.fenvora.qynovels.dialog.WelfareLookVideoDialog;
import com.fenvora.qynovels.manager.AdManager;
import com.fenvora.qynovels.manager.UserManager;
import com.fenvora.qynovels.ui.login.bean.UserInfo;
import com.fenvora.qynovels.ui.main.activity.MainActivity;
import com.fenvora.qynovels.ui.read.activity.AdVideoActivity;
import com.fenvora.qynovels.ui.welfare.activity.ConvertActivity;
import com.fenvora.qynovels.ui.welfare.activity.FreeAdActivity;
import com.fenvora.qynovels.ui.welfare.activity.InviteFriendActivity;
import com.fenvora.qynovels.ui.welfare.activity.MineEarningsActivity;
import com.fenvora.qynovels.ui.welfare.activity.RecordNewDetailActivity;
import com.fenvora.qynovels.ui.welfare.activity.WithDrawActivity;
import com.fenvora.qynovels.ui.welfare.activity.WithDrawDetailActivity;
import com.fenvora.qynovels.ui.welfare.activity.ZhifubaoAccountActivity;
import com.fenvora.qynovels.ui.welfare.activity.ZhifubaoAccountInfoActivity;
import com.fenvora.qynovels.ui.welfare.bean.UserBindingZhifubaoBean;
import com.fenvora.qynovels.utils.SharedPreferencesUtil;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Calendar;
import java.util.List;
import java.util.Scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Sharing, video and daily red packets, earnings, withdrawals, invite codes, reward videos, ad-free coins. */
@RunWith(RobolectricTestRunner.class)
public class WelfareMoneyJobsTest {

    @Test
    public void shareToWeChatReportsShareTaskAndPaysItsCoins() throws Exception {
        // false keeps the video red-packet dialog from opening over the list.
        MainActivity a = welfareTab(false);
        RecyclerView list = a.findViewById(R.id.fm_welfare_rcy);
        // Row 4 holds the share button; the scroll is only requested, so the next poll retries
        // until the button exists.
        list.scrollToPosition(4);
        // tap returns false while the button is missing, which makes waitFor try again.
        assertTrue(Host.waitFor(() -> tap(a, R.id.tv_welfare_item_share_button) && ShadowDialog.getLatestDialog() instanceof ShareDialog, 10));
        Host.tap(Host.text(ShadowDialog.getLatestDialog(), "微信好友"));
        // The share task pays 30 coins even though the share itself fails, as the toast shows.
        assertTrue(Host.waitFor(() -> "30".equals(award(1)), 10));
        assertEquals("您还未安装微信客户端", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void welfareTabVideoRedPacketPaysCoins() throws Exception {
        Host.app();
        // Removing the next-time stamp lets the red-packet offer appear right away.
        SharedPreferencesUtil.getInstance().remove(Constant.LOOK_VIDEO_GET_GOLD_NEXT_TIME);
        // true turns on the red-packet switch, so the dialog opens with the tab.
        MainActivity a = welfareTab(true);
        assertTrue(Host.waitFor(() -> ShadowDialog.getLatestDialog() instanceof WelfareLookVideoDialog, 10));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_open_red_packet));
        assertTrue(Host.waitFor(() -> ShadowDialog.getLatestDialog() instanceof LookVideoGetGoldAwardDialog, 10));
        assertEquals("+ 20金币", text(ShadowDialog.getLatestDialog().findViewById(R.id.tv_content)));
        assertEquals("20", award(1));
        // The date of the last payment is stored as today's day of the year.
        assertEquals(Calendar.getInstance().get(Calendar.DAY_OF_YEAR), SharedPreferencesUtil.getInstance().getInt(Constant.LOOK_VIDEO_GET_GOLD_DATE, -1));
    }

    @Test
    public void dailyRedPacketDoubledByVideoIsPaid() throws Exception {
        MainActivity a = welfareTab(false);
        assertTrue(Host.waitFor(() -> tap(a, R.id.tv_welfare_item_get_code_button) && ShadowDialog.getLatestDialog() instanceof DrawCoinDialog, 10));
        Dialog d = ShadowDialog.getLatestDialog();
        TextView amount = d.findViewById(R.id.rollingTextView);
        // The offer is read from the dialog rather than fixed, so the doubled value is checked
        // against what was shown; an offer of 25 expects 50.
        int offer = Integer.parseInt(text(amount));
        click(d.findViewById(R.id.dialog_coin_iv_double_click));
        // The rolling text changes after the click, so it is polled.
        assertTrue(Host.waitFor(() -> text(amount).equals("" + offer * 2), 10));
        click(d.findViewById(R.id.dialog_coin_tv_commit));
        assertTrue(Host.waitFor(() -> ("" + offer * 2).equals(award(1)), 10));
    }

    @Test
    public void earningsShowCoinsRecordsAndCashAndOpenWithdraw() throws Exception {
        String token = login();
        post("/wszs/task/dailySign", "token=" + token);
        // The screen is started with the "tab" extra set to 1.
        MineEarningsActivity a = Host.start(MineEarningsActivity.class, new Intent().putExtra("tab", 1));
        RecyclerView list = a.findViewById(R.id.ac_mine_earnings_rcy);
        // 100 is the coin payment from the sign-in above, and the list must hold three items
        // before rows are read.
        assertTrue(Host.waitFor(() -> "100".equals(text(a.findViewById(R.id.tv_coin_yue))) && list.getAdapter().getItemCount() == 3, 10));
        list.scrollToPosition(1);
        assertTrue(Host.waitFor(() -> "签到奖励".equals(text(a.findViewById(R.id.tv_text))), 5));
        assertEquals("+100金币", text(a.findViewById(R.id.tv_amount)));
        list.scrollToPosition(0);
        // Switches to the cash view, which shows 0.00 because no cash has been earned.
        click(a.findViewById(R.id.ac_mine_earnings_tv_yue));
        assertTrue(Host.waitFor(() -> "0.00".equals(text(a.findViewById(R.id.tv_yue))), 5));
        click(a.findViewById(R.id.tv_draw_money));
        Intent next = Host.nextStarted(5);
        assertEquals(WithDrawActivity.class.getName(), next.getComponent().getClassName());
        // The withdrawal screen must get the cash type; without the extra, getIntExtra would
        // return the default 0 here.
        assertEquals(AwardType.XIANJIN.getType(), next.getIntExtra("type", 0));
    }

    @Test
    public void cashIsWithdrawnToTheBoundAccountAndListed() throws Exception {
        // invitedOnce leaves the user with 1.00 in cash.
        String token = invitedOnce();
        // The payout account is bound directly on the backend, so the screen finds it on load.
        post("/wszs/user/saveUserBinding", "token=" + token + "&name=张三&id_card=110101199001011234&phone=13912345678");
        WithDrawActivity a = Host.start(WithDrawActivity.class, new Intent().putExtra("type", AwardType.XIANJIN.getType()));
        assertTrue(Host.waitFor(() -> text(a.findViewById(R.id.ac_with_draw_tv_account)).contains("13912345678")
                && text(a.findViewById(R.id.ac_with_draw_tv_yue)).equals("余额：1.00元"), 10));
        RecyclerView values = a.findViewById(R.id.ac_with_draw_rcy);
        assertTrue(Host.waitFor(() -> values.getChildCount() > 0, 5));
        // The first value row is the 1 yuan amount, as the button text then shows.
        Host.tap(values.getChildAt(0).findViewById(R.id.item_with_draw_value));
        assertEquals("立即提现1元", text(a.findViewById(R.id.ac_with_draw_tv_commit)));
        click(a.findViewById(R.id.ac_with_draw_tv_commit));
        // The balance goes from 1.00 to 0.00 after withdrawing 1.
        assertTrue(Host.waitFor(() -> text(a.findViewById(R.id.ac_with_draw_tv_yue)).equals("余额：0.00元"), 10));
        assertEquals("提现申请已提交，预计1-3个工作日到账", ShadowToast.getTextOfLatestToast());
        click(a.findViewById(R.id.my_toolbar_right));
        WithDrawDetailActivity detail = Host.start(WithDrawDetailActivity.class, Host.nextStarted(5));
        RecyclerView records = detail.findViewById(R.id.ac_with_draw_detail_rcy);
        assertTrue(Host.waitFor(() -> records.getAdapter().getItemCount() == 1, 10));
        Host.text(detail, "现金提现1元");
    }

    // withdrawing needs a chosen amount, a bound account and enough balance
    @Test
    public void withdrawIsRefusedWithoutAmountAccountOrBalance() throws Exception {
        String token = login();
        WithDrawActivity a = Host.start(WithDrawActivity.class, new Intent().putExtra("type", AwardType.XIANJIN.getType()));
        RecyclerView values = a.findViewById(R.id.ac_with_draw_rcy);
        // The screen offers 4 amounts; the test waits until at least one row is laid out.
        assertTrue(Host.waitFor(() -> values.getAdapter().getItemCount() == 4 && values.getChildCount() > 0, 10));
        click(a.findViewById(R.id.ac_with_draw_tv_commit));
        assertEquals("请选择提现金额", ShadowToast.getTextOfLatestToast());
        // With an amount chosen but no account bound, the screen asks for an account and opens the
        // account screen.
        click(values.getChildAt(0));
        click(a.findViewById(R.id.ac_with_draw_tv_commit));
        assertEquals("请先绑定支付宝账号", ShadowToast.getTextOfLatestToast());
        Intent accounts = Host.nextStarted(5);
        assertEquals(ZhifubaoAccountActivity.class.getName(), accounts.getComponent().getClassName());
        post("/wszs/user/saveUserBinding", "token=" + token + "&name=张三&id_card=110101199001011234&phone=13912345678");
        // The result is sent back as canceled, but the screen still reloads the account that is
        // now bound.
        shadowOf(a).receiveResult(accounts, Activity.RESULT_CANCELED, null);
        assertTrue(Host.waitFor(() -> text(a.findViewById(R.id.ac_with_draw_tv_account)).contains("13912345678"), 10));
        click(a.findViewById(R.id.ac_with_draw_tv_commit));
        // The account is bound but a new user has no cash, so the withdrawal is refused for lack
        // of balance.
        assertTrue(Host.waitFor(() -> "余额不足".equals(ShadowToast.getTextOfLatestToast()), 10));
    }

    // the payout account form refuses an incomplete account; a saved one is handed back to the caller
    @Test
    public void payoutAccountIsRefusedIncompleteThenSavedAndReturned() throws Exception {
        String token = login();
        ZhifubaoAccountActivity a = Host.start(ZhifubaoAccountActivity.class, new Intent());
        click(a.findViewById(R.id.ac_zhifubao_account_cardView));
        ZhifubaoAccountInfoActivity form = Host.start(ZhifubaoAccountInfoActivity.class, Host.nextStarted(5));
        View commit = form.findViewById(R.id.ac_add_account_tv_commit);
        // The save button starts disabled with an empty form.
        assertFalse(commit.isEnabled());
        ((EditText) form.findViewById(R.id.et_account)).setText("13912345678");
        ((EditText) form.findViewById(R.id.et_name)).setText("张三");
        ((EditText) form.findViewById(R.id.et_phone)).setText("13912345678");
        // With three of the four fields filled the button stays disabled; the ID card field
        // completes it.
        assertFalse(commit.isEnabled());
        ((EditText) form.findViewById(R.id.et_idCard)).setText("110101199001011234");
        assertTrue(commit.isEnabled());
        click(commit);
        assertTrue(Host.waitFor(() -> "13912345678".equals(text(a.findViewById(R.id.ac_zhifubao_account_tv_account))), 10));
        // After saving, the form closes and the list screen shows the account.
        assertTrue(form.isFinishing());
        assertTrue(post("/wszs/user/showUserBinding", "token=" + token).contains("张三"));
        click(a.findViewById(R.id.ac_zhifubao_account_cardView));
        // Tapping the saved card hands the account back to the caller with RESULT_OK.
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        assertEquals("13912345678", ((UserBindingZhifubaoBean) shadowOf(a).getResultIntent().getSerializableExtra("data")).getPhone());
    }

    @Test
    public void inviterCodeIsBoundAndShown() throws Exception {
        // The first login is the inviter; its name is read from getUserInfo for the check below.
        String inviter = json(post("/wszs/user/getUserInfo", "token=" + login())).get("data").getAsJsonObject().get("name").getAsString();
        // inviteCode uses the current login, so it must run before the second login replaces it.
        String code = inviteCode();
        login();
        // Removes the local "already bound" flag so the screen shows the code input.
        SharedPreferencesUtil.getInstance().remove("binding_invite_code");
        InviteFriendActivity a = Host.start(InviteFriendActivity.class, new Intent());
        ((EditText) a.findViewById(R.id.ac_invite_et)).setText(code);
        click(a.findViewById(R.id.ac_invite_button));
        assertTrue(Host.waitFor(() -> a.findViewById(R.id.ac_invite_binding_state_ll).getVisibility() == View.VISIBLE, 10));
        assertTrue(text(a.findViewById(R.id.ac_invite_tv_invite_name)).contains(inviter));
        assertEquals("获得现金红包0.50元", text(a.findViewById(R.id.ac_invite_tv_money)));
        assertTrue(SharedPreferencesUtil.getInstance().getBoolean("binding_invite_code", false));
        // The invitee receives 0.50 in cash.
        assertEquals("0.50", award(2));
    }

    // an unknown code is refused with the server's reason and the input stays open
    @Test
    public void unknownInviterCodeIsRefused() throws Exception {
        login();
        InviteFriendActivity a = Host.start(InviteFriendActivity.class, new Intent());
        ((EditText) a.findViewById(R.id.ac_invite_et)).setText("NO-SUCH-CODE");
        click(a.findViewById(R.id.ac_invite_button));
        assertTrue(Host.waitFor(() -> "邀请码不存在".equals(ShadowToast.getTextOfLatestToast()), 10));
        assertEquals(View.VISIBLE, a.findViewById(R.id.ac_invite_import_red_code_ll).getVisibility());
        // The input stays open and the button stays enabled, so the user can try again.
        assertTrue(a.findViewById(R.id.ac_invite_button).isEnabled());
    }

    @Test
    public void rewardVideoGivesHalfAnHourWithoutAds() throws Exception {
        Host.app();
        // Clearing the stamp makes isFreeAd false at the start.
        SharedPreferencesUtil.getInstance().remove("FREE_AD_TIMES");
        assertFalse(AdManager.getInstance().isFreeAd());
        // free set to true asks the video for ad-free time.
        AdVideoActivity a = rewardVideo(102, true);
        assertTrue(Host.waitFor(a::isFinishing, 10));
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        assertTrue(AdManager.getInstance().isFreeAd());
    }

    // the listening video unlocks speech for an hour and, not asked to, gives no ad-free time
    @Test
    public void listeningVideoStampsSpeechUnlockOnly() throws Exception {
        Host.app();
        // Records the time and the current ad-free stamp, so the test can show the stamp is left
        // unchanged.
        long before = System.currentTimeMillis(), freeAd = SharedPreferencesUtil.getInstance().getLong("FREE_AD_TIMES");
        AdVideoActivity a = rewardVideo(104, false);
        assertTrue(Host.waitFor(a::isFinishing, 10));
        // The speech stamp is written at or after the recorded time.
        assertTrue(SharedPreferencesUtil.getInstance().getLong("FREE_SPEECH_TIMES") >= before);
        assertEquals(freeAd, SharedPreferencesUtil.getInstance().getLong("FREE_AD_TIMES"));
    }

    @Test
    public void coinsBuyAnAdFreeHourFromTheRecordScreen() throws Exception {
        String token = login();
        // The login award gives the 500 checked next.
        post("/wszs/task/getLoginAwawrd", "token=" + token);
        RecordNewDetailActivity record = Host.start(RecordNewDetailActivity.class, new Intent().putExtra("title", "明细"));
        assertTrue(Host.waitFor(() -> "500".equals(text(record.findViewById(R.id.my_record))), 10));
        Intent[] next = new Intent[1];
        // The tap is retried until the header view exists and the started Intent carries a
        // non-empty "data" list.
        assertTrue(Host.waitFor(() -> tap(record, R.id.head_free_ad) && (next[0] = shadowOf(record).getNextStartedActivity()) != null
                && !((List<?>) next[0].getSerializableExtra("data")).isEmpty(), 10));
        FreeAdActivity shop = Host.start(FreeAdActivity.class, next[0]);
        assertTrue(Host.waitFor(() -> "500".equals(text(shop.findViewById(R.id.tv_number_yuanbao))), 10));
        RecyclerView options = shop.findViewById(R.id.ac_free_ad_rcy);
        assertTrue(Host.waitFor(() -> options.getAdapter().getItemCount() == 4 && options.getChildCount() > 0, 5));
        assertEquals("免广告1小时", text(options.getChildAt(0).findViewById(R.id.item_free_ad_tv_title)));
        click(options.getChildAt(0).findViewById(R.id.item_free_ad_tv_button));
        ConvertActivity convert = Host.start(ConvertActivity.class, Host.nextStarted(5));
        Host.text(convert, "兑换1小时");
        click(convert.findViewById(R.id.rl_convert_confirm));
        assertEquals("确定使用元宝兑换免广告时长吗？", text(ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_content)));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm));
        assertTrue(Host.waitFor(convert::isFinishing, 10));
        assertEquals("兑换成功", ShadowToast.getTextOfLatestToast());
        assertTrue(AdManager.getInstance().isFreeAd());
        // 500 − 100 = 400 after buying one hour.
        assertTrue(Host.waitFor(() -> "400".equals(text(shop.findViewById(R.id.tv_number_yuanbao))), 10));
    }

    // ---- helpers: the host's side (a signed-in user, the backend's answers) ----

    private static int users;

    /** Signs a new user in through the backend's SMS login and stores it as the app's login does; returns the token. */
    private static String login() throws Exception {
        Host.app();
        // The mobile is 136, then two zero-padded 4-digit parts: the microsecond clock mod 10000
        // and the counter mod 10000. For example 5678 and 3 give "13656780003". The counter keeps
        // back-to-back logins, such as the two in invitedOnce, on different numbers.
        String mobile = String.format("136%04d%04d", (System.nanoTime() / 1000) % 10000, ++users % 10000);
        post("/wszs/user/getSignVeCode", "mobile=" + mobile);
        String r = post("/wszs/user/loginByVeCode", "mobile=" + mobile + "&veCode=" + Backend.start().code(mobile));
        UserManager.getInstance().setUserInfo(new Gson().fromJson(json(r).get("data"), UserInfo.class));
        return UserManager.getInstance().getToken(Host.app());
    }

    private static String inviteCode() throws Exception {
        // Uses the token of whichever user was stored last.
        return json(post("/wszs/invitation/getInvitationInfo", "token=" + UserManager.getInstance().getToken(Host.app())))
                .get("data").getAsJsonObject().get("invitation_code").getAsString();
    }

    /** Logs in a user whose code one friend has entered: 1.00 yuan cash. */
    private static String invitedOnce() throws Exception {
        String token = login();
        String code = inviteCode();
        String friend = login();
        // The friend enters the first user's code, which is what earns the inviter the cash.
        post("/wszs/invitation/bandingInvitationCode", "token=" + friend + "&invitation_code=" + code);
        // The friend's login replaced the stored user, so the inviter is stored again to match the
        // token that is returned.
        UserManager.getInstance().setUserInfo(new Gson().fromJson(json(post("/wszs/user/getUserInfo", "token=" + token)).get("data"), UserInfo.class));
        return token;
    }

    private static MainActivity welfareTab(boolean videoRedPacket) throws Exception {
        login();
        MainActivity a = Host.start(MainActivity.class, new Intent());
        // Waits for the channel preference written during startup; the result is not asserted.
        Host.waitFor(() -> SharedPreferencesUtil.getInstance().getString(ADConstants.APP_SOURCE_CHANNEL) != null, 10);
        // The switch is written after start but before the switch to tab 3, which is where it is
        // read.
        SharedPreferencesUtil.getInstance().putBoolean(ADConstants.WELFARE_CENTER_RED_PACKET_SWITCH, videoRedPacket);
        a.setCurrentItem(3);
        return a;
    }

    private static AdVideoActivity rewardVideo(int code, boolean free) throws Exception {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        AdVideoActivity.startActivity(caller, "看视频", code, free);
        // The Intent sent by the caller is taken from its shadow and used to build the video
        // screen.
        return Host.start(AdVideoActivity.class, shadowOf(caller).getNextStartedActivity());
    }

    /** A tap, then the main looper runs so ButterKnife takes the next tap. */
    private static void click(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static boolean tap(Activity a, int id) {
        View v = a.findViewById(id);
        // A missing view is not clicked, and the false result lets callers poll.
        if (v != null) click(v);
        return v != null;
    }

    private static String text(View v) {
        // A missing view gives an empty string, so polling comparisons do not throw.
        return v == null ? "" : ((TextView) v).getText().toString();
    }

    /** The signed-in user's balance as the backend holds it: 1 coins, 2 cash. */
    private static String award(int type) {
        try {
            // Checked exceptions are wrapped so that award can be used inside waitFor lambdas.
            return json(post("/wszs/task/getUserAward", "type=" + type + "&token=" + UserManager.getInstance().getToken(Host.app())))
                    .get("data").getAsJsonObject().get("num").getAsString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static JsonObject json(String s) {
        return new Gson().fromJson(s, JsonObject.class);
    }

    private static String post(String path, String body) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + Backend.start().port() + path).openConnection();
        c.setDoOutput(true);
        try (OutputStream o = c.getOutputStream()) {
            o.write(body.getBytes("UTF-8"));
        }
        // The whole answer body is read at once with the "\\A" delimiter.
        try (InputStream in = c.getInputStream()) {
            return new Scanner(in, "UTF-8").useDelimiter("\\A").next();
        }
    }
}

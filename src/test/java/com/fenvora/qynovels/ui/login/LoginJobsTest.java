/*
 * Drives the login screens under Robolectric against the test server named by the qynovels.server
 * property: the chooser, WeChat answers, SMS-code and password login, registration, profile
 * editing, password reset, invite codes, phone binding and device registration. setUp and tearDown
 * clear the stored user and the invite preferences, so each test begins logged out. Screens are
 * filled through type and click; askCode waits for the code-sent toast before code reads the
 * server's code for that number. post checks outcomes directly on the server, and weChatAnswer
 * stands in for WeChat by sending its response bundle to WXEntryActivity.
 */
package com.fenvora.qynovels.ui.login;

import android.app.Activity;
import android.app.Application;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.fenvora.qynovels.Backend;
import com.fenvora.qynovels.Host;
import com.fenvora.qynovels.R;
import com.fenvora.qynovels.manager.UserManager;
import com.fenvora.qynovels.manager.WeChatManager;
import com.fenvora.qynovels.ui.login.activity.BindPassWordActivity;
import com.fenvora.qynovels.ui.login.activity.BindPhoneActivity;
import com.fenvora.qynovels.ui.login.activity.EditProfileActivity;
import com.fenvora.qynovels.ui.login.activity.LoginActivity;
import com.fenvora.qynovels.ui.login.activity.RegisterActivity;
import com.fenvora.qynovels.ui.login.activity.WechatLoginActivity;
import com.fenvora.qynovels.ui.mine.activity.AccountManagerActivity;
import com.fenvora.qynovels.utils.DeviceUuidFactory;
import com.fenvora.qynovels.utils.HashUtil;
import com.fenvora.qynovels.utils.SharedPreferencesUtil;
import com.google.gson.Gson;
import com.orange.xiaoshuo.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The login chooser, WeChat and phone login, registration, invites, password and bindings. */
@RunWith(RobolectricTestRunner.class)
public class LoginJobsTest {

    /**
     * Gson turns JSON numbers inside an untyped Map into Double, which is why server codes are
     * compared with 1.0 and 0.0.
     */
    private static final Gson GSON = new Gson();
    /**
     * Counter mixed into phone() so two numbers made within one microsecond still differ.
     */
    private static int sSeq;
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = Host.app();
        // the app's preference singleton outlives a test's Application: start each test logged out
        UserManager.getInstance().clearUserInfo(app);
        // Removing the invite preferences keeps an invite code stored by one test from being bound
        // in the next.
        SharedPreferencesUtil.getInstance().remove("invite_code");
        SharedPreferencesUtil.getInstance().remove("is_invite_code");
    }

    @After
    public void tearDown() {
        UserManager.getInstance().clearUserInfo(app);
    }

    @Test
    public void chooserOpensPhoneLogin() throws Exception {
        // Started with a null intent, as the screen needs no extras.
        WechatLoginActivity chooser = Host.start(WechatLoginActivity.class, null);
        click(chooser, R.id.ac_login_iv_phone_login);
        assertEquals(LoginActivity.class.getName(), Host.nextStarted(5).getComponent().getClassName());
        // The chooser closes itself once phone login has been started.
        assertTrue(chooser.isFinishing());
    }

    @Test
    public void weChatAnswerRegistersOrLogsInAndClosesChooser() throws Exception {
        WechatLoginActivity chooser = Host.start(WechatLoginActivity.class, null);
        WXEntryActivity entry = weChatAnswer(BaseResp.ErrCode.ERR_OK);
        // Both must hold: the entry screen has closed and a user is stored.
        assertTrue(Host.waitFor(() -> entry.isFinishing() && UserManager.getInstance().isLogin(app), 10));
        // An account made from a WeChat answer gets a name starting with 微信用户.
        assertTrue(UserManager.getInstance().getUserInfo(app).getName().startsWith("微信用户"));
        assertTrue(chooser.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(chooser).getResultCode());
    }

    /** WeChat missing on the phone, or the user cancelling in WeChat, logs nobody in. */
    @Test
    public void weChatLoginRefusedWithoutWeChatOrWhenCancelled() throws Exception {
        WechatLoginActivity chooser = Host.start(WechatLoginActivity.class, null);
        click(chooser, R.id.ac_login_iv_WeChat_login);
        // WeChat is not installed on the Robolectric device, so the WeChat button only shows this
        // toast.
        assertTrue(toast("您还未安装微信客户端"));
        // A cancelled answer carries no authorisation code.
        WXEntryActivity entry = weChatAnswer(BaseResp.ErrCode.ERR_USER_CANCEL);
        assertTrue(toast("已取消微信授权"));
        assertTrue(entry.isFinishing());
        assertFalse(UserManager.getInstance().isLogin(app));
    }

    @Test
    public void phoneCodeLoginCountsDownAndLogsIn() throws Exception {
        String phone = phone();
        LoginActivity login = Host.start(LoginActivity.class, null);
        type(login, R.id.ac_login_edt_phone, phone);
        TextView auth = login.findViewById(R.id.ac_register_tv_auth);
        askCode(login, R.id.ac_register_tv_auth);
        // While counting down the button is disabled and its text ends in s后重发.
        assertFalse(auth.isEnabled());
        assertTrue(auth.getText().toString().endsWith("s后重发"));
        // Sixty seconds of the main looper's clock run the countdown out and enable the button
        // with 重新获取 again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertEquals("重新获取", auth.getText().toString());
        assertTrue(auth.isEnabled());
        type(login, R.id.ac_register_edt_auth, code(phone));
        click(login, R.id.ac_login_iv_agreement);
        click(login, R.id.ac_login_tv_login);
        assertTrue(Host.waitFor(login::isFinishing, 10));
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        assertEquals(phone, UserManager.getInstance().getUserInfo(app).getMobile());
    }

    /** An empty or short number is refused on the phone; a malformed one by the server. */
    @Test
    public void wrongOrEmptyPhoneNumberIsRefused() throws Exception {
        LoginActivity login = Host.start(LoginActivity.class, null);
        TextView auth = login.findViewById(R.id.ac_register_tv_auth);
        click(auth);
        assertTrue(toast("请输入手机号"));
        // Ten digits are refused on the phone, and the button stays enabled because no countdown
        // started.
        type(login, R.id.ac_login_edt_phone, "1380013800");
        click(auth);
        assertTrue(toast("手机号格式不正确"));
        assertTrue(auth.isEnabled());
        // Eleven characters with a letter get past the phone's checks; the server refuses them and
        // records no code.
        type(login, R.id.ac_login_edt_phone, "1380013800x");
        click(auth);
        assertTrue(toast("请输入正确的手机号"));
        assertNull(code("1380013800x"));
    }

    /** Login needs the agreement ticked, a code typed, and the code the server sent. */
    @Test
    public void missingOrWrongCodeIsRefused() throws Exception {
        String phone = phone();
        LoginActivity login = Host.start(LoginActivity.class, null);
        type(login, R.id.ac_login_edt_phone, phone);
        askCode(login, R.id.ac_register_tv_auth);
        click(login, R.id.ac_login_tv_login);
        assertTrue(toast("请先阅读并同意用户协议和隐私政策"));
        click(login, R.id.ac_login_iv_agreement);
        click(login, R.id.ac_login_tv_login);
        assertTrue(toast("请输入验证码"));
        // Types whichever of 000000 and 111111 is not the real code, so the code is always wrong.
        type(login, R.id.ac_register_edt_auth, code(phone).equals("000000") ? "111111" : "000000");
        click(login, R.id.ac_login_tv_login);
        assertTrue(toast("验证码错误"));
        assertFalse(login.isFinishing());
        assertFalse(UserManager.getInstance().isLogin(app));
    }

    @Test
    public void registerWithPasswordThenEditProfile() throws Exception {
        String phone = phone();
        RegisterActivity register = Host.start(RegisterActivity.class, null);
        type(register, R.id.ac_register_edt_phone, phone);
        askCode(register, R.id.ac_register_tv_auth);
        type(register, R.id.ac_register_edt_auth, code(phone));
        type(register, R.id.ac_register_edt_password, "abc12345");
        click(register, R.id.ac_register_iv_agreement);
        click(register, R.id.ac_register_tv_register);
        // Registration starts EditProfileActivity with the number as the phone extra, and the
        // register screen finishes.
        Intent edit = Host.nextStarted(10);
        assertEquals(EditProfileActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals(phone, edit.getStringExtra("phone"));
        assertTrue(Host.waitFor(register::isFinishing, 10));
        EditProfileActivity profile = Host.start(EditProfileActivity.class, edit);
        type(profile, R.id.ac_edit_profile_edt_name, "新书友");
        click(profile, R.id.ac_edit_profile_tv_commit);
        assertTrue(Host.waitFor(profile::isFinishing, 10));
        assertEquals("新书友", UserManager.getInstance().getUserInfo(app).getName());
        // The server holds the new name as well, read back with the token the app stored.
        assertEquals("新书友", user(UserManager.getInstance().getToken(app)).get("name"));
        // The server accepts a password login with the MD5 of the chosen password.
        assertEquals(1.0, post("/wszs/user/v1/loginByPwd", "mobile", phone, "pwd", HashUtil.getMD5String("abc12345")).get("code"));
    }

    /** A password without digits never reaches the server; a number already registered is refused. */
    @Test
    public void weakPasswordOrTakenNumberIsRefused() throws Exception {
        String phone = phone();
        // The number is registered by code login first, then logged out, so it already exists on
        // the server.
        codeLogin(phone);
        UserManager.getInstance().clearUserInfo(app);
        RegisterActivity register = Host.start(RegisterActivity.class, null);
        type(register, R.id.ac_register_edt_phone, phone);
        askCode(register, R.id.ac_register_tv_auth);
        type(register, R.id.ac_register_edt_auth, code(phone));
        type(register, R.id.ac_register_edt_password, "abcdefgh");
        click(register, R.id.ac_register_iv_agreement);
        click(register, R.id.ac_register_tv_register);
        assertTrue(toast("请输入8-12位字母数字组合密码"));
        // A password with digits passes the phone's check, so this time the server answers and
        // refuses the taken number.
        type(register, R.id.ac_register_edt_password, "abc12345");
        click(register, R.id.ac_register_tv_register);
        assertTrue(toast("该手机号已注册"));
        assertFalse(UserManager.getInstance().isLogin(app));
    }

    @Test
    public void inviterCodeIsBoundAfterLogin() throws Exception {
        String inviter = codeLogin(phone());
        // The inviter's own invitation code is read from the server with the inviter's token.
        Map<?, ?> info = (Map<?, ?>) post("/wszs/invitation/getInvitationInfo", "token", inviter).get("data");
        UserManager.getInstance().clearUserInfo(app);
        // Stored under invite_code while nobody is logged in, so the next login has an invite to
        // bind.
        SharedPreferencesUtil.getInstance().putString("invite_code", (String) info.get("invitation_code"));
        String token = codeLogin(phone());
        // After the invitee logs in the app sets is_invite_code, and the server confirms the
        // invitation for the invitee's token.
        assertTrue(SharedPreferencesUtil.getInstance().getBoolean("is_invite_code"));
        assertEquals(true, post("/wszs/invitation/verifyInvitationState", "token", token).get("data"));
    }

    @Test
    public void forgottenPasswordIsReset() throws Exception {
        String phone = phone();
        // The account is made directly on the server with the old password's MD5, so only the
        // reset goes through the screen.
        post("/wszs/user/getSignVeCode", "mobile", phone, "type", "register");
        post("/wszs/user/v1/register", "mobile", phone, "veCode", code(phone), "pwd", HashUtil.getMD5String("old12345"));
        BindPassWordActivity reset = Host.start(BindPassWordActivity.class, null);
        type(reset, R.id.ac_bind_password_edt_phone, phone);
        askCode(reset, R.id.ac_bind_password_tv_auth);
        type(reset, R.id.ac_bind_password_edt_auth, code(phone));
        type(reset, R.id.ac_bind_password_edt_password, "new12345");
        click(reset, R.id.ac_bind_password_tv_commit);
        assertTrue(Host.waitFor(reset::isFinishing, 10));
        assertTrue(toast("密码修改成功"));
        // After the reset the new password logs in with code 1.0 and the old one gets 0.0.
        assertEquals(1.0, post("/wszs/user/v1/loginByPwd", "mobile", phone, "pwd", HashUtil.getMD5String("new12345")).get("code"));
        assertEquals(0.0, post("/wszs/user/v1/loginByPwd", "mobile", phone, "pwd", HashUtil.getMD5String("old12345")).get("code"));
    }

    @Test
    public void passwordLoginRefusesWrongPasswordAndLogsInWithRightOne() throws Exception {
        String phone = phone();
        post("/wszs/user/getSignVeCode", "mobile", phone, "type", "register");
        post("/wszs/user/v1/register", "mobile", phone, "veCode", code(phone), "pwd", HashUtil.getMD5String("abc12345"));
        LoginActivity login = Host.start(LoginActivity.class, null);
        type(login, R.id.ac_login_edt_phone, phone);
        type(login, R.id.ac_login_edt_password, "abc54321");
        Host.tap(login.findViewById(R.id.ac_login_iv_password));
        Host.tap(login.findViewById(R.id.ac_login_iv_agreement));
        Host.tap(Host.text(login, "登录"));
        // A wrong password leaves the screen open and nobody logged in, so the same screen is
        // reused for the right one.
        assertTrue(toast("手机号或密码错误"));
        assertFalse(UserManager.getInstance().isLogin(app));
        type(login, R.id.ac_login_edt_password, "abc12345");
        Host.tap(Host.text(login, "登录"));
        assertTrue(Host.waitFor(login::isFinishing, 10));
        assertEquals(phone, UserManager.getInstance().getUserInfo(app).getMobile());
    }

    @Test
    public void accountManagerShowsBindingsAndBindsPhone() throws Exception {
        weChatLogin();
        String phone = phone();
        // Built with a controller so the screen can be paused and resumed after the binding,
        // making it show the bindings again.
        ActivityController<AccountManagerActivity> controller = Robolectric.buildActivity(AccountManagerActivity.class).setup();
        AccountManagerActivity account = controller.get();
        TextView wx = account.findViewById(R.id.ac_account_manage_tv_bind_we_chat);
        TextView mobile = account.findViewById(R.id.ac_account_manage_tv_bind_phone);
        assertTrue(Host.waitFor(() -> wx.getText().toString().startsWith("微信用户"), 10));
        // The account from a WeChat login has no phone yet, so the phone line offers to bind.
        assertEquals("去绑定", mobile.getText().toString());
        click(account, R.id.ac_account_manage_bind_phone);
        Intent next = Host.nextStarted(5);
        assertEquals(BindPhoneActivity.class.getName(), next.getComponent().getClassName());
        BindPhoneActivity bind = Host.start(BindPhoneActivity.class, next);
        type(bind, R.id.ac_bind_phone_edt_phone, phone);
        askCode(bind, R.id.ac_bind_phone_tv_auth);
        type(bind, R.id.ac_bind_phone_edt_auth, code(phone));
        click(bind, R.id.ac_bind_phone_tv_commit);
        assertTrue(Host.waitFor(bind::isFinishing, 10));
        // Pausing and resuming the screen must bring the newly bound number onto the phone line.
        controller.pause().resume();
        assertTrue(Host.waitFor(() -> phone.contentEquals(mobile.getText()), 10));
    }

    /** This phone's WeChat account, once it has an account of its own, cannot be bound to another. */
    @Test
    public void weChatOfAnotherAccountIsNotBound() throws Exception {
        weChatLogin();
        UserManager.getInstance().clearUserInfo(app);
        // A second account, made by phone, receives the WeChat answer next.
        String token = codeLogin(phone());
        WXEntryActivity entry = weChatAnswer(BaseResp.ErrCode.ERR_OK);
        assertTrue(toast("该微信已绑定其他账号"));
        assertTrue(Host.waitFor(entry::isFinishing, 5));
        // The phone account's WeChat name stays empty on the server.
        assertEquals("", ((Map<?, ?>) post("/wszs/user/getBindingState", "token", token).get("data")).get("wxName"));
    }

    @Test
    public void weChatLoginRegistersDeviceWithToken() throws Exception {
        weChatLogin();
        String token = UserManager.getInstance().getToken(app);
        // The device uuid the app uses must be what the server stored for the login's token.
        String device = DeviceUuidFactory.getInstance(app).getDeviceUuid().toString();
        assertTrue(Host.waitFor(() -> device.equals(backendDevice(token)), 10));
    }

    @Test
    public void phoneLoginRegistersDeviceWithToken() throws Exception {
        String token = codeLogin(phone());
        String device = DeviceUuidFactory.getInstance(app).getDeviceUuid().toString();
        assertTrue(Host.waitFor(() -> device.equals(backendDevice(token)), 10));
    }

    // ---- helpers ----

    /** What WeChat sends back to the app after an authorisation: the Resp's bundle, sent to WXEntryActivity. */
    private WXEntryActivity weChatAnswer(int errCode) throws Exception {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = errCode;
        // Only a success carries an authorisation code, kept distinct per call with the nanosecond
        // clock.
        resp.code = errCode == BaseResp.ErrCode.ERR_OK ? "wx" + System.nanoTime() : null;
        resp.state = "wechat_login";
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.targetClassName = WXEntryActivity.class.getName();
        // The message names the app's WeChat app id.
        args.content = "weixin://sendresp?appid=" + WeChatManager.mAppid;
        args.bundle = bundle;
        // The sending context reports WeChat's package name, so the message is sent as if from
        // WeChat.
        MMessageActV2.send(new ContextWrapper(app) {
            @Override
            public String getPackageName() {
                return "com.tencent.mm";
            }
        }, args);
        // The send starts WXEntryActivity; the intent it started is used to run that screen.
        return Host.start(WXEntryActivity.class, Host.nextStarted(5));
    }

    private void weChatLogin() throws Exception {
        weChatAnswer(BaseResp.ErrCode.ERR_OK);
        // Waits until the answer has logged a user in, which other tests need before they go on.
        assertTrue(Host.waitFor(() -> UserManager.getInstance().isLogin(app), 10));
    }

    /** Logs in by SMS code through LoginActivity; returns the token. */
    private String codeLogin(String phone) throws Exception {
        LoginActivity login = Host.start(LoginActivity.class, null);
        type(login, R.id.ac_login_edt_phone, phone);
        askCode(login, R.id.ac_register_tv_auth);
        type(login, R.id.ac_register_edt_auth, code(phone));
        click(login, R.id.ac_login_iv_agreement);
        click(login, R.id.ac_login_tv_login);
        assertTrue(Host.waitFor(login::isFinishing, 10));
        return UserManager.getInstance().getToken(app);
    }

    /**
     * Taps 获取验证码 and waits, as the user does, for the app's answer (its toast) before the code is typed:
     * the server holds the code before that answer arrives, and a later toast of it would cover the next one.
     */
    private static void askCode(Activity screen, int button) throws InterruptedException {
        // Toasts are reset first so an earlier 验证码已发送 cannot satisfy the wait.
        ShadowToast.reset();
        click(screen, button);
        assertTrue(toast("验证码已发送"));
    }

    private static String phone() {
        // 1391 plus seven digits of the microsecond clock plus the counter, modulo 10^7 to keep
        // eleven digits: 123456789 µs with counter 1 gives 13913456790.
        return String.format("1391%07d", (System.nanoTime() / 1000 + ++sSeq) % 10000000);
    }

    private static String code(String phone) {
        try {
            // The server returns the code it recorded for the number, or null when none was sent.
            return Backend.start().code(phone);
        } catch (Exception e) {
            // Checked exceptions become IllegalStateException so the helper can be used inside
            // expressions and lambdas.
            throw new IllegalStateException(e);
        }
    }

    private static String backendDevice(String token) {
        try {
            // The device id the server stored for the token, compared in a waiting lambda, hence
            // the unchecked rethrow.
            return Backend.start().device(token);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** A tap, then the main looper runs what it posted (ButterKnife takes no second tap until then). */
    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static boolean toast(String text) throws InterruptedException {
        // Only the latest toast is compared, so a matching toast stops counting once another has
        // appeared.
        return Host.waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()), 10);
    }

    private static Map<?, ?> user(String token) throws Exception {
        // The data object of getUserInfo for the given token.
        return (Map<?, ?>) post("/wszs/user/getUserInfo", "token", token).get("data");
    }

    private static Map<?, ?> post(String path, String... fields) throws Exception {
        FormBody.Builder form = new FormBody.Builder();
        // fields alternate name and value, so their count must be even.
        for (int i = 0; i < fields.length; i += 2) form.add(fields[i], fields[i + 1]);
        Request request = new Request.Builder().url(System.getProperty("qynovels.server") + path).post(form.build()).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            // Parsed into a Map so tests read the code and data fields by name.
            return GSON.fromJson(response.body().string(), Map.class);
        }
    }
}

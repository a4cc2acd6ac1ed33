/*
 * Robolectric tests for the agreement, invite and ad web screens. Each test starts a screen from a
 * bare caller Activity, builds it from the Intent that Host reports, and inspects the WebView's
 * shadow for the loaded address, the registered script object and the link client. Page content is
 * checked by fetching the loaded address again over plain HTTP from the local Backend, whose port
 * comes from Backend.start(). login signs in a fresh user through the backend's SMS-code calls and
 * stores it in UserManager, so that addresses carrying a token can be predicted.
 */
package com.fenvora.qynovels.ui.web;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.widget.TextView;

import com.fenvora.qynovels.Backend;
import com.fenvora.qynovels.Host;
import com.fenvora.qynovels.R;
import com.fenvora.qynovels.manager.UserManager;
import com.fenvora.qynovels.ui.bookstack.bean.BookCaseAdsBean;
import com.fenvora.qynovels.ui.login.bean.UserInfo;
import com.fenvora.qynovels.ui.web.activity.CommonWebActivity;
import com.fenvora.qynovels.ui.web.activity.InviteFriendWebActivity;
import com.fenvora.qynovels.ui.web.activity.WebActivity;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Agreement pages and the H5 screens, with the "android" script bridge and the link rules. */
@RunWith(RobolectricTestRunner.class)
public class WebJobsTest {

    @Test
    public void privacyPolicyLoadsTheAddressTheServerNames() throws Exception {
        // startActivity only sends the Intent from the caller; Host.start then builds the
        // WebActivity from the Intent that Host.nextStarted returns.
        WebActivity.startActivity(caller(), WebActivity.WEB_PRIVACY_TYPE);
        WebActivity a = Host.start(WebActivity.class, Host.nextStarted(5));
        WebView web = a.findViewById(R.id.ac_web_view);
        // The address is set after the screen starts, so the test polls for up to 10 before
        // reading it; reading it at once could give null.
        assertTrue(Host.waitFor(() -> shadowOf(web).getLastLoadedUrl() != null, 10));
        // Page scripts reach the app only through the object registered under the name "android",
        // so the bridge must be attached before the page is loaded.
        assertTrue(shadowOf(web).getJavascriptInterface("android") instanceof WebViewBridge);
        // get reissues the loaded address against the local backend, so this checks what the page
        // serves and not just that an address was set.
        assertTrue(get(shadowOf(web).getLastLoadedUrl()).contains("隐私政策"));
    }

    @Test
    public void invitePageShowsTheUsersOwnCode() throws Exception {
        Activity app = caller();
        // The login must come before the screen opens, because the invite address is built with
        // the token that is current at start.
        String token = login();
        InviteFriendWebActivity.startActivity(app, app.getString(R.string.ac_share_invite_friend));
        InviteFriendWebActivity a = Host.start(InviteFriendWebActivity.class, Host.nextStarted(5));
        assertEquals("邀请好友", ((TextView) a.findViewById(R.id.ac_common_web_tv_title)).getText().toString());
        String url = shadowOf((WebView) a.findViewById(R.id.ac_common_web_view)).getLastLoadedUrl();
        // The token is appended as the query, so a login after this point would change the address
        // that is expected.
        assertTrue(url.endsWith("/wszs/invite.html?token=" + token));
        // The code is fetched from the backend on its own, so the page text is compared with the
        // server's value and not with anything the screen computed.
        String code = json(post("/wszs/invitation/getInvitationInfo", "token=" + token)).get("data").getAsJsonObject().get("invitation_code").getAsString();
        assertTrue(get(url).contains("我的邀请码：" + code));
    }

    // ad pages open their own address (the H5 task page: WelfareJobsTest); other schemes go to the system
    @Test
    public void h5PagesKeepWebLinksAndHandOtherSchemesToTheSystem() throws Exception {
        Activity app = caller();
        // Gson builds the bean the way a server answer would, with only a title and a url set.
        BookCaseAdsBean ad = new Gson().fromJson("{\"title\":\"活动\",\"url\":\"http://m.reader-api.example/activity\"}", BookCaseAdsBean.class);
        CommonWebActivity.startActivity(app, ad);
        CommonWebActivity page = Host.start(CommonWebActivity.class, Host.nextStarted(5));
        WebView web = page.findViewById(R.id.ac_common_web_view);
        assertEquals("http://m.reader-api.example/activity", shadowOf(web).getLastLoadedUrl());
        android.webkit.WebViewClient client = shadowOf(web).getWebViewClient();
        // false means the WebView loads http(s) links itself and stays on the page.
        assertFalse(client.shouldOverrideUrlLoading(web, "https://m.reader-api.example/next"));
        // true means the client took over the link; the Intent it fired is checked next.
        assertTrue(client.shouldOverrideUrlLoading(web, "weixin://dl/business"));
        Intent out = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, out.getAction());
        assertEquals(Uri.parse("weixin://dl/business"), out.getData());
    }

    // ---- helpers: a signed-in user and the backend's answers ----

    /** The screen a page is opened from. */
    private static Activity caller() throws Exception {
        // Host.app() runs before the Activity is built; its return value is not used here.
        Host.app();
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    private static String login() throws Exception {
        // The mobile is 135 followed by 8 zero-padded digits of the microsecond clock, for example
        // nanoTime 987654321000 gives 987654321, then 87654321 mod 10^8, so "13587654321". Each
        // call therefore makes a new account.
        String mobile = String.format("135%08d", (System.nanoTime() / 1000) % 100000000);
        post("/wszs/user/getSignVeCode", "mobile=" + mobile);
        // Backend.start().code(mobile) reads the code issued for this mobile, so getSignVeCode
        // must run first.
        String r = post("/wszs/user/loginByVeCode", "mobile=" + mobile + "&veCode=" + Backend.start().code(mobile));
        // The "data" object of the login answer becomes the app's stored user, which is where
        // getToken reads from.
        UserManager.getInstance().setUserInfo(new Gson().fromJson(json(r).get("data"), UserInfo.class));
        return UserManager.getInstance().getToken(Host.app());
    }

    private static JsonObject json(String s) {
        return new Gson().fromJson(s, JsonObject.class);
    }

    private static String post(String path, String body) throws Exception {
        // Every call opens a new connection; setDoOutput turns the request into a POST that
        // carries the form body.
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + Backend.start().port() + path).openConnection();
        c.setDoOutput(true);
        try (OutputStream o = c.getOutputStream()) {
            o.write(body.getBytes("UTF-8"));
        }
        return read(c);
    }

    /** A page as the WebView would fetch it, sent to the backend replacement as the app's requests are. */
    private static String get(String url) throws Exception {
        // Only the encoded path and query are kept. The scheme and host of the page address are
        // dropped, so whatever host the app names, the local backend answers.
        Uri u = Uri.parse(url);
        return read((HttpURLConnection) new URL("http://127.0.0.1:" + Backend.start().port() + u.getEncodedPath()
                + (u.getEncodedQuery() == null ? "" : "?" + u.getEncodedQuery())).openConnection());
    }

    private static String read(HttpURLConnection c) throws Exception {
        try (InputStream in = c.getInputStream()) {
            // The "\\A" delimiter makes next() return the whole stream at once; an empty body
            // makes Scanner throw NoSuchElementException.
            return new Scanner(in, "UTF-8").useDelimiter("\\A").next();
        }
    }
}

/*
 * Robolectric tests that drive the app through text commands given to app.exec (type, tap, back,
 * swipe, open, confirm, wait). Each command returns a transcript in which toasts appear as
 * "[toast] …" lines. server.data is a JSON tree the tests edit before the action that fetches it,
 * so the next request sees the change. server.close() makes later requests fail, which separates a
 * server refusal from no reply. Each test starts from login or enter and then asserts on the
 * current activity, views, dialogs and loaded URLs.
 */
package com.rennemex.dtbib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.rennemex.dtbib.bases.APLike;
import com.rennemex.dtbib.bases.upgrade.ui.activity.NewUIAppUpdate;
import com.rennemex.dtbib.models.addcommercial.ui.activity.AddCommercialAty;
import com.rennemex.dtbib.models.home.main.MainAty;
import com.rennemex.dtbib.models.home.ui.activity.UIAdService;
import com.rennemex.dtbib.models.home.ui.dialog.RealNameDialog;
import com.rennemex.dtbib.models.main.ui.activity.UINavi;
import com.rennemex.dtbib.models.message.ui.dialog.PopListDialog;
import com.rennemex.dtbib.models.personalcenter.login.LoginActivity;
import com.rennemex.dtbib.stub.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/** Log in, tab bar, home page, its bridge and real-name gate, its banner and ad page, version check and update, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest extends ProgramTestBase {
    @Test
    public void loginChecksInputThenAsksTheServer() throws Exception {
        assertTrue(app.exec("tap login_bt").contains("[toast] 用户名为空"));
        // 1380013800 has ten digits, one fewer than 13800138000, so it fails the format check,
        // while the eleven-digit number moves on to the password check.
        app.exec("type login_name 1380013800");
        assertTrue(app.exec("tap login_bt").contains("[toast] 手机号格式错误"));
        app.exec("type login_name 13800138000");
        assertTrue(app.exec("tap login_bt").contains("[toast] 密码为空"));
        // A wrong password reaches the server and is refused: the app stays on LoginActivity and
        // remains logged out.
        assertTrue(login("13800138000", "000000").contains("[toast] 密码错误"));
        assertEquals(LoginActivity.class, app.current().getClass());
        assertFalse(APLike.isLoginStatus());
        server.close();
        // With the server closed, the same credentials that succeed elsewhere give the
        // network-error toast instead of the wrong-password toast.
        assertTrue(login("13800138000", "123456").contains("[toast] 登录异常，请检查网络及登录名和密码"));
    }

    @Test
    public void loginOpensHomeWithBadgePopUpAndBridge() throws Exception {
        login("13800138000", "123456");
        assertEquals(UINavi.class, app.current().getClass());
        assertTrue(APLike.isLoginStatus());
        // The login key the app keeps must equal the loginKey of the first agent in server.data,
        // which ties 13800138000 to agents[0].
        assertEquals(APLike.getLoginKey(), server.data.getAsJsonArray("agents").get(0).getAsJsonObject().get("loginKey").getAsString());
        assertEquals(StubServer.ROOT + "h5/home.html", loadedUrl());
        // The badge shows because the server's lists are not empty, as the pull-to-refresh test
        // shows by emptying them.
        assertEquals(View.VISIBLE, app.find("msg_notice").getVisibility());
        assertTrue(ShadowDialog.getLatestDialog() instanceof PopListDialog);
        assertEquals("系统升级公告", ((TextView) app.find("pop_title")).getText().toString());
        // Moving past the pop-up lets the following taps reach the tab bar.
        app.exec("tap pop_next");
        app.exec("tap main_wo");
        assertTrue(app.find("sub_wo_btn").isShown());
        app.exec("tap main_xinyongka");
        assertTrue(loadedUrl().contains("credit-index.html"));
        app.exec("tap main_open");
        // An empty command acts on nothing and only returns the current state, which must no
        // longer name the pop-up.
        assertFalse(app.exec("").contains("PopListDialog"));

        bridge("add_customer");
        assertEquals(AddCommercialAty.class, app.current().getClass());
        assertTrue(loadedUrl().contains("newMerchant.html"));
        // Going back returns to the home page, so the second bridge call also starts from there.
        app.exec("back");
        bridge("find_customer");
        assertTrue(loadedUrl().contains("merchantQuery.html"));
    }

    @Test
    public void agentWithoutRealNameGetsTheRealNameDialog() throws Exception {
        login("13900139000", "654321");
        app.exec("tap pop_next");
        bridge("add_customer");
        // For this agent the bridge call is blocked: the app stays on UINavi and shows the
        // real-name dialog instead.
        assertEquals(UINavi.class, app.current().getClass());
        assertTrue(ShadowDialog.getLatestDialog() instanceof RealNameDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().dismiss();
        bridge("find_customer");
        assertEquals(UINavi.class, app.current().getClass());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().dismiss();

        // the home page's confirm runs the local method; another site's confirm runs none
        app.exec("confirm add_customer");
        // A showing dialog proves the local method ran for the home page's confirm.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().dismiss();
        ((WebView) app.find("sub_main_wv")).loadUrl("https://outside.example/page.html");
        app.exec("confirm add_customer");
        // The earlier dialog was dismissed and is still the latest, so "not showing" means no new
        // one was opened for the outside page.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void homeBannerShowsTheAgentsAdsAndOpensTheirPage() throws Exception {
        enter("13800138000", "123456");
        ViewPager pager = (ViewPager) app.find("pager_banner");
        // Banner images load asynchronously, so this polls at most 20 times at 200 ms (about 4 s)
        // until the first page has a drawable.
        for (int i = 0; i < 20 && (pager.getChildCount() == 0 || ((ImageView) pager.getChildAt(0)).getDrawable() == null); i++) app.settle(200);
        // The indicator group holds one child per ad, so two ads give 2.
        assertEquals(2, ((ViewGroup) app.find("viewGroup")).getChildCount());
        assertNotNull(((ImageView) pager.getChildAt(0)).getDrawable());
        app.exec("tap pager_banner");
        assertEquals(UIAdService.class, app.current().getClass());
        assertEquals(StubServer.ROOT + "ads/page.htm?id=1", loadedUrl());
        app.exec("back");
        assertEquals(UINavi.class, app.current().getClass());
        // a second start shows the cached ads before any network load
        server.close();
        // The leading dot makes the class name relative to the app package. The server is already
        // closed, so only cached ads can fill the banner.
        app.exec("open .models.wecome.UIappstart");
        app.exec("wait 2000");
        assertEquals(2, ((ViewGroup) app.find("viewGroup")).getChildCount());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void pullingTheHomePageDownLoadsItAgain() throws Exception {
        enter("13800138000", "123456");
        assertEquals(View.VISIBLE, MainAty.instance.findViewById(R.id.msg_notice).getVisibility());
        // Emptying the three lists means the reload finds nothing to flag, so the badge must be
        // hidden.
        for (String list : new String[] {"notices", "messages", "matters"}) server.data.add(list, new JsonArray());
        app.exec("swipe sub_main_wv down");
        assertEquals(View.GONE, MainAty.instance.findViewById(R.id.msg_notice).getVisibility());
        // The refresh spinner must stop once the reload finishes.
        assertFalse(((SwipeRefreshLayout) app.find("sub_main_fre")).isRefreshing());
    }

    @Test
    public void newerVersionOffersUpdateAndDownloadsIt() throws Exception {
        JsonObject v = server.data.getAsJsonObject("version");
        // A versionNo of 1.1 must count as newer, since the update screen then opens after login.
        v.addProperty("versionNo", "1.1");
        login("13800138000", "123456");
        // The version check runs after login, so this polls up to 10 times at 300 ms.
        for (int i = 0; i < 10 && !(app.current() instanceof NewUIAppUpdate); i++) app.settle(300);
        assertEquals(NewUIAppUpdate.class, app.current().getClass());
        // the offered package is gone: the user is told and may try again
        v.addProperty("versionNo", "1.2");
        String shown = app.exec("tap update_btn_ok");
        app.settle(1500);
        // The failure toast may come with the tap or after the settle, so both transcripts are
        // searched.
        assertTrue((shown + app.exec("")).contains("[toast] 下载失败，请重试"));
        // The button is enabled again so the user can retry.
        assertTrue(app.find("update_btn_ok").isEnabled());
        v.addProperty("versionNo", "1.1");
        app.exec("tap update_btn_ok");
        app.settle(1500);
        // After a finished download the button text changes to "安装" (install).
        assertEquals("安装", ((TextView) app.find("update_btn_ok")).getText().toString());
        app.exec("tap update_btn_cancel");
        assertEquals(UINavi.class, app.current().getClass());

        // a server that sends no length: the package ends with the stream
        try (OtherHost other = new OtherHost(new byte[3000])) {
            // The update screen is opened directly with a url parameter pointing at the other
            // host, which serves a 3000-byte body.
            app.exec("open .bases.upgrade.ui.activity.NewUIAppUpdate url=" + other.root + "app.apk");
            app.exec("tap update_btn_ok");
            app.settle(1500);
            assertEquals("安装", ((TextView) app.find("update_btn_ok")).getText().toString());
        }
    }

    @Test
    public void forcedUpdateCannotBeDismissed() throws Exception {
        JsonObject v = server.data.getAsJsonObject("version");
        v.addProperty("versionNo", "2.0");
        // forced marks this version as one that must be installed.
        v.addProperty("forced", true);
        login("13800138000", "123456");
        assertEquals(NewUIAppUpdate.class, app.current().getClass());
        // On a forced update the cancel button reads "退出" (exit).
        assertEquals("退出", ((TextView) app.find("update_btn_cancel")).getText().toString());
        app.exec("back");
        // Going back from a forced update leaves no current activity, so the app closes instead of
        // returning home.
        assertNull(app.current());
    }
}

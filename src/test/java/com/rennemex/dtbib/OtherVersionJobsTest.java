/*
 * Runs the screens of the com.rennemex.dtbib.ui package against a StubServer started for each
 * test, without ProgramTestBase. setUp starts the server, empties the PrepareUtils cache, launches
 * the app and opens LoginActivity; tearDown closes the server and relaxes StrictMode again. Most
 * steps go through act, which returns the command's output followed by a dump taken 800 ms later,
 * so server-driven toasts and texts are captured. Helpers read server.data directly: agents for
 * passwords, dtbAgents for profile fields, and dtbSmsCodes for codes issued per purpose and
 * mobile. Tests edit server.data before logging in to steer gates, versions, balances and codes.
 */
package com.rennemex.dtbib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.StrictMode;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.rennemex.dtbib.model.BrandMoudel;
import com.rennemex.dtbib.stub.StubServer;
import com.rennemex.dtbib.ui.BankAuthSuccess;
import com.rennemex.dtbib.ui.BankCardAuthActivity;
import com.rennemex.dtbib.ui.BindSettleCardActivity;
import com.rennemex.dtbib.ui.IncreasedMerchantActivity;
import com.rennemex.dtbib.ui.BrandChoiceActivity;
import com.rennemex.dtbib.ui.ChangePwdActivity;
import com.rennemex.dtbib.ui.ForgetPassWordActivity;
import com.rennemex.dtbib.ui.LivingMonitorResultActivity;
import com.rennemex.dtbib.ui.LoginActivity;
import com.rennemex.dtbib.ui.MainActivity;
import com.rennemex.dtbib.ui.PasswordManageActivity;
import com.rennemex.dtbib.ui.RealNameAuditResultActivity;
import com.rennemex.dtbib.ui.RealNameByTwoInfoActivity;
import com.rennemex.dtbib.ui.RealNameManualAuditActivity;
import com.rennemex.dtbib.ui.RealNameResultActivity;
import com.rennemex.dtbib.ui.VersionExplain;
import com.rennemex.dtbib.ui.WebShowActivity;
import com.rennemex.dtbib.utils.PrepareUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The other version (ui.*): log in, main tabs, passwords and payment PIN, update, brands, real name and settle card,
 * trade query, limit raise, browser, account and withdrawal, SMS phone, feedback and messages, push, gates. */
@RunWith(RobolectricTestRunner.class)
public class OtherVersionJobsTest {
    /**
     * A new server per test, closed in tearDown, so each test sees the seed unchanged.
     */
    private StubServer server;
    private AppDriver app;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start();
        // the singleton's per-login cache lives as long as the process; each test is a fresh start
        PrepareUtils.getInstance().clearPrepareDatas();
        app = new AppDriver(null, false);
        app.launch();
        // Gives launch-time work 2 s before LoginActivity is opened on top.
        app.exec("wait 2000");
        app.exec("open .ui.LoginActivity");
    }

    @After
    public void tearDown() {
        server.close();
        // deviceRefusesFileUris turns on death on file URI exposure for the process. Without this
        // reset, the policy would carry into later tests.
        StrictMode.setVmPolicy(StrictMode.VmPolicy.LAX);
    }

    /**
     * What Android 7 and later do for an app whose target SDK is 24 or newer: a file:// Uri sent to another app throws.
     * FileProvider reads its roots afresh, as in a new process (Robolectric gives each test other directories).
     */
    private static void deviceRefusesFileUris() throws Exception {
        // Called reflectively as a static method, hence the null receiver.
        StrictMode.class.getMethod("enableDeathOnFileUriExposure").invoke(null);
        java.lang.reflect.Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((java.util.Map<?, ?>) roots.get(null)).clear();
    }

    /** A command that asks the server: its screen, then what the screen shows once the answer had time to come. */
    private String act(String command) throws Exception {
        // A single string holds both the immediate output of the command and the screen after the
        // answer arrived, so callers search one text for toasts and labels.
        String first = app.exec(command);
        app.settle(800);
        return first + app.exec("");
    }

    private String login(String mobile, String password) throws Exception {
        app.exec("type login_phone " + mobile);
        app.exec("type login_password " + password);
        // Returns the combined output, so callers can look for the wrong-password toast or a gate
        // dialog shown after login.
        return act("tap login_login");
    }

    /** The text of a view, once the screen shows it (a slow machine may need more than one settle). */
    private String text(String id) {
        // Polls up to 25 × 200 ms, about 5 s, for the view to appear. If it never does, getText on
        // null throws a NullPointerException.
        for (int i = 0; i < 25 && app.find(id) == null; i++) app.settle(200);
        return ((TextView) app.find(id)).getText().toString();
    }

    private JsonObject agent(String mobile) {
        // dtbAgents is an object keyed by mobile, unlike the agents array that password scans.
        return server.data.getAsJsonObject("dtbAgents").getAsJsonObject(mobile);
    }

    private String password(String mobile) {
        for (com.google.gson.JsonElement e : server.data.getAsJsonArray("agents")) {
            if (e.getAsJsonObject().get("mobile").getAsString().equals(mobile)) return e.getAsJsonObject().get("password").getAsString();
        }
        // null means the mobile is not in agents, which the login test uses to show the number is
        // unregistered.
        return null;
    }

    private String smsCode(String purpose, String mobile) {
        // Keys have the form purpose:mobile, for example findPwd:13800138000. If no code was
        // issued for that pair, getAsString throws a NullPointerException.
        return server.data.getAsJsonObject("dtbSmsCodes").get(purpose + ":" + mobile).getAsString();
    }

    /** The red dot of a tab of the main screen's tab bar. */
    private boolean dotShown(int tab) {
        // Walks a fixed view tree. The navigation bar's second child holds the tabs, each tab's
        // first child is the icon group, and the icon group's second child is the dot. Any layout
        // change shifts these indexes.
        ViewGroup bar = (ViewGroup) ((ViewGroup) ((MainActivity) app.current()).getNavigationBar()).getChildAt(1);
        ViewGroup icon = (ViewGroup) ((ViewGroup) bar.getChildAt(tab)).getChildAt(0);
        return icon.getChildAt(1).getVisibility() == View.VISIBLE;
    }

    @Test
    public void loginOpensMainWithHomeMessagesAndMine() throws Exception {
        // Shifts orders relative to today first, so that yesterday's total has data.
        ordersAroundToday();
        String home = login("13800138000", "123456");
        assertEquals(MainActivity.class, app.current().getClass());
        // The login key kept by the app equals the first seeded agent's loginKey, and the brand
        // code is DTB after login.
        assertEquals(server.data.getAsJsonArray("agents").get(0).getAsJsonObject().get("loginKey").getAsString(), AppArgs.getLoginKey());
        assertEquals("DTB", AppArgs.getBrandCode());
        assertTrue(home.contains("交易查询") && home.contains("财富指数"));
        // yesterday (the seed's 2026-12-14, moved to the clock's yesterday) and all successful DTB orders of the agent
        assertEquals("3500.0000", text("yesterday_trade_tv"));
        assertEquals("4388.0000", text("total_trade_tv"));
        // the balance row shows only where the real-name state came back before the show flags, so its text is read
        TextView balance = app.current().findViewById(R.id.home_accont_money);
        // 1520.50 is the same figure shown as the withdrawable amount on the account screen.
        for (int i = 0; i < 25 && balance.getText().length() == 0; i++) app.settle(200);
        assertEquals("1520.50", balance.getText().toString());
        // Tab 2's dot is shown for the seed's unread items, and the messages tab lists the upgrade
        // bulletin.
        assertTrue(dotShown(2));
        assertTrue(act("tap 消息").contains("系统升级公告"));
        act("tap 我的");
        assertEquals("A10000001", text("user_mine_code"));
        // The mine tab shows the agent code, the real-name state and the SMS phone masked as 3 + 4
        // stars + 4 digits.
        assertEquals("已实名认证", text("tv_staus"));
        assertEquals("138****8000", text("sms_number_tv"));
    }

    @Test
    public void loginChecksInputThenAsksTheServer() throws Exception {
        // Local checks run in this order before any request: empty phone, a 10-digit phone, empty
        // password, then a 5-character password. Only after these does the server answer with
        // wrong password or unregistered.
        assertTrue(act("tap login_login").contains("[toast] 请输入手机号"));
        app.exec("type login_phone 1380013800");
        assertTrue(act("tap login_login").contains("[toast] 手机号格式不正确"));
        app.exec("type login_phone 13800138000");
        assertTrue(act("tap login_login").contains("[toast] 请输入密码"));
        app.exec("type login_password 12345");
        assertTrue(act("tap login_login").contains("[toast] 密码不能少于 6 位"));
        assertTrue(login("13800138000", "000000").contains("[toast] 密码错误"));
        assertNull(password("13012345678"));
        assertTrue(login("13012345678", "123456").contains("[toast] 该手机号未注册"));
        assertEquals(LoginActivity.class, app.current().getClass());
    }

    @Test
    public void noUnreadNoticeOrMessageClearsTheDot() throws Exception {
        // Marks every notice as read by this agent, creating readBy where it is missing, and every
        // message as read, so both dots stay hidden.
        for (com.google.gson.JsonElement e : server.data.getAsJsonArray("notices")) {
            if (!e.getAsJsonObject().has("readBy")) e.getAsJsonObject().add("readBy", new com.google.gson.JsonArray());
            e.getAsJsonObject().getAsJsonArray("readBy").add("13800138000");
        }
        for (com.google.gson.JsonElement e : server.data.getAsJsonArray("messages")) e.getAsJsonObject().addProperty("isRead", "Y");
        login("13800138000", "123456");
        assertFalse(dotShown(2));
        assertFalse(dotShown(1));
    }

    @Test
    public void forgotPasswordSetsANewOneWithTheSmsCode() throws Exception {
        act("tap login_forgot");
        app.exec("type forget_password_phone 13800138000");
        act("tap forget_password_getvcode");
        // Types back the code the server issued for purpose findPwd. After success, the new
        // password is stored and is then accepted at login.
        app.exec("type forget_password_vocde " + smsCode("findPwd", "13800138000"));
        app.exec("type forget_password_new abc12345");
        app.exec("type forget_password_new_sure abc12345");
        assertTrue(act("tap forget_password_ok").contains("[toast] 修改成功"));
        assertEquals(LoginActivity.class, app.current().getClass());
        assertEquals("abc12345", password("13800138000"));
        login("13800138000", "abc12345");
        assertEquals(MainActivity.class, app.current().getClass());
    }

    @Test
    public void forgotPasswordChecksInputAndCode() throws Exception {
        act("tap login_forgot");
        assertTrue(act("tap forget_password_getvcode").contains("[toast] 请输入手机号"));
        app.exec("type forget_password_phone 13800138000");
        app.exec("type forget_password_vocde 111111");
        app.exec("type forget_password_new 123456");
        // 123456 fails the letter-and-digit rule first. A mismatched confirmation is refused next,
        // then a submit made before any code was requested.
        assertTrue(act("tap forget_password_ok").contains("[toast] 密码需为 6 至 16 位字母与数字的组合"));
        app.exec("type forget_password_new abc12345");
        app.exec("type forget_password_new_sure abc12346");
        assertTrue(act("tap forget_password_ok").contains("[toast] 两次输入的密码不一致"));
        app.exec("type forget_password_new_sure abc12345");
        assertTrue(act("tap forget_password_ok").contains("[toast] 请先获取验证码"));
        act("tap forget_password_getvcode");
        String code = smsCode("findPwd", "13800138000");
        // Picks a code certain to differ from the issued one. Afterwards, the screen stays open
        // and the stored password is unchanged.
        app.exec("type forget_password_vocde " + (code.equals("111111") ? "222222" : "111111"));
        assertTrue(act("tap forget_password_ok").contains("[toast] 验证码错误"));
        assertEquals(ForgetPassWordActivity.class, app.current().getClass());
        assertEquals("123456", password("13800138000"));
    }

    @Test
    public void changePasswordFromThePasswordMenuLogsOut() throws Exception {
        login("13800138000", "123456");
        act("tap 我的");
        act("tap user_mine_change_pwd");
        assertEquals(PasswordManageActivity.class, app.current().getClass());
        assertTrue(app.find("set_payment_password_ll").isShown());
        act("tap modify_login_password_ll");
        app.exec("type change_old_password 111111");
        app.exec("type change_new_password abc12345");
        app.exec("type change_sure_password abc12345");
        // A wrong old password keeps ChangePwdActivity open. The right one stores abc12345 and
        // returns to LoginActivity, after which the old password is refused.
        assertTrue(act("tap change_pwd_ok").contains("[toast] 原密码错误"));
        assertEquals(ChangePwdActivity.class, app.current().getClass());
        app.exec("type change_old_password 123456");
        assertTrue(act("tap change_pwd_ok").contains("[toast] 修改密码成功，请重新登录"));
        assertEquals(LoginActivity.class, app.current().getClass());
        assertEquals("abc12345", password("13800138000"));
        assertTrue(login("13800138000", "123456").contains("[toast] 密码错误"));
    }

    @Test
    public void paymentPinIsSetAfterTheSmsCodeAndTwoEqualEntries() throws Exception {
        login("13800138000", "123456");
        act("tap 我的");
        act("tap user_mine_change_pwd");
        act("tap set_payment_password_ll");
        assertEquals("13800138000", text("user_sms"));
        app.exec("type vc_et 12345");
        // A five-digit code is refused before any code has been sent.
        assertTrue(act("tap btn_ok").contains("[toast] 请输入正确的验证码!"));
        act("tap send_vc_btn");
        app.exec("type vc_et " + smsCode("paymentPwd", "13800138000"));
        // The right paymentPwd code opens PayPassDialog, which takes the PIN twice through "type
        // input". A mismatch is refused and nothing is stored; two equal entries save 135790 as
        // paymentPwd and return to the password menu.
        assertTrue(act("tap btn_ok").contains("[dialog PayPassDialog]"));
        act("type input 123456");
        assertTrue(act("type input 654321").contains("[toast] 密码不一致，请重新设置"));
        assertFalse(agent("13800138000").has("paymentPwd"));
        act("type input 135790");
        act("type input 135790");
        assertEquals("135790", agent("13800138000").get("paymentPwd").getAsString());
        assertEquals(PasswordManageActivity.class, app.current().getClass());
    }

    @Test
    public void newerVersionOffersUpdateAndDownloadsIt() throws Exception {
        // With appNewVer set to 1.1, login shows an update dialog that has a visible negative
        // button, so the update can be declined.
        server.data.getAsJsonObject("dtbVersion").addProperty("appNewVer", "1.1");
        login("13800138000", "123456");
        AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        assertTrue(d.getButton(AlertDialog.BUTTON_NEGATIVE).isShown());
        // Applied before the download, so handing the file to an installer as a file URI would
        // throw. The last unresolved Intent carries a content URI from the app's FileProvider
        // authority.
        deviceRefusesFileUris();
        String shown = app.exec("tap 立即更新");
        app.settle(1500);
        assertTrue((shown + app.exec("")).contains("[toast] 下载完成"));
        assertEquals("com.rennemex.dtbib.fileprovider", app.unresolved.get(app.unresolved.size() - 1).getData().getAuthority());
    }

    @Test
    public void forcedUpdateCannotBeDismissedAndCurrentVersionSaysSo() throws Exception {
        // With forced set and the version unchanged, login shows no AlertDialog, and the version
        // screen toasts that it is already the latest.
        server.data.getAsJsonObject("dtbVersion").addProperty("forced", true);
        login("13800138000", "123456");
        assertFalse(ShadowDialog.getLatestDialog() instanceof AlertDialog);
        act("tap 我的");
        act("tap user_mine_version");
        assertEquals(VersionExplain.class, app.current().getClass());
        assertTrue(act("tap ly_version").contains("[toast] 你已经是最新版本了"));
        // After appNewVer becomes 2.0, the dialog shows without a negative button and stays open
        // after back. The download from download/gone.apk ends with the failure toast.
        server.data.getAsJsonObject("dtbVersion").addProperty("appNewVer", "2.0");
        server.data.getAsJsonObject("dtbVersion").addProperty("appUpdateURL", "download/gone.apk");
        act("tap ly_version");
        AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        assertFalse(d.getButton(AlertDialog.BUTTON_NEGATIVE).isShown());
        app.exec("back");
        assertTrue(d.isShowing());
        String shown = app.exec("tap 立即更新");
        app.settle(1500);
        assertTrue((shown + app.exec("")).contains("[toast] 下载失败，请稍后重试"));
    }

    @Test
    public void brandSwitchOnHomeReloadsMenuAndIncome() throws Exception {
        login("13800138000", "123456");
        String pop = act("tap main_search_lin1");
        // The popup lists the brands. Choosing the third entry leaves DTB in place; choosing the
        // second switches to KSHUA both in AppArgs and on the server.
        assertTrue(pop.contains("[dialog MainBrandPop]") && pop.contains("品牌乙") && pop.contains("品牌丙"));
        act("tap 品牌丙");
        assertEquals("DTB", AppArgs.getBrandCode());
        String home = act("tap 品牌乙");
        assertEquals("KSHUA", AppArgs.getBrandCode());
        assertEquals("KSHUA", agent("13800138000").get("brandCode").getAsString());
        // KSHUA leaves out the merchant entry (1001) and the limit raise (1005)
        assertFalse(home.contains("商户进件") || home.contains("交易提额"));
        // The income totals reload for KSHUA: 5000 in all and none yesterday.
        assertEquals("5000.0000", text("total_trade_tv"));
        assertEquals("0.0000", text("yesterday_trade_tv"));
    }

    @Test
    public void brandChoiceNeedsAChoiceThenSetsIt() throws Exception {
        login("13800138000", "123456");
        ArrayList<BrandMoudel> brands = new ArrayList<>(Arrays.asList(new BrandMoudel("DTB", "品牌甲", "00"),
                new BrandMoudel("KSHUA", "品牌乙", "00")));
        // The brand list reaches BrandChoiceActivity as a Serializable ArrayList in the moudelList
        // extra.
        app.current().startActivity(new Intent(app.current(), BrandChoiceActivity.class).putExtra("moudelList", (Serializable) brands));
        app.settle(300);
        // Next without a choice only toasts. After a choice, main opens and KSHUA is set both
        // locally and on the server.
        assertTrue(act("tap brand_next").contains("[toast] 请先选择品牌"));
        act("tap 品牌乙");
        act("tap brand_next");
        assertEquals(MainActivity.class, app.current().getClass());
        assertEquals("KSHUA", AppArgs.getBrandCode());
        assertEquals("KSHUA", agent("13800138000").get("brandCode").getAsString());
    }

    /** Moves the seeded DTB orders of 13800138000 to days relative to the real today (the app's date buttons use it). */
    private void ordersAroundToday() {
        // Uses the real clock, so results change from day to day but the offsets stay fixed.
        java.time.LocalDate today = java.time.LocalDate.now();
        for (com.google.gson.JsonElement e : server.data.getAsJsonArray("dtbOrders")) {
            JsonObject o = e.getAsJsonObject();
            // Orders of the first matched seed day move back 1 day, those of the second match move
            // back 3, and all others move back 20.
            int back = o.get("date").getAsString().startsWith("2026-12-14") ? 1 : o.get("date").getAsString().startsWith("2026-12-12") ? 3 : 20;
            // substring(10) keeps whatever follows the ten-character date part, such as the time.
            o.addProperty("date", today.minusDays(back) + o.get("date").getAsString().substring(10));
        }
    }

    @Test
    public void tradeQueryListsFiltersAndOpensTheDetail() throws Exception {
        ordersAroundToday();
        login("13800138000", "123456");
        act("tap 交易查询");
        // The default range counts 0. The week range takes the orders 1 and 3 days back: 4 orders
        // totalling 3888.00 with 17.74 in fees.
        assertEquals("0", text("trans_count"));
        act("tap trans_search_week");
        assertEquals("4", text("trans_count"));
        assertEquals("3888.00", text("trans_total_amount"));
        assertEquals("17.74", text("trans_fee_total"));
        act("tap trans_search_screee");
        // Filtering on failed status leaves one order, whose detail shows status failed and
        // terminal SN0002.
        act("tap option_trans_staus_fall");
        act("tap option_trans_order_affirm");
        assertEquals("1", text("trans_count"));
        act("tap 老王水果店");
        assertEquals(com.rennemex.dtbib.ui.TradDetailActivity.class, app.current().getClass());
        assertEquals("失败", text("trad_detial_trans_status"));
        assertEquals("SN0002", text("trad_detial_terminal_no"));
    }

    @Test
    public void tradeQuerySearchesByTextAndAmountRange() throws Exception {
        ordersAroundToday();
        login("13800138000", "123456");
        act("tap 交易查询");
        act("tap trans_search_week");
        app.exec("type main_search_edt 邻里");
        act("tap trans_search_btn");
        // The text search narrows the week to 2 orders. A start amount of 500 then leaves only the
        // 1000.00 order.
        assertEquals("2", text("trans_count"));
        act("tap trans_search_screee");
        app.exec("type option_trans_order_start_amount 500");
        act("tap option_trans_order_affirm");
        assertEquals("1", text("trans_count"));
        assertEquals("1000.00", text("trans_total_amount"));
    }

    @Test
    public void myAccountShowsBalanceAndWithdrawsWithThePin() throws Exception {
        agent("13800138000").addProperty("paymentPwd", "135790");
        login("13800138000", "123456");
        act("tap 我的");
        act("tap mine_account");
        // The balance stays masked until the eye checkbox is tapped. The total 1620.50 exceeds the
        // withdrawable 1520.50 by 100.
        assertEquals("******", text("balance_tv"));
        act("tap white_eyes_checkbox");
        assertEquals("1620.50", text("balance_tv"));
        assertEquals("1520.50", text("balance_withdraw_max_tv"));
        act("tap withdraw_btn");
        assertEquals(com.rennemex.dtbib.ui.WithdrawActivity.class, app.current().getClass());
        assertEquals("可提现余额 1520.50 元", text("available_balance_tv"));
        assertEquals("手续费 2.00 元", text("commission_tv"));
        app.exec("type withdraw_amount_tv 2000");
        // 2000 exceeds the withdrawable amount, and 5 falls outside the 10 to 50000
        // single-withdrawal range.
        assertTrue(act("tap btn_ok").contains("[toast] 提现金额不得大于可提现金额!"));
        app.exec("type withdraw_amount_tv 5");
        assertTrue(act("tap btn_ok").contains("[toast] 单笔提现金额需在 10 至 50000 元之间!"));
        app.exec("type withdraw_amount_tv 100");
        act("tap btn_ok");
        // A wrong PIN leaves the server balance at 1620.50. The right one lowers it by exactly
        // 100, while the toast promises 98.00, the 2.00 fee being taken from the amount.
        assertTrue(act("type input 000000").contains("[toast] 支付密码错误"));
        assertEquals(1620.50, agent("13800138000").getAsJsonObject("account").get("balance").getAsDouble(), 0.001);
        act("tap btn_ok");
        assertTrue(act("type input 135790").contains("[toast] 提现申请已提交，预计到账 98.00 元"));
        assertEquals(1520.50, agent("13800138000").getAsJsonObject("account").get("balance").getAsDouble(), 0.001);
        assertEquals(com.rennemex.dtbib.ui.MineAccountActivity.class, app.current().getClass());
    }

    @Test
    public void withdrawWithoutASettleCardSendsNothing() throws Exception {
        agent("13800138000").addProperty("paymentPwd", "135790");
        agent("13800138000").remove("settleCard");
        login("13800138000", "123456");
        // the gate's dialog asks for the settle card; the screen is opened from its manifest entry
        app.exec("back");
        act("open .ui.WithdrawActivity");
        app.exec("type withdraw_amount_tv 100");
        act("tap btn_ok");
        act("type input 135790");
        assertEquals(com.rennemex.dtbib.ui.WithdrawActivity.class, app.current().getClass());
        assertEquals(1620.50, agent("13800138000").getAsJsonObject("account").get("balance").getAsDouble(), 0.001);
    }

    @Test
    public void withdrawWithoutPaymentPinLeadsToSettingIt() throws Exception {
        login("13800138000", "123456");
        act("tap 我的");
        act("tap mine_account");
        // With no paymentPwd on the agent, withdrawal offers to set one, and confirming opens
        // PaymentPasswordSetActivity.
        assertTrue(act("tap withdraw_btn").contains("您还未设置支付密码，前往设置"));
        act("tap 确认");
        assertEquals(com.rennemex.dtbib.ui.PaymentPasswordSetActivity.class, app.current().getClass());
    }

    @Test
    public void smsPhoneChangesAfterCodesToTheOldAndTheNewPhone() throws Exception {
        login("13800138000", "123456");
        act("tap 我的");
        act("tap set_smsnumber_rl");
        assertEquals("138****8000", text("user_sms"));
        act("tap btn_ok");
        // The repeated confirm without a code is refused with the enter-code toast.
        assertTrue(act("tap btn_ok").contains("[toast] 请输入验证码!"));
        act("tap send_vc_btn");
        // The old phone's code is issued under originPhone; the new phone's comes later under
        // newPhone.
        app.exec("type vc_et " + smsCode("originPhone", "13800138000"));
        act("tap btn_ok");
        assertEquals(com.rennemex.dtbib.ui.UpdateSmsSettingActivity.class, app.current().getClass());
        app.exec("type user_sms 1381234");
        // A seven-digit number is refused locally.
        assertTrue(act("tap send_vc_btn").contains("[toast] 请输入正确的手机号!"));
        // the refused number starts no countdown: the button stays ready
        assertEquals("获取验证码", text("send_vc_btn"));
        app.exec("type user_sms 13612345678");
        act("tap send_vc_btn");
        String code = smsCode("newPhone", "13612345678");
        app.exec("type vc_et " + (code.equals("000000") ? "111111" : "000000"));
        assertTrue(act("tap btn_ok").contains("[toast] 验证码错误"));
        // smsMobile keeps the old number after a wrong code. Only the right code changes it, and
        // the app then returns to MainActivity.
        assertEquals("13800138000", agent("13800138000").get("smsMobile").getAsString());
        app.exec("type vc_et " + code);
        act("tap btn_ok");
        assertEquals("13612345678", agent("13800138000").get("smsMobile").getAsString());
        assertEquals(MainActivity.class, app.current().getClass());
    }

    @Test
    public void feedbackIsCheckedThenKeptAnonymously() throws Exception {
        login("13800138000", "123456");
        act("tap 我的");
        act("tap user_mine_yj");
        // Checks run in order: empty content, content under 5 characters, then a malformed phone.
        assertTrue(act("tap suggestion_feedback_submit").contains("[toast] 意见反馈内容为空"));
        app.exec("type suggestion_feedback_edi 好用");
        assertTrue(act("tap suggestion_feedback_submit").contains("[toast] 意见反馈内容不能少于 5 个字"));
        app.exec("type suggestion_feedback_edi 希望增加夜间模式");
        app.exec("type suggestion_feedback_phone 12345");
        assertTrue(act("tap suggestion_feedback_submit").contains("[toast] 请输入正确的手机号格式"));
        app.exec("type suggestion_feedback_phone 13800138000");
        // With suggestion_feedback_box ticked, the stored feedback keeps the content but its agent
        // field is empty.
        act("tap suggestion_feedback_box");
        assertTrue(act("tap suggestion_feedback_submit").contains("[toast] 提交成功"));
        JsonObject f = server.data.getAsJsonArray("dtbFeedback").get(0).getAsJsonObject();
        assertEquals("希望增加夜间模式", f.get("content").getAsString());
        assertEquals("", f.get("agent").getAsString());
        assertEquals(MainActivity.class, app.current().getClass());
    }

    @Test
    public void systemMessagesListBulletinsAndOpenTheirText() throws Exception {
        login("13800138000", "123456");
        // The bulletin list opens HtmlActivity, which shows the bulletin's plain text in
        // tv_content.
        assertTrue(act("open .ui.SystermMsgActivity").contains("费率调整通知"));
        act("tap 费率调整通知");
        assertEquals(com.rennemex.dtbib.ui.HtmlActivity.class, app.current().getClass());
        assertEquals("自2027年1月1日起部分商户费率调整。", text("tv_content"));
    }

    /** The gate leads agent 李四 to the real-name form (ID photos kept from an earlier upload), which is submitted; the liveness check follows. */
    private void submitRealName() throws Exception {
        String main = login("13900139000", "654321");
        assertTrue(main.contains("您还未实名认证，请先完成实名认证"));
        act("tap 确定");
        assertEquals(RealNameByTwoInfoActivity.class, app.current().getClass());
        // the phone comes from the SMS setting
        assertEquals("13900139000", text("user_sms_et"));
        app.exec("type person_name_et 李四");
        app.exec("type person_id_et 110101199003071233");
        act("tap send_vc_btn");
        app.exec("type vc_et " + smsCode("realName", "13900139000"));
        // Submitting before real_name_box is ticked is refused with the agreement toast.
        assertTrue(act("tap btn_ok").contains("[toast] 请阅读并同意用户协议"));
        app.exec("tap real_name_box");
        act("tap btn_ok");
        // The extra settle and dump give the liveness step time to route to its next screen.
        app.settle(1500);
        app.exec("");
    }

    @Test
    public void gateLeadsANotRealNamedAgentThroughRealNameAndLivenessToTheSettleCard() throws Exception {
        submitRealName();
        assertEquals(BindSettleCardActivity.class, app.current().getClass());
        // Success stores IDENT_SUCCESS and the typed ID number on the agent, then opens
        // settle-card binding.
        assertEquals("IDENT_SUCCESS", agent("13900139000").get("auditStatus").getAsString());
        assertEquals("110101199003071233", agent("13900139000").get("personIdNo").getAsString());
    }

    @Test
    public void faceNotMatchedGoesToManualAuditWithAHandHeldPhoto() throws Exception {
        // With faceTries set to 3 on the agent, the face check fails and the result screen offers
        // manual audit.
        agent("13900139000").addProperty("faceTries", 3);
        submitRealName();
        assertEquals(LivingMonitorResultActivity.class, app.current().getClass());
        assertEquals("验证失败", text("auth_result_tv"));
        act("tap manual_audit_btn");
        assertEquals(RealNameManualAuditActivity.class, app.current().getClass());
        assertTrue(act("tap ok_btn").contains("[toast] 请上传照片"));
        // The hand-held slot, the camera choice and the photo command supply a picture. Submitting
        // then sets PROCESSING and stores an IDCARD_HAND photo.
        act("tap id_hold_iv");
        act("tap 拍照");
        act("photo");
        act("tap ok_btn");
        assertEquals(RealNameAuditResultActivity.class, app.current().getClass());
        assertEquals("审核中", text("audit_status_tv"));
        assertEquals("PROCESSING", agent("13900139000").get("auditStatus").getAsString());
        assertTrue(agent("13900139000").getAsJsonObject("idPhotos").has("IDCARD_HAND"));
    }

    @Test
    public void rejectedAuditGateShowsTheReasonAndLeadsBackToTheForm() throws Exception {
        // A failed audit with a remark makes login show the rejection gate. Its detail shows the
        // remark, and its button leads back to the real-name form.
        agent("13800138000").addProperty("auditStatus", "AUDIT_FAIL");
        agent("13800138000").addProperty("auditRemark", "手持照片模糊");
        assertTrue(login("13800138000", "123456").contains("您的实名认证未通过审核"));
        act("tap 查看拒绝原因");
        assertEquals(RealNameAuditResultActivity.class, app.current().getClass());
        assertEquals("审核拒绝", text("audit_status_tv"));
        assertEquals("手持照片模糊", text("audit_desc_tv"));
        act("tap btn_ok");
        assertEquals(RealNameByTwoInfoActivity.class, app.current().getClass());
    }

    @Test
    public void mineTabShowsTheRealNameAndSettleCard() throws Exception {
        login("13800138000", "123456");
        act("tap 我的");
        act("tap user_mine_top_lay");
        assertEquals(RealNameResultActivity.class, app.current().getClass());
        // The real-name screen shows the seeded name. The settle screen masks the card to its
        // first and last four digits.
        assertEquals("张三", text("name_tv"));
        act("tap realname_result_settle_info");
        assertEquals("6222 **** **** 3445", text("settle_cardno_tv"));
    }

    @Test
    public void settleCardNeedsAnAreaAndTheSmsCodeThenIsBound() throws Exception {
        login("13800138000", "123456");
        act("open .ui.BindSettleCardActivity");
        app.exec("type real_name_identitycard_no 110101199001011237");
        app.exec("type real_name_open_bank_name 张三");
        app.exec("type real_name_bank_code 6222021234567890123");
        // The 600 ms wait lets the bank be looked up from the typed card number.
        act("wait 600");
        assertEquals("中国工商银行", text("real_name_open_bank"));
        app.exec("type user_sms_et 13800138000");
        assertTrue(act("tap ok_btn").contains("[toast] 请选择开户地"));
        act("tap real_name_open_area");
        // Cancelling the picker leaves the area unset. Finishing without scrolling takes the first
        // province and city.
        act("tap tv_double_choose_cancel");
        assertTrue(act("tap ok_btn").contains("[toast] 请选择开户地"));
        act("tap real_name_open_area");
        act("tap tv_double_choose_finish");
        assertEquals("北京市北京市", text("real_name_open_area"));
        act("tap real_name_open_area");
        // Scrolling the province list up and the city list down picks another pair, stored with
        // areaCode 440100.
        act("swipe object_picker up");
        act("swipe sub_object_picker down");
        act("tap tv_double_choose_finish");
        assertEquals("广东省广州市", text("real_name_open_area"));
        act("tap send_vc_btn");
        app.exec("type vc_et 000000");
        // A wrong code leaves the stored card number unchanged. The issued bindCard code binds
        // card and area, then returns to MainActivity.
        act("tap ok_btn");
        assertTrue(act("tap 确定").contains("[toast] 验证码错误"));
        assertNotEquals("6222021234567890123", agent("13800138000").getAsJsonObject("settleCard").get("bankAccountNo").getAsString());
        app.exec("type vc_et " + smsCode("bindCard", "13800138000"));
        act("tap ok_btn");
        act("tap 确定");
        JsonObject card = agent("13800138000").getAsJsonObject("settleCard");
        assertEquals("6222021234567890123", card.get("bankAccountNo").getAsString());
        assertEquals("440100", card.get("areaCode").getAsString());
        assertEquals(MainActivity.class, app.current().getClass());
        act("tap 我的");
        act("tap user_mine_top_lay");
        act("tap realname_result_settle_info");
        assertEquals("中国工商银行", text("open_bank_tv"));
    }

    @Test
    public void browserOpensMenuPagesAndAnswersTheirBridge() throws Exception {
        login("13800138000", "123456");
        // the merchant entry page asks before it closes
        act("tap 商户进件");
        assertTrue(act("tap iv_close").contains("您确定要关闭页面吗"));
        act("tap 确定");
        assertEquals(MainActivity.class, app.current().getClass());
        text("商户查询");
        act("tap 商户查询");
        assertEquals(WebShowActivity.class, app.current().getClass());
        WebView page = AppDriver.webView(app.current().getWindow().getDecorView());
        // The query page address is StubServer.ROOT followed by the page path, with empty
        // queryParaters, reload and customerNo parameters.
        assertEquals(StubServer.ROOT + "h5/dtb/merchantQuery.html?queryParaters=&reload=&customerNo=", shadowOf(page).getLastLoadedUrl());
        // the page's title decides whether the brand choice shows
        shadowOf(page).getWebChromeClient().onReceivedTitle(page, "公告");
        // A title other than the page's own hides the brand choice with INVISIBLE.
        assertEquals(View.INVISIBLE, app.current().findViewById(R.id.main_search_lin1).getVisibility());
        shadowOf(page).getWebChromeClient().onReceivedTitle(page, "商户查询");
        assertEquals("商户查询", text("tv_title"));
        act("tap main_search_lin1");
        act("tap 品牌乙");
        // Picking a brand calls nativeChangeBrand in the page with the new code and also updates
        // AppArgs.
        assertEquals("nativeChangeBrand('KSHUA')", shadowOf(page).getLastEvaluatedJavascript());
        assertEquals("KSHUA", AppArgs.getBrandCode());
        // The js command calls gotoHomePage on the androidInterface object, which returns to
        // MainActivity.
        app.exec("js androidInterface gotoHomePage");
        assertEquals(MainActivity.class, app.current().getClass());
    }

    @Test
    public void forcedPasswordChangeGateOpensChangePassword() throws Exception {
        // forcePwdModify "1" makes login show the change-password gate, which opens
        // ChangePwdActivity.
        agent("13800138000").addProperty("forcePwdModify", "1");
        String main = login("13800138000", "123456");
        assertTrue(main.contains("请您修改登录密码!"));
        act("tap 去更改");
        assertEquals(ChangePwdActivity.class, app.current().getClass());
    }

    private JsonObject customer(String no) {
        for (com.google.gson.JsonElement e : server.data.getAsJsonArray("dtbCustomers")) {
            if (e.getAsJsonObject().get("customerNo").getAsString().equals(no)) return e.getAsJsonObject();
        }
        // Returns null when no dtbCustomers entry has that customerNo.
        return null;
    }

    @Test
    public void limitRaiseAuthenticatesAMerchantsCardAndShowsRaisedLimits() throws Exception {
        login("13800138000", "123456");
        act("tap 交易提额");
        app.settle(1500);
        act("tap 老王便利店");
        assertEquals(BankCardAuthActivity.class, app.current().getClass());
        // The merchant's ID number is shown masked, keeping its first four and last four digits.
        assertEquals("1101**********3456", text("bank_auth_identity_card_no"));
        app.exec("type bank_auth_input_bank_no 6258021234567890");
        act("tap bank_auth_slect_openbank");
        // Selecting the open bank with a credit card number fills in the bank name.
        assertEquals("招商银行", text("bank_auth_slect_openbank"));
        app.exec("type bank_auth_input_bank_phone 13700137000");
        act("tap bank_auth_get_verification_code");
        // The cardAuth code is keyed to the card's phone, not to the agent's mobile.
        app.exec("type bank_auth_intput_verification_code " + smsCode("cardAuth", "13700137000"));
        act("tap bank_auth_btn");
        assertEquals(BankAuthSuccess.class, app.current().getClass());
        // Success sets isEdit to "1" for M1001, and the result screen shows the raised limits.
        assertEquals("1", customer("M1001").get("isEdit").getAsString());
        assertEquals("5000.00", text("creditCardICOnce"));
        assertEquals("100000.00", text("sumDay"));
    }

    @Test
    public void cardAuthRefusesACardOfTheWrongTypeAndAWrongCode() throws Exception {
        login("13800138000", "123456");
        act("tap 交易提额");
        app.settle(1500);
        act("tap 老王便利店");
        app.exec("type bank_auth_input_bank_no 6222021234567890");
        // a debit card while "credit" is chosen: nothing is kept, so the submit is refused
        assertTrue(act("tap bank_auth_slect_openbank").contains("选择的银行卡类型和填写的卡号信息不符"));
        app.exec("type bank_auth_input_bank_no 6258021234567890");
        act("tap bank_auth_slect_openbank");
        app.exec("type bank_auth_input_bank_phone 13700137000");
        act("tap bank_auth_get_verification_code");
        // Picks a code certain to differ from the issued one, so M1001's isEdit stays "0".
        String wrong = smsCode("cardAuth", "13700137000").equals("000000") ? "111111" : "000000";
        app.exec("type bank_auth_intput_verification_code " + wrong);
        assertTrue(act("tap bank_auth_btn").contains("[toast] 验证码错误"));
        assertEquals("0", customer("M1001").get("isEdit").getAsString());
    }

    @Test
    public void rejectedMerchantsListNewestFirstWithTheirReasons() throws Exception {
        login("13800138000", "123456");
        String screen = act("open .ui.RefuseMsgActivity");
        // Both rejected merchants are listed with a reason, the newer one first, and a merchant
        // without a rejection is absent.
        assertTrue(screen.contains("鑫鑫五金") && screen.contains("好味早餐") && screen.contains("营业执照照片不清晰"));
        assertTrue(screen.indexOf("鑫鑫五金") < screen.indexOf("好味早餐"));
        assertFalse(screen.contains("老王便利店"));
    }

    @Test
    public void merchantShellPageOpens() throws Exception {
        login("13800138000", "123456");
        act("open .ui.IncreasedMerchantActivity");
        assertEquals(IncreasedMerchantActivity.class, app.current().getClass());
    }

    @Test
    public void jpushRegistrationIdIsBoundOnTheServer() throws Exception {
        // Sent before any login. The server keeps the id under "DTB:" plus the device id, with
        // osType Android.
        act("send cn.jpush.android.intent.REGISTRATION cn.jpush.android.REGISTRATION_ID=REG-42");
        JsonObject reg = server.data.getAsJsonObject("dtbPushRegs").getAsJsonObject("DTB:" + AppArgs.getDevUniqueID());
        assertEquals("REG-42", reg.get("pushId").getAsString());
        assertEquals("Android", reg.get("osType").getAsString());
    }
}

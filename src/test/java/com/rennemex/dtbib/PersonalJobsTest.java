/*
 * Robolectric tests that drive the app through an AppDriver with text commands such as tap, type,
 * wait, finger, open and back. Each test checks the class of the current activity, toast or hint
 * text in the command output, and the JSON records held in server.data. The app, server, login,
 * agent and text helpers are inherited from ProgramTestBase. Fingerprint hardware is set on
 * Robolectric's FingerprintManager shadow before any screen is opened. The start-gate tests build
 * a second driver with start() to act as a relaunch, and rely on preferences and login state
 * carrying over to it.
 */
package com.rennemex.dtbib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.hardware.fingerprint.FingerprintManager;
import android.view.View;

import com.google.gson.JsonArray;
import com.rennemex.dtbib.bases.APLike;
import com.rennemex.dtbib.bases.ui.activity.UIAboutDTB;
import com.rennemex.dtbib.bases.utils.storage.SharedPrefUtil;
import com.rennemex.dtbib.models.main.ui.activity.UINavi;
import com.rennemex.dtbib.models.personalcenter.forgetpwd.UIForgetPwdOne;
import com.rennemex.dtbib.models.personalcenter.forgetpwd.UIForgetPwdTwo;
import com.rennemex.dtbib.models.personalcenter.login.LoginActivity;
import com.rennemex.dtbib.models.personalcenter.resetpwd.ResetPwdActivity;
import com.rennemex.dtbib.models.personalcenter.ui.activity.FingerprintUnlockAty;
import com.rennemex.dtbib.models.personalcenter.ui.activity.PrivacyAty;
import com.rennemex.dtbib.models.personalcenter.ui.activity.StartAppUnlockAty;
import com.rennemex.dtbib.models.personalcenter.ui.activity.UIFeedBack;
import com.suke.widget.SwitchButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowFingerprintManager;

/** Forgot password, fingerprint gate, the "Mine" tab, password menu, feedback and about, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class PersonalJobsTest extends ProgramTestBase {
    /**
     * Builds a new driver, launches it and waits 2000 through exec. The gate tests use it as a
     * cold restart of the app, while the first driver stays in app until it is replaced.
     */
    private static AppDriver start() throws Exception {
        AppDriver a = new AppDriver(null, false);
        a.launch();
        a.exec("wait 2000");
        return a;
    }

    /** Logged in as 13800138000 on the "Mine" tab. */
    private void mine() throws Exception {
        // Runs login, then taps pop_next and main_wo in that order. feedbackIsStoredForTheAgent
        // repeats the first two steps but opens its screen by name instead of tapping main_wo.
        login("13800138000", "123456");
        app.exec("tap pop_next");
        app.exec("tap main_wo");
    }

    private static ShadowFingerprintManager sensor() {
        // Shadow.extract returns the Robolectric shadow of the FingerprintManager that the
        // application hands out, so settings made here change what the app's own calls see.
        return Shadow.extract(RuntimeEnvironment.getApplication().getSystemService(FingerprintManager.class));
    }

    /**
     * Sets hardware detection and the enrolled count together: true gives detected hardware with
     * one fingerprint, false gives neither. The tests call it before logging in.
     */
    private static void fingerprints(boolean available) {
        sensor().setIsHardwareDetected(available);
        sensor().setDefaultFingerprints(available ? 1 : 0);
    }

    /** The seeded entries of one agent, summed as the balance should show them. */
    private String balance(String mobile) {
        // Sums with BigDecimal so the result is exact. For example, amounts 10.5 and 2.25 give
        // "12.75", and no matching entries give "0.00". setScale(2) has no rounding mode, so it
        // throws ArithmeticException if an amount has more than two decimals.
        java.math.BigDecimal sum = java.math.BigDecimal.ZERO;
        for (com.google.gson.JsonElement x : server.data.getAsJsonArray("accountEntries")) {
            if (mobile.equals(x.getAsJsonObject().get("mobile").getAsString())) sum = sum.add(x.getAsJsonObject().get("amount").getAsBigDecimal());
        }
        return sum.setScale(2).toPlainString();
    }

    @Test
    public void forgotPasswordWithSmsCodeSetsTheNewPassword() throws Exception {
        app.exec("tap login_forget_tx");
        assertEquals(UIForgetPwdOne.class, app.current().getClass());
        app.exec("type et_first_forget_pwd_Mobile 13800138000");
        assertTrue(app.exec("tap tv_first_forget_request_yzm").contains("[toast] 验证码已发送"));
        // Reads the code from the agent's server record after the request, so the test never needs
        // the SMS itself.
        String code = agent("13800138000").get("findPwdCode").getAsString();
        app.exec("type et_forget_pwd_yzm " + code);
        app.exec("tap btn_first_forget");
        assertEquals(UIForgetPwdTwo.class, app.current().getClass());
        app.exec("type et_forget_second_newpwd abc12345");
        app.exec("type et_forget_second_again_pwd abc12345");
        assertTrue(app.exec("tap btn_forget_second_ok").contains("[toast] 密码重置成功"));
        assertEquals(LoginActivity.class, app.current().getClass());
        // The old password is now refused, which shows the reset reached the server.
        assertTrue(login("13800138000", "123456").contains("[toast] 密码错误"));
        login("13800138000", "abc12345");
        assertEquals(UINavi.class, app.current().getClass());
    }

    @Test
    public void forgotPasswordRefusesBadInputAndAWrongCode() throws Exception {
        app.exec("tap login_forget_tx");
        // A 10-digit number fails the format check. 13012345678 passes the format check and is
        // then refused as unregistered.
        app.exec("type et_first_forget_pwd_Mobile 1380013800");
        assertTrue(app.exec("tap tv_first_forget_request_yzm").contains("[toast] 请输入正确的手机号"));
        app.exec("type et_first_forget_pwd_Mobile 13012345678");
        assertTrue(app.exec("tap tv_first_forget_request_yzm").contains("[toast] 该手机号未注册"));
        app.exec("type et_first_forget_pwd_Mobile 13800138000");
        assertTrue(app.exec("tap btn_first_forget").contains("[toast] 请输入验证码"));
        app.exec("tap tv_first_forget_request_yzm");
        String code = agent("13800138000").get("findPwdCode").getAsString();
        // Picks a code that always differs from the real one: if the real code is 000000 it types
        // 111111, otherwise 000000.
        app.exec("type et_forget_pwd_yzm " + (code.equals("000000") ? "111111" : "000000"));
        assertTrue(app.exec("tap btn_first_forget").contains("[toast] 验证码错误"));
        assertEquals(UIForgetPwdOne.class, app.current().getClass());
        app.exec("type et_forget_pwd_yzm " + code);
        app.exec("tap btn_first_forget");
        app.exec("type et_forget_second_newpwd abcdefgh");
        // Letters-only abcdefgh fails the format rule while the confirmation field is still empty,
        // so the format check runs before the match check.
        assertTrue(app.exec("tap btn_forget_second_ok").contains("[toast] 密码须为6-16位数字和字母组合"));
        app.exec("type et_forget_second_newpwd abc12345");
        // The confirmation is one character short of the new password, so only the mismatch toast
        // is expected.
        app.exec("type et_forget_second_again_pwd abc1234");
        assertTrue(app.exec("tap btn_forget_second_ok").contains("[toast] 两次输入的密码不一致"));
    }

    @Test
    public void fingerprintSwitchTurnsOnTheStartGateWhichUnlocks() throws Exception {
        fingerprints(true);
        mine();
        app.exec("tap sub_wo_czmm_r");
        assertEquals(PrivacyAty.class, app.current().getClass());
        // rl_louck is visible here because fingerprints(true) ran.
        // noFingerprintMeansNoSwitchAndNoGate checks the GONE case.
        assertEquals(View.VISIBLE, app.find("rl_louck").getVisibility());
        app.exec("tap rl_louck");
        assertEquals(FingerprintUnlockAty.class, app.current().getClass());
        SwitchButton sw = (SwitchButton) app.find("sw_btn");
        // The switch starts off, and the single tap turns it on for the next launch.
        assertFalse(sw.isChecked());
        app.exec("tap sw_btn");

        AppDriver again = start();
        assertEquals(StartAppUnlockAty.class, again.current().getClass());
        // A failed finger scan keeps the gate open and reports its hint through tv_unlock_hint.
        assertTrue(again.exec("finger bad").contains("tv_unlock_hint: 指纹不匹配，请重试"));
        again.exec("finger ok");
        assertEquals(UINavi.class, again.current().getClass());
    }

    @Test
    public void passwordLoginAtTheGateLogsOutAndTurnsTheGateOff() throws Exception {
        fingerprints(true);
        login("13800138000", "123456");
        Activity a = app.current();
        // Turns the gate on by writing louck_key straight into the SHOWALL preferences instead of
        // using the switch. commit writes it before the relaunch reads it.
        SharedPrefUtil.getInstance(a, APLike.SHOWALL, Activity.MODE_PRIVATE).putBool("louck_key", true).commit();

        AppDriver again = start();
        assertEquals(StartAppUnlockAty.class, again.current().getClass());
        again.exec("tap tv_unlock_pwd_login");
        assertEquals(LoginActivity.class, again.current().getClass());
        // The password route at the gate clears the login locally, and the server record also
        // loses its loginKey.
        assertFalse(APLike.isLoginStatus());
        assertFalse(agent("13800138000").has("loginKey"));

        // Replaces app so that the inherited login helper drives the relaunched instance.
        app = again;
        login("13800138000", "123456");
        app.exec("tap main_wo");
        app.exec("tap sub_wo_czmm_r");
        // the fingerprint row stays hidden for 30 s after a password login at the gate
        assertEquals(View.GONE, app.current().findViewById(R.id.rl_louck).getVisibility());
        // A further launch goes straight to UINavi, so the gate is now off.
        assertEquals(UINavi.class, start().current().getClass());
    }

    @Test
    public void noFingerprintMeansNoSwitchAndNoGate() throws Exception {
        fingerprints(false);
        mine();
        app.exec("tap sub_wo_czmm_r");
        assertEquals(View.GONE, app.current().findViewById(R.id.rl_louck).getVisibility());
        // Even with louck_key set, no fingerprint hardware means the launch skips the gate.
        SharedPrefUtil.getInstance(app.current(), APLike.SHOWALL, Activity.MODE_PRIVATE).putBool("louck_key", true).commit();
        assertEquals(UINavi.class, start().current().getClass());
    }

    @Test
    public void mineTabShowsBalanceClearsCacheAndLogsOut() throws Exception {
        mine();
        // The shown balance must equal the sum of this agent's seeded entries, as computed by
        // balance.
        assertEquals(balance("13800138000"), text("wo_zhye"));
        assertTrue(app.exec("tap sub_wo_clear").contains("[toast] 缓存清理成功"));
        assertEquals("0.0Byte", text("wo_clear_txt"));
        app.exec("tap sub_wo_czmm_r");
        assertEquals(PrivacyAty.class, app.current().getClass());
        // h_left_tv returns from PrivacyAty to the Mine tab, where sub_wo_btn logs out.
        app.exec("tap h_left_tv");
        app.exec("tap sub_wo_btn");
        assertEquals(LoginActivity.class, app.current().getClass());
        assertFalse(APLike.isLoginStatus());
        assertFalse(agent("13800138000").has("loginKey"));
        // the tab bar closed beneath the login screen
        assertTrue(app.exec("back").contains("(no activity: the app has closed)"));
    }

    @Test
    public void changePasswordChecksTheOldOneAndKeepsTheNewSession() throws Exception {
        mine();
        app.exec("tap sub_wo_czmm_r");
        app.exec("tap rl_pwd");
        assertEquals(ResetPwdActivity.class, app.current().getClass());
        // The new pair is valid here, so the only failure is the wrong old password, and the
        // screen stays open.
        app.exec("type reset_pw_old 000000");
        app.exec("type reset_pw_new abc12345");
        app.exec("type reset_pw_ok_pw abc12345");
        assertTrue(app.exec("tap reset_pw_btn").contains("[toast] 原密码错误"));
        assertEquals(ResetPwdActivity.class, app.current().getClass());
        app.exec("type reset_pw_old 123456");
        assertTrue(app.exec("tap reset_pw_btn").contains("[toast] 密码修改成功"));
        assertEquals(PrivacyAty.class, app.current().getClass());
        // The app's stored key equals the server's current loginKey, so the session continues
        // after the change.
        assertEquals(agent("13800138000").get("loginKey").getAsString(), APLike.getLoginKey());
        assertEquals("abc12345", agent("13800138000").get("password").getAsString());
    }

    @Test
    public void changePasswordChecksItsFieldsBeforeAsking() throws Exception {
        mine();
        app.exec("tap sub_wo_czmm_r");
        app.exec("tap rl_pwd");
        app.exec("type reset_pw_old 123456");
        // Digits-only 12345678 fails the format rule first, before any comparison with the old
        // password.
        app.exec("type reset_pw_new 12345678");
        app.exec("type reset_pw_ok_pw 12345678");
        assertTrue(app.exec("tap reset_pw_btn").contains("[toast] 新密码须为6-16位数字和字母组合"));
        app.exec("type reset_pw_new abc12345");
        // The new password is now valid, but the confirmation still holds 12345678.
        assertTrue(app.exec("tap reset_pw_btn").contains("[toast] 两次输入的新密码不一致"));
        app.exec("type reset_pw_old abc12345");
        app.exec("type reset_pw_ok_pw abc12345");
        // Old, new and confirmation are now all abc12345, which leaves only the same-as-old rule
        // to fail.
        assertTrue(app.exec("tap reset_pw_btn").contains("[toast] 新密码不能与原密码相同"));
        // None of the three attempts reached the server, because the stored password is unchanged.
        assertEquals("123456", agent("13800138000").get("password").getAsString());
    }

    @Test
    public void feedbackIsStoredForTheAgent() throws Exception {
        login("13800138000", "123456");
        app.exec("tap pop_next");
        app.exec("open .models.personalcenter.ui.activity.UIFeedBack");
        assertTrue(app.exec("tap btn_feedback_commit").contains("[toast] 请输入反馈内容"));
        // The padded single-letter text gets no toast check. The test only requires that nothing
        // is stored and the screen stays open.
        app.exec("type et_feedback_content  a ");
        app.exec("tap btn_feedback_commit");
        // Keeps this array reference and checks its size again after the second commit, which
        // relies on the server adding to this same array.
        JsonArray saved = server.data.getAsJsonArray("feedbacks");
        assertEquals(0, saved.size());
        assertEquals(UIFeedBack.class, app.current().getClass());
        app.exec("type et_feedback_content 提现到账太慢");
        assertTrue(app.exec("tap btn_feedback_commit").contains("[toast] 感谢您的反馈"));
        assertEquals(1, saved.size());
        assertEquals("13800138000", saved.get(0).getAsJsonObject().get("mobile").getAsString());
        assertEquals("Android", saved.get(0).getAsJsonObject().get("clientType").getAsString());
        assertEquals("提现到账太慢", saved.get(0).getAsJsonObject().get("content").getAsString());
        // A successful commit leaves the feedback screen.
        assertNotEquals(UIFeedBack.class, app.current().getClass());
    }

    @Test
    public void aboutShowsTheVersion() throws Exception {
        mine();
        app.exec("tap sub_wo_gywm_r");
        assertEquals(UIAboutDTB.class, app.current().getClass());
        assertEquals("V 1.0", text("tv_current_version"));
        app.exec("tap h_left_tv");
        // h_left_tv goes back from the about screen to the tab activity.
        assertEquals(UINavi.class, app.current().getClass());
    }
}

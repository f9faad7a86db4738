/*
 * Drives the app through AppDriver text commands against StubServer, then checks the current
 * screen, APLike's static state and the server's JSON data. Each test logs in through enter with
 * an agent whose stored state differs: 13900139000 has no real name yet, 13800138000 has a saved
 * one and 13700137000 waits in SUBMISSION. Server pages are reached with bridge("sign_list"), and
 * later "confirm" commands carry app requests as '@'-separated fields that the WebView screen acts
 * on. Asynchronous work is awaited with until or whileFramesRun, which poll and return what was
 * shown; they do not fail on timeout, so the assertions after them do.
 */
package com.rennemex.dtbib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.rennemex.dtbib.bases.APLike;
import com.rennemex.dtbib.models.WVA;
import com.rennemex.dtbib.models.agreement.ui.activity.AgreementAty;
import com.rennemex.dtbib.models.agreement.ui.activity.EPP;
import com.rennemex.dtbib.models.agreement.ui.view.ZoomableImageView;
import com.rennemex.dtbib.models.main.ui.activity.UINavi;
import com.rennemex.dtbib.models.newrealname.FaceRecognitionAty;
import com.rennemex.dtbib.models.newrealname.ui.activity.RealNameAty;
import com.rennemex.dtbib.stub.StubServer;

import java.io.File;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** Real name, liveness, H5 business pages, server pages, agreement signing, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class RealNameJobsTest extends ProgramTestBase {
    /**
     * Linear search of the server's realNames array; returns the first entry with this mobile, or
     * null, so a caller's get on a missing agent throws.
     */
    private JsonObject realName(String mobile) {
        for (JsonElement e : server.data.getAsJsonArray("realNames")) {
            if (e.getAsJsonObject().get("mobile").getAsString().equals(mobile)) return e.getAsJsonObject();
        }
        return null;
    }

    /**
     * Province and city are tapped by their visible text, so the names must match the picker's
     * entries exactly.
     */
    private void pickRegion(String field, String province, String city) throws Exception {
        app.exec("tap " + field);
        app.exec("tap " + province);
        app.exec("tap " + city);
    }

    /** The camera answers the capture that the ID-card photo frame asks for. */
    private void takePhoto() throws Exception {
        app.exec("tap frontIdCardLLyt");
        app.exec("photo");
    }

    /**
     * For 13900139000 this leads, through dialog_btn, to RealNameAty (asserted in the first test);
     * for 13800138000 the same bridge call opens the merchant page instead.
     */
    private void openRealNameFromHome(String mobile, String password) throws Exception {
        enter(mobile, password);
        bridge("add_customer");
        app.exec("tap dialog_btn");
    }

    @Test
    public void realNameFormPicksRegionsBranchPhotoAndSubmitsForTheFaceCheck() throws Exception {
        // Sets the device location; the later check expects APLike.getLocateData() to give
        // "22.54|114.06", latitude and longitude joined by '|'.
        app.exec("place 22.54 114.06");
        openRealNameFromHome("13900139000", "654321");
        assertEquals(RealNameAty.class, app.current().getClass());
        app.exec("type nameEt 李四");
        app.exec("type idCardEt 440306198506123458");
        pickRegion("openingBankAdrTxt", "广东省", "深圳市");
        assertEquals("广东省 , 深圳市", text("openingBankAdrTxt"));
        app.exec("tap branchBankAdrTxt");
        app.exec("type searchEt 招商");
        // The search text 招商 filters the branch list, so a branch of another bank is no longer on
        // screen.
        assertNull(app.find("中国工商银行深圳福田支行"));
        app.exec("tap 招商银行深圳分行营业部");
        assertEquals("招商银行深圳分行营业部", text("branchBankAdrTxt"));
        app.exec("type bankCardNumEt 6217001234567890122");
        pickRegion("expressAdrTxt", "浙江省", "杭州市");
        app.exec("type detailedAdressEt 西湖路1号");
        takePhoto();
        app.exec("tap agreementCb");
        app.exec("tap submitBtn");
        app.exec("tap 确定");

        assertEquals(FaceRecognitionAty.class, app.current().getClass());
        // The submit sets both the app's static status and the server's agent record to
        // SUBMISSION; the face check still follows.
        assertEquals("SUBMISSION", APLike.realNameStatus);
        assertEquals("22.54|114.06", APLike.getLocateData());
        assertEquals("SUBMISSION", agent("13900139000").get("realNameStatus").getAsString());
        JsonObject rn = realName("13900139000");
        assertEquals("440306198506123458", rn.get("identityCardId").getAsString());
        // The chosen city is stored on the server as the code 440300, not by its name, and the
        // branch as its allied bank code.
        assertEquals("440300", rn.get("openBankPlaceCity").getAsString());
        assertEquals("308584000013", rn.get("alliedBankCode").getAsString());
        assertEquals("308", rn.get("openBankNo").getAsString());
        // The postal address is province, city and detail concatenated without separators.
        assertEquals("浙江省杭州市西湖路1号", rn.get("postAddress").getAsString());
        // The uploaded ID photo is kept in the server's files map under the path the record names;
        // only a non-trivial length is checked.
        assertTrue(server.data.getAsJsonObject("files").get(rn.get("identityCardFile1").getAsString()).getAsString().length() > 100);
    }

    @Test
    public void savedRealNameComesBackWithRegionCodesAndResubmitsWithItsStoredPhoto() throws Exception {
        enter("13800138000", "123456");
        app.exec("open .models.newrealname.ui.activity.RealNameAty");
        assertEquals("张三", text("nameEt"));
        assertEquals("北京市 , 北京市", text("openingBankAdrTxt"));
        // Region and name come back filled in, but the branch does not, so the first submit stops
        // at the branch check.
        assertTrue(app.exec("tap submitBtn").contains("[toast] 请选择支行"));
        app.exec("tap branchBankAdrTxt");
        app.exec("type searchEt 西单");
        app.exec("tap 中国工商银行北京西单支行");
        pickRegion("expressAdrTxt", "北京市", "北京市");
        app.exec("tap agreementCb");
        app.exec("tap submitBtn");
        assertTrue(app.exec("tap 确定").contains("[toast] 实名认证成功"));
        assertEquals("SUCCESS", APLike.realNameStatus);
        // The stored photo path is kept as it was; no new picture is taken on this run.
        assertEquals("files/idcard-13800138000.png", realName("13800138000").get("identityCardFile1").getAsString());
        // After success the form is closed, leaving either no screen or another one.
        assertTrue(app.current() == null || !(app.current() instanceof RealNameAty));
    }

    @Test
    public void realNameFormChecksInputInOrderAndRefusesAnotherAgentsIdCard() throws Exception {
        openRealNameFromHome("13900139000", "654321");
        // The checks run in a fixed order and the first failing one gives the toast, so each step
        // fixes one field and expects the next message.
        assertTrue(app.exec("tap submitBtn").contains("[toast] 请输入用户名"));
        app.exec("type nameEt 李四");
        assertTrue(app.exec("tap submitBtn").contains("[toast] 请输入身份证号码"));
        app.exec("type idCardEt 440306198506123450");
        // This number differs from the valid one only in its last character and is refused as
        // malformed.
        assertTrue(app.exec("tap submitBtn").contains("[toast] 身份证格式错误"));
        app.exec("type idCardEt 440306850612345");
        // A 15-digit number passes the format check; the next failure is the missing bank region.
        assertTrue(app.exec("tap submitBtn").contains("[toast] 请选择开户行省"));
        app.exec("type idCardEt 440306198506123458");
        assertTrue(app.exec("tap submitBtn").contains("[toast] 请选择开户行省"));
        // The branch picker needs the bank region first and refuses to open without it.
        assertTrue(app.exec("tap branchBankAdrTxt").contains("[toast] 请先选择开户行地址"));
        pickRegion("openingBankAdrTxt", "广东省", "广州市");
        assertTrue(app.exec("tap submitBtn").contains("[toast] 请选择支行"));

        app.exec("type idCardEt 110105199003071239");
        // The duplicate-ID refusal is not tied to submit: its toast appears as soon as the next
        // field is typed into.
        assertTrue(app.exec("type nameEt 李四").contains("[toast] 该身份证号已被其他推荐人认证"));
    }

    @Test
    public void signListOpensTheServerPageWhoseConfirmsOpenFurtherPages() throws Exception {
        enter("13800138000", "123456");
        bridge("sign_list");
        assertEquals(WVA.class, app.current().getClass());
        assertEquals(StubServer.ROOT + "sign/toSignCustomerList", loadedUrl());
        assertEquals("协议签订", text("h_header_title"));
        Activity list = app.current();
        // The page's confirm text open_page@path is taken as a request: the app loads
        // StubServer.ROOT plus the path and answers the page's confirm.
        assertTrue(app.exec("confirm open_page@income/customerList").contains("[page] confirm answered"));
        assertEquals(StubServer.ROOT + "income/customerList", loadedUrl());
        app.exec("back");
        // The opened page sits on top of the list screen, so back returns to the very same
        // activity.
        assertEquals(list, app.current());
        assertTrue(app.exec("alert 请先完善商户资料").contains("请先完善商户资料"));
        assertTrue(app.exec("tap 确定").contains("[page] alert answered"));
        // Back from the list page leaves the server pages for the tab-bar screen.
        app.exec("back");
        assertEquals(com.rennemex.dtbib.models.main.ui.activity.UINavi.class, app.current().getClass());
    }

    @Test
    public void logoutConfirmedOnAServerPageLogsOutOnLeavingIt() throws Exception {
        enter("13800138000", "123456");
        bridge("sign_list");
        // A confirm of just "logout" is shown as a native dialog; the logout is carried out only
        // when the page is left through h_left_tv.
        assertTrue(app.exec("confirm logout").contains("确定要退出登录吗？"));
        assertTrue(app.exec("tap 确定").contains("[page] confirm answered"));
        app.exec("tap h_left_tv");
        assertEquals(com.rennemex.dtbib.models.personalcenter.login.LoginActivity.class, app.current().getClass());
    }

    @Test
    public void photoTakenForAServerPageIsUploadedAndTheAnswerHandedToThePage() throws Exception {
        enter("13800138000", "123456");
        bridge("sign_list");
        // Fields are command, upload path and the page's callback name; the upload's JSON answer
        // comes back by loading javascript:storePhoto('...').
        app.exec("confirm open_camera@sign/uploadPhoto@storePhoto");
        app.exec("photo");
        until(() -> loadedUrl().startsWith("javascript:"));
        // Captures the path field of the JSON answer, which the next line looks up in the server's
        // files map.
        Matcher answer = Pattern.compile("^javascript:storePhoto\\('\\{\"returnCode\":\"SUCCESS\",.*\"path\":\"([^\"]+)\"").matcher(loadedUrl());
        assertTrue(loadedUrl(), answer.find());
        assertTrue(server.data.getAsJsonObject("files").has(answer.group(1)));
    }

    @Test
    public void idCardRecognisedFromAPhotoGoesToThePageAndAMalformedNumberIsShown() throws Exception {
        enter("13800138000", "123456");
        bridge("sign_list");
        // The second field selects the recognition kind, then the server path and the callback
        // that receives the number.
        app.exec("confirm identifyImg@1@ocr/recognize@idCardNo");
        app.exec("photo");
        until(() -> loadedUrl().startsWith("javascript:"));
        assertEquals("javascript:idCardNo('440304198505126216')", loadedUrl());
        app.exec("confirm identifyImg@1@ocr/recognize@legalIdCardNo");
        // This photo's number is shown in a toast instead of being handed to the legalIdCardNo
        // callback, so the last loaded URL stays the earlier answer.
        String shown = app.exec("photo") + until(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).contains("440304198505126218"));
        assertTrue(shown.contains("[toast]") && shown.contains("440304198505126218"));
        assertEquals("javascript:idCardNo('440304198505126216')", loadedUrl());
    }

    @Test
    public void signedContractPictureIsShown() throws Exception {
        enter("13800138000", "123456");
        bridge("sign_list");
        app.exec("confirm show_sign_pic@files/sign-HT20261101002.png");
        assertEquals(EPP.class, app.current().getClass());
        ZoomableImageView picture = (ZoomableImageView) app.find("epp_img");
        // The scale rises above 1 only once the picture has arrived, so waiting on it avoids
        // checking an empty view.
        until(() -> picture.getScale() > 1);
        assertTrue(picture.getScale() > 1);
    }

    @Test
    public void uChatRequestFromAServerPageOpensUChat() throws Exception {
        enter("13800138000", "123456");
        bridge("sign_list");
        // Fields are separated by '|'; the fourth becomes the data of a VIEW intent, which nothing
        // resolves here and so lands in app.unresolved.
        app.exec("confirm java|app|uchat|uchat://open?from=dtbib|https://uchat.example/download");
        Intent sent = app.unresolved.get(app.unresolved.size() - 1);
        assertEquals(Intent.ACTION_VIEW, sent.getAction());
        assertEquals("uchat://open?from=dtbib", sent.getDataString());
    }

    @Test
    public void profitMenuAndOlderPageScreensLoadServerPages() throws Exception {
        enter("13800138000", "123456");
        app.exec("open .models.queryprofit.ui.activity.UIQueryProfit tjr=12.50");
        // The tjr extra is shown as is, without reformatting.
        assertEquals("12.50", text("quety_profit_rg_text"));
        app.exec("tap query_profit_tg_lin");
        assertEquals(StubServer.ROOT + "income/expandList", loadedUrl());
        assertEquals("推广分润", text("h_header_title"));
        // A relative url is resolved against StubServer.ROOT; the next screen gets an absolute URL
        // and loads it unchanged.
        app.exec("open .models.discard.HA title=产品分润 url=income/productList");
        assertEquals(StubServer.ROOT + "income/productList", loadedUrl());
        app.exec("open .models.onlineservice.UIWVAProtocol title=用户协议 url=" + StubServer.ROOT + "html/agreement.html");
        assertEquals(StubServer.ROOT + "html/agreement.html", loadedUrl());
        app.exec("confirm 是否关闭窗口?");
        assertTrue(app.exec("tap 确定").contains("[page] confirm answered"));
        // Confirming the close question finishes the protocol screen, leaving the HA screen under
        // it.
        assertEquals(com.rennemex.dtbib.models.discard.HA.class, app.current().getClass());
    }

    @Test
    public void merchantPageBridgeClosesThePageBackToHome() throws Exception {
        enter("13800138000", "123456");
        bridge("add_customer");
        // The phone-call request leaves the merchant screen open; only closeCommercialFinish ends
        // it.
        app.exec("js upChat callTelByUpChat 4008123456");
        assertEquals(com.rennemex.dtbib.models.addcommercial.ui.activity.AddCommercialAty.class, app.current().getClass());
        app.exec("js upChat closeCommercialFinish");
        assertEquals(com.rennemex.dtbib.models.main.ui.activity.UINavi.class, app.current().getClass());
    }

    /** The page asks the app to save the merchant registration form's image; returns the toast that ends the download. */
    private String saveAgreement(String url) throws Exception {
        // The count is taken first so an earlier toast is not mistaken for this download's result;
        // if none comes in time, the latest older toast is returned.
        int shown = ShadowToast.shownToastCount();
        app.exec("js upChat saveAgreement " + url);
        until(() -> ShadowToast.shownToastCount() > shown);
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void merchantPageSavesTheAgreementImageAsPng() throws Exception {
        enter("13800138000", "123456");
        bridge("add_customer");
        // The image is fetched through the server's getImg path, and the toast ends with the saved
        // file's path.
        String toast = saveAgreement(StubServer.ROOT + "getImg?url=files/contract-HT20261201001.png");
        assertTrue(toast, toast.startsWith("图片已经保存到"));
        byte[] png = java.nio.file.Files.readAllBytes(new File(toast.substring("图片已经保存到".length())).toPath());
        // Bytes 1 to 3 of any PNG file are the ASCII letters PNG.
        assertEquals("PNG", new String(png, 1, 3, "ISO-8859-1"));
        assertEquals("图片保存失败", saveAgreement(StubServer.ROOT + "getImg?url=files/none.png"));
        // an image on another host is asked for without the login key
        try (OtherHost other = new OtherHost(new byte[0])) {
            saveAgreement(other.root + "agreement.png");
            // loginKey starts as a non-null text, so null here shows that a request did arrive and
            // that it carried no loginKey header.
            assertNull(other.loginKey);
        }
    }

    @Test
    public void upChatReturnLinkLetsTheMerchantPageSaveTheUChatCustomer() throws Exception {
        enter("13800138000", "123456");
        bridge("add_customer");
        Activity page = app.current();
        app.exec("js upChat clearUpChatReturnUrl");
        app.exec("js upChat getUpChatCode C0001 LIC9001");
        // Before the UChat return link is known, getUpChatCode saves nothing, so the server has no
        // uChatCustomers entry at all.
        assertNull(server.data.get("uChatCustomers"));
        app.exec("open lefubao://uchat?customer=U1001");
        // The lefubao link is handled by the page already open instead of a new screen.
        assertSame(page, app.current());
        app.exec("js upChat getUpChatCode C0001 LIC9001");
        JsonObject saved = server.data.getAsJsonArray("uChatCustomers").get(0).getAsJsonObject();
        // The saved record joins the logged-in agent, customer, licence and the full return link.
        assertEquals("{\"mobile\":\"13800138000\",\"customerNo\":\"C0001\",\"licenseNo\":\"LIC9001\",\"uChatCustomerStr\":\"lefubao://uchat?customer=U1001\"}", saved.toString());
        // A customer not belonging to this agent is refused and the stored list keeps its single
        // entry.
        assertTrue(app.exec("js upChat getUpChatCode M20000001 LIC9002").contains("[toast] 该商户不是您的商户"));
        assertEquals(1, server.data.getAsJsonArray("uChatCustomers").size());
    }

    /** Runs the app (its requests answer on real threads) until cond holds, about twelve seconds at most; returns what was shown. */
    private String until(BooleanSupplier cond) throws Exception {
        StringBuilder shown = new StringBuilder();
        // Each empty command lets the app run a step and collects its output; the loop stops at 30
        // steps whether or not cond ever held.
        for (int i = 0; i < 30 && !cond.getAsBoolean(); i++) shown.append(app.exec(""));
        return shown.toString();
    }

    /**
     * Lets the main looper's clock run, 200 ms a step, until cond holds (eight seconds of it at most); returns what was
     * shown. The liveness screen's camera frames come with that clock and are handled on its camera thread, which a
     * loaded machine runs late: a check still under way when the clock stops would wait for frames forever.
     */
    private String whileFramesRun(BooleanSupplier cond) throws Exception {
        StringBuilder shown = new StringBuilder();
        // If cond holds before the first step the result is empty and no clock time passes.
        for (int i = 0; i < 40 && !cond.getAsBoolean(); i++) shown.append(app.exec("wait 200"));
        return shown.toString();
    }

    /**
     * The liveness screen's class, compared by name as the activity that btn_detection_start
     * opens.
     */
    private static final String LIVENESS = "com.cytalin.liveness.sample.SampleLivenessActivity";

    /** The face check of agent 王五 (waiting in SUBMISSION), started with the ID number the real-name screen hands on. */
    private void startFaceCheck(String idCard) throws Exception {
        // The extras mimic what RealNameAty hands on; the ID number decides whether the server
        // accepts the check.
        app.exec("open .models.newrealname.FaceRecognitionAty name=王五 idcard=" + idCard);
        app.exec("tap btn_detection_start");
        assertEquals(LIVENESS, app.current().getClass().getName());
    }

    @Test
    public void faceCheckRunToItsEndRealNamesTheAgent() throws Exception {
        enter("13700137000", "111111");
        startFaceCheck("330106198811204514");
        // Success is seen only when the tab-bar screen appears, after the server marked the agent
        // SUCCESS and faceVerified.
        String shown = whileFramesRun(() -> app.current() instanceof UINavi);
        assertTrue(shown.contains("[toast] 实名认证已通过"));
        assertEquals("SUCCESS", APLike.realNameStatus);
        assertEquals("SUCCESS", agent("13700137000").get("realNameStatus").getAsString());
        assertTrue(realName("13700137000").get("faceVerified").getAsBoolean());
        assertEquals(UINavi.class, app.current().getClass());
    }

    @Test
    public void faceCheckClosedOrRefusedLeavesTheAgentWaiting() throws Exception {
        enter("13700137000", "111111");
        startFaceCheck("330106198811204514");
        app.exec("wait 500");
        // Closing the liveness screen returns to the face-check screen without reaching the
        // server, so faceTries stays 0.
        app.exec("tap cytalin_close_image_button");
        assertEquals(FaceRecognitionAty.class, app.current().getClass());
        assertEquals("SUBMISSION", APLike.realNameStatus);
        assertEquals(0, agent("13700137000").get("faceTries").getAsInt());

        app.exec("back");
        // This is the ID number already held by another agent; the check fails, and still no try
        // is counted.
        startFaceCheck("110105199003071239");
        String shown = whileFramesRun(() -> app.current() instanceof FaceRecognitionAty);
        assertTrue(shown.contains("[toast] 活体识别失败，请重新认证"));
        assertEquals(0, agent("13700137000").get("faceTries").getAsInt());

        app.exec("back");
        // Setting faceTries to 3 in the server data puts the agent at the limit, so the next check
        // is refused and the status stays SUBMISSION.
        agent("13700137000").addProperty("faceTries", 3);
        startFaceCheck("330106198811204514");
        shown = whileFramesRun(() -> app.current() instanceof FaceRecognitionAty);
        assertTrue(shown.contains("[toast] 识别次数达到限制"));
        assertEquals("SUBMISSION", APLike.realNameStatus);
        assertEquals("SUBMISSION", agent("13700137000").get("realNameStatus").getAsString());
    }

    /**
     * Linear search of the server's contracts by number; returns null when none matches.
     */
    private JsonObject contract(String no) {
        for (JsonElement e : server.data.getAsJsonArray("contracts")) {
            if (e.getAsJsonObject().get("contractNo").getAsString().equals(no)) return e.getAsJsonObject();
        }
        return null;
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void contractFromTheSignListIsSignedAcrossItsWatermarkAndShown() throws Exception {
        enter("13800138000", "123456");
        bridge("sign_list");
        // Fields are command, contract image path, customer number and contract number.
        app.exec("confirm sign_contract@files/contract-HT20261201001.png@C0001@HT20261201001");
        assertEquals(AgreementAty.class, app.current().getClass());
        // ePicData becomes non-null once the contract picture is loaded; drawing before that would
        // be on an empty canvas.
        until(() -> APLike.ePicData != null);
        // An empty canvas is refused with a request to sign first.
        assertTrue(app.exec("tap es_to_full_screen").contains("[toast] 请先签名"));
        // An upward stroke misses the contract-number watermark and is refused; after clearing, a
        // downward stroke crosses it and is accepted.
        app.exec("swipe es_canvas_01 up");
        assertTrue(app.exec("tap es_to_full_screen").contains("[toast] 签名须经过合同编号水印"));
        app.exec("tap es_clear_canvas");
        app.exec("swipe es_canvas_01 down");
        String shown = app.exec("tap es_to_full_screen") + until(() -> app.current() instanceof EPP);
        assertTrue(shown.contains("[toast] 签名提交成功"));
        // The picture screen shows the contract image path, while the signed image is stored
        // separately on the server.
        assertEquals("files/contract-HT20261201001.png", app.current().getIntent().getStringExtra("url"));
        String signed = contract("HT20261201001").get("signImage").getAsString();
        assertTrue(server.data.getAsJsonObject("files").get(signed).getAsString().length() > 0);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void presenterVersionSignsAndAContractIsSignedOnlyOnce() throws Exception {
        enter("13800138000", "123456");
        // Both signing screens take the same extras, so the second run targets the contract the
        // first already signed.
        String extras = " picPath=files/contract-HT20261201001.png contractNo=HT20261201001 customerNo=C0001";
        app.exec("open .models.agreement.AgreementActivity" + extras);
        until(() -> APLike.ePicData != null);
        app.exec("swipe es_canvas_01 down");
        String shown = app.exec("tap es_to_full_screen") + until(() -> app.current() instanceof EPP);
        assertTrue(shown.contains("[toast] 签名提交成功"));
        assertTrue(contract("HT20261201001").has("signImage"));

        app.exec("back");
        app.exec("open .models.agreement.ui.activity.AgreementAty" + extras);
        until(() -> APLike.ePicData != null);
        app.exec("swipe es_canvas_01 down");
        shown = app.exec("tap es_to_full_screen") + until(() -> !(app.current() instanceof AgreementAty));
        // The server refuses a second signature of the same contract, and the screen leaves
        // AgreementAty.
        assertTrue(shown.contains("[toast] 该合同已签署"));
    }
}

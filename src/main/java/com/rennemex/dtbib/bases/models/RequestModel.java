/*
 * Describes every server call the app can make as a small object. Each static nested subclass of
 * the abstract base supplies an endpoint, built from an AppConfig base address plus a fixed path,
 * and a request kind from ReqType. It may also turn off the loading indicator that needLoading
 * otherwise asks for. Its fields hold the parameters: a caller creates an instance, fills it
 * through setters and then passes it on, and each value stays in its field until read. Most fields
 * are private and have no getter, so their values leave the object only by reflection or by
 * serialization, as in the Gson-based toJson helper. The Optional annotation tags single fields
 * with runtime metadata that reflective readers can inspect. Subclasses share no state; the URLs
 * that consult APLike read it again on every call.
 */
package com.rennemex.dtbib.bases.models;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.google.gson.Gson;
import com.rennemex.dtbib.bases.APLike;
import com.rennemex.dtbib.bases.AppConfig;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.lang.reflect.Field;
import java.util.Map;

/**
 * 请求的基本类，如果有需要非空检验，就需要添加 {@link Optional} 注解
 */
public abstract class RequestModel {
	/**
	 * @return 请求的url
	 */
	public abstract String getUrl();

	/**
	 * @return 返回请求类型
	 */
	public abstract ReqType getReqType();

	/**
	 * 返回true 为在请求过程中显示进度条转圈
	 */
	public boolean needLoading() {
		// Base default, inherited by every subclass that does not override it. Eleven subclasses
		// here return false: AdvertiseModel, GetBranchBankModel, QueryRecommenderByICNoModel, the
		// read, detail and notice-delete models, MainInfoModel, NoticeNumModel and
		// FindPopListModel. All others keep true.
		return true;
	}

	/**
	 * Field metadata kept at run time so it can be read through reflection. In this file only
	 * SubmitSignModel.filePath and AgreementPicModel.path carry it. Neither one sets isRequired,
	 * so both keep its default of true.
	 */
	@Retention(RetentionPolicy.RUNTIME)
	// 表明这个注解应该被 JVM 保留，因此可以通过反射获得该注解  
	@Target(ElementType.FIELD)
	// 定义了 Optional 可以应用于 属性上  
	public @interface Optional {
		/**
		 * True unless an annotation overrides it, which no field in this file does.
		 */
		boolean isRequired() default true;

		/**
		 * False by default. SubmitSignModel sets it to true on its map of file paths, and that map
		 * is the only field marked this way.
		 */
		boolean isUploadFile() default false;

		/**
		 * AgreementPicModel sets this to "url" on its path field, which gives that field a
		 * parameter name different from its Java name.
		 */
		String paramName() default "";
	}

	/**
	 * 请求类型
	 */
	public enum ReqType {
		/**
		 * DOWNLOADFILE is returned only by AgreementPicModel, and UPLOADFILE only by RealNameModel
		 * and SubmitSignModel. GET is returned by AdvertiseModel, RealNameInfoModel,
		 * CashCostModel, CashModel and CashProgressModel. Every other subclass returns POST.
		 */
		GET, POST, DOWNLOADFILE, UPLOADFILE
	}

	/**
	 * Builds a JSON text from the request's fields. A fresh Gson instance is made on each call, so
	 * separate requests share no serializer state.
	 */
	private String toJson() {
		Gson gson = new Gson();
		// Passing this.getClass() instead of RequestModel.class makes Gson walk the concrete
		// subclass, including its private fields. Gson leaves out null fields by default. So a
		// LoginModel with only mobile and password set yields {"mobile":…,"password":…} and no
		// mobileId key.
		String json = gson.toJson(this, this.getClass());
		return json;
	}

	/**
	 * Writes each reachable field as {name:value}, with the pieces run together and no separator
	 * between them.
	 */
	@Override
	public String toString() {
		// getFields returns only public fields, including inherited public ones, in an order the
		// JVM does not fix. Nearly every subclass keeps its fields private, so the result is
		// usually the empty string. MessageListModel with currentPage 3 gives {currentPage:3}.
		// RealNameModel gives {filesPath:…}, holding the map's own text or null.
		Field[] fields = this.getClass().getFields();
		StringBuffer buffer = new StringBuffer();
		for (int i = 0; i < fields.length; i++) {
			try {
				fields[i].setAccessible(true);
				// String concatenation turns the value into text with String.valueOf, so a null
				// field prints as null instead of throwing. A primitive is boxed first, so an int
				// that was never set prints 0.
				buffer.append("{" + fields[i].getName() + ":" + fields[i].get(this) + "}");
			} catch (IllegalAccessException e) {
				// A failure on one field is printed and then swallowed. The loop moves on, so the
				// other fields still appear and toString itself does not throw for this case.
				ThrowableExtension.printStackTrace(e);
			} catch (IllegalArgumentException e) {
				// Same handling when Field.get rejects the target object. The field is left out of
				// the output and the loop continues.
				ThrowableExtension.printStackTrace(e);
			}
		}
		return buffer.toString();
	}

	/**
	 * Posts to the same recommender/waitTransactThing path as WaitTransactThingModel. It differs
	 * in having a getter and a void setter for loginKey, where the other has a chained setter.
	 */
	public static class MatterModule extends RequestModel {

		private String loginKey;

		public String getLoginKey() {
			return loginKey;
		}

		public void setLoginKey(String loginKey) {
			this.loginKey = loginKey;
		}

		@Override
		public String getUrl() {
			// Base and path are joined as they stand with plain concatenation, and no separator is
			// added between them. Every getUrl in this file builds its address the same way.
			return AppConfig.recommenderUrl + "recommender/waitTransactThing";
		}

		@Override
		public ReqType getReqType() {
			return ReqType.POST;
		}
	}

	/**
	 * GET request with the loading indicator off. Its URL is rebuilt on each call from the current
	 * user's name.
	 */
	public static class AdvertiseModel extends RequestModel {

		private String loginKey;

		public String getLoginKey() {
			return loginKey;
		}

		public void setLoginKey(String loginKey) {
			this.loginKey = loginKey;
		}

		@Override
		public String getUrl() {
			// APLike.getUserName is called whenever the URL is asked for, so the address follows
			// the current user. For user name u, the path after the AD_SERVER base is ads/u/1.htm.
			// The loginKey field plays no part in the URL.
			return AppConfig.AD_SERVER + "ads/" + APLike.getUserName() + "/1" + ".htm";
		}

		@Override
		public ReqType getReqType() {
			return ReqType.GET;
		}
		
		@Override
		public boolean needLoading() {
			// Overrides the base default of true, so no loading indicator is requested for this
			// call.
			return false;
		}
	}

	/**
	 * POST to allianceMessage/unbunding on the serviceUrl base. JpushRegisterModel posts to
	 * allianceMessage/register on the same base with the same loginKey and sign pair, plus pushId
	 * and osType.
	 */
	public static class UnbindJpushModel extends RequestModel {

		private String loginKey;
		private String sign;

		/**
		 * Returns this so the setters chain, as in new
		 * UnbindJpushModel().setLoginKey(k).setSign(s). Most models in this file follow the same
		 * pattern.
		 */
		public UnbindJpushModel setLoginKey(String loginKey) {
			this.loginKey = loginKey;
			return this;
		}

		public UnbindJpushModel setSign(String sign) {
			this.sign = sign;
			return this;
		}

		@Override
		public String getUrl() {
			return AppConfig.serviceUrl + "allianceMessage/unbunding";
		}

		@Override
		public ReqType getReqType() {
			return ReqType.POST;
		}
	}

	/**
	 * POST to recommender/remainAccountInfo carrying only loginKey.
	 */
	public static class RemainAccountInfoModel extends RequestModel {

		private String loginKey;

		public RemainAccountInfoModel setLoginKey(String loginKey) {
			this.loginKey = loginKey;
			return this;
		}

		@Override
		public String getUrl() {
			return AppConfig.recommenderUrl + "recommender/remainAccountInfo";
		}

		@Override
		public ReqType getReqType() {
			return ReqType.POST;
		}
	}

	/**
	 * Uses the customerUrl base. Its setters return void, so each has to be called as a separate
	 * statement and cannot be chained. The same holds for TransBringUpModule, TransBringUpRZ,
	 * VerificationCodeModel, GetMerChenInfo and CustomerLimit.
	 */
	public static class BankModel extends RequestModel {

		private String loginKey;
		private String customerNo;
		private String cardNo;

		// 签名
		private String sign;

		public void setLoginKey(String loginKey) {
			this.loginKey = loginKey;
		}

		public void setCustomerNo(String customerNo) {
			this.customerNo = customerNo;
		}

		public void setCardNo(String cardNo) {
			this.cardNo = cardNo;
		}

		public void setSign(String sign) {
			this.sign = sign;
		}

		@Override
		public String getUrl() {
			return AppConfig.customerUrl + "customer/getBankInfo";
		}

		@Override
		public ReqType getReqType() {
			return ReqType.POST;
		}
	}

	/**
	 * Holds both the current and the new password, along with accessToken and loginKey. Each
	 * setter only stores its argument, so they can be called in any order.
	 */
	public static class ResetPwdModel extends RequestModel {

		private String password;
		private String newPassword;
		private String accessToken;
		private String loginKey;

		public ResetPwdModel setAccessToken(String accessToken) {
			this.accessToken = accessToken;
			return this;
		}

		public ResetPwdModel setPassword(String password) {
			this.password = password;
			return this;
		}

		public ResetPwdModel setLoginKey(String loginKey) {
			this.loginKey = loginKey;
			return this;
		}

		public ResetPwdModel setNewPassword(String newPassword) {
			this.newPassword = newPassword;
			return this;
		}

		@Override
		public String getUrl() {
			return AppConfig.recommenderUrl + "recommender/changePassword";
		}

		@Override
		public ReqType getReqType() {
			return ReqType.POST;
		}

	}

	/**
	 * POST to recommender/login with mobile, password and mobileId. Each value stays null until
	 * its setter runs.
	 */
	public static class LoginModel extends RequestModel {
		private String mobile;
		private String password;
		private String mobileId;

		public LoginModel setMobile(String mobile) {
			this.mobile = mobile;
			return this;
		}

		public LoginModel setPassword(String password) {
			this.password = password;
			return this;
		}

		public LoginModel setMobileId(String mobileId) {
			this.mobileId = mobileId;
			return this;
		}

		@Override
		public String getUrl() {
			return AppConfig.recommenderUrl + "recommender/login";
		}

		@Override
		public ReqType getReqType() {
			return ReqType.POST;
		}
	}

	/**
	 * Posts mobile and loginKey to recommender/sendCheckCodeFindPwd. FindPwdNextModel and
	 * FindPwdModel reuse the mobile field and add verificationCode.
	 */
	public static class FindPwdVerifitionModel extends RequestModel {

		private String mobile;
		private String loginKey;

		public FindPwdVerifitionModel setMobile(String mobile) {
			this.mobile = mobile;
			return this;
		}

		public FindPwdVerifitionModel setLoginKey(String loginKey) {
			this.loginKey = loginKey;
			return this;
		}

		@Override
		public String getUrl() {
			return AppConfig.recommenderUrl + "recommender/sendCheckCodeFindPwd";
		}

		@Override
		public ReqType getReqType() {
			return ReqType.POST;
		}
	}

	/**
	 * Sends mobile and verificationCode to recommender/verificationCode. FindPwdModel carries the
	 * same two fields plus loginKey and password.
	 */
	public static class FindPwdNextModel extends RequestModel {
		private String mobile;
		private String verificationCode;// 手机验证码

		public FindPwdNextModel setMobile(String mobile) {
			this.mobile = mobile;
			return this;
		}

		public FindPwdNextModel setVerificationCode(String verificationCode) {
			this.verificationCode = verificationCode;
			return this;
		}

		@Override
		public String getUrl() {
			return AppConfig.recommenderUrl + "recommender/verificationCode";
		}

		@Override
		public ReqType getReqType() {
			return ReqType.POST;
		}
	}

	/**
	 * POST to recommender/findPassword, the only one of the three password-recovery models that
	 * carries a new password.
	 */
	public static class FindPwdModel extends RequestModel {
		private String mobile;
		private String verificationCode;// 手机验证码
		private String loginKey;
		private String password;

		public FindPwdModel setLoginKey(String loginKey) {
			this.loginKey = loginKey;
			return this;
		}

		public FindPwdModel setVerificationCode(String verificationCode) {
			this.verificationCode = verificationCode;
			return this;
		}

		public FindPwdModel setMobile(String mobile) {
			this.mobile = mobile;
			return this;
		}

		public FindPwdModel setPassword(String password) {
			this.password = password;
			return this;
		}

		@Override
		public String getUrl() {
			return AppConfig.recommenderUrl + "recommender/findPassword";
		}

		@Override
		public ReqType getReqType() {
			return ReqType.POST;
		}
	}

	/**
	 * Posts loginKey, clientType and content to appFeedback/saveFeedback. clientType is a free
	 * string and is stored without any check.
	 */
	public static class FeedBackModel extends RequestModel {
		private String loginKey;
		private String clientType;
		private String content;

		public FeedBackModel setLoginKey(String loginKey) {
			this.loginKey = loginKey;
			return this;
		}

		public FeedBackModel setClientType(String clientType) {
			this.clientType = clientType;
			return this;
		}

		public FeedBackModel setContent(String content) {
			this.content = content;
			return this;
		}

		@Override
		public String getUrl() {
			return AppConfig.recommenderUrl + "appFeedback/saveFeedback";
		}

		@Override
		public ReqType getReqType() {
			return ReqType.POST;
		}
	}

	/**
	 * POST to recommender/logout carrying only loginKey.
	 */
	public static class LogoutModel extends RequestModel {
		private String loginKey;

		public LogoutModel setLoginKey(String loginKey) {
			this.loginKey = loginKey;
			return this;
		}

		@Override
		public String getUrl() {
			return AppConfig.recommenderUrl + "recommender/logout";
		}

		@Override
		public ReqType getReqType() {
			return ReqType.POST;
		}
	}

	/**
	 * Bank lookup by bankCode, areaCode and bankName on recommender/getBranchBank, with the
	 * loading indicator turned off.
	 */
	public static class GetBranchBankModel extends RequestModel {
		private String bankCode;
		private String areaCode;
		private String bankName;

		public GetBranchBankModel setBankCode(String bankCode) {
			this.bankCode = bankCode;
			return this;
		}

		public GetBranchBankModel setAreaCode(String areaCode) {
			this.areaCode = areaCode;
			return this;
		}

		public GetBranchBankModel setBankName(String bankName) {
			this.bankName = bankName;
			return this;
		}

		@Override
		public String getUrl() {
			return AppConfig.recommenderUrl + "recommender/getBranchBank";
		}

		@Override
		public ReqType getReqType() {
			return ReqType.POST;
		}

		@Override
		public boolean needLoading() {
			return false;
		}
	}

	/**
	 * The largest model: identity, bank, address and coordinate strings plus a map of file paths,
	 * sent as UPLOADFILE. Only filesPath is public.
	 */
	public static class RealNameModel extends RequestModel {
		private String loginKey;
		private String name;
		private String identityCardId;
		private String openBankName;// 开户行
		private String openBankNo;// 开户行账号
		private String alliedBankCode;
		private String sabkCode;
		private String openBankPlaceProvince;// 开户行省
		private String openBankPlaceCity;// 开户行市
		private String branchBankName;// 开户支行名称
		private String bankAccountId;// 银行账户
		private String postAddress;// 邮寄地址
		private String areaCode;
		private String coordinate;// 经纬度
		private String identityCardFilePath1;// 身份证路径
		private String identityCardFilePath2;// 身份证路径

		/**
		 * Public, unlike the other fields of this model, so getFields sees it and toString reports
		 * it. The private fields can be reached only with getDeclaredFields or through Gson.
		 */
		public Map<String, String> filesPath;

		public RealNameModel setLoginKey(String loginKey) {
			this.loginKey = loginKey;
			return this;
		}

		public RealNameModel setName(String name) {
			this.name = name;
			return this;
		}

		public RealNameModel setIdentityCardId(String identityCardId) {
			this.identityCardId = identityCardId;
			return this;
		}

		public RealNameModel setOpenBankName(String openBankName) {
			this.openBankName = openBankName;
			return this;
		}

		public RealNameModel setOpenBankNo(String openBankNo) {
			this.openBankNo = openBankNo;
			return this;
		}

		public RealNameModel setAlliedBankCode(String alliedBankCode) {
			this.alliedBankCode = alliedBankCode;
			return this;
		}

		public RealNameModel setSabkCode(String sabkCode) {
			this.sabkCode = sabkCode;
			return this;
		}

		public RealNameModel setOpenBankPlaceProvince(String openBankPlaceProvince) {
			this.openBankPlaceProvince = openBankPlaceProvince;
			return this;
		}

		public RealNameModel setOpenBankPlaceCity(String openBankPlaceCity) {
			this.openBankPlaceCity = openBankPlaceCity;
			return this;
		}

		public RealNameModel setBranchBankName(String branchBankName) {
			this.branchBankName = branchBankName;
			return this;
		}

		public RealNameModel setBankAccountId(String bankAccountId) {
			this.bankAccountId = bankAccountId;
			return this;
		}

		public RealNameModel setPostAddress(String postAddress) {
			this.postAddress = postAddress;
			return this;
		}

		public RealNameModel setAreaCode(String areaCode) {
			this.areaCode = areaCode;
			return this;
		}

		public RealNameModel setCoordinate(String coordinate) {
			this.coordinate = coordinate;
			return this;
		}

		public RealNameModel setIdentityCardFilePath1(String identityCardFilePath1) {
			this.identityCardFilePath1 = identityCardFilePath1;
			return this;
		}

		public RealNameModel setIdentityCardFilePath2(String identityCardFilePath2) {
			this.identityCardFilePath2 = identityCardFilePath2;
			return this;
		}

		/**
		 * Stores the caller's map reference as given. Later changes the caller makes to that same
		 * map are seen through this field.
		 */
		public RealNameModel setFilesPath(Map<String, String> filesPath) {
			this.filesPath = filesPath;
			return this;
		}

		@Override
		public String getUrl() {
			// Same recommenderUrl base as the other recommender calls. It is paired with
			// UPLOADFILE in getReqType.
			return AppConfig.recommenderUrl + "recommender/commitAuthenticationRealName2";
		}

		@Override
		public ReqType getReqType() {
			return ReqType.UPLOADFILE;
		}
	}

	/**
	 * GET request. Its one parameter travels in the URL query string.
	 */
	public static class RealNameInfoModel extends RequestModel {
		/**
		 * Spelled loginkey in lower case, unlike loginKey elsewhere, so Gson or reflection sees it
		 * under that exact name.
		 */
		private String loginkey;

		public RealNameInfoModel setLoginkey(String loginkey) {
			this.loginkey = loginkey;
			return this;
		}

		@Override
		public String getUrl() {
			// The loginKey query value comes from APLike.getLoginKey when this method runs, not
			// from the loginkey field. For key K, the URL ends
			// recommender/getRealNameInfo?loginKey=K.
			return AppConfig.recommenderUrl + "recommender/getRealNameInfo" + "?" + "loginKey=" + APLike.getLoginKey();
		}

		@Override
		public ReqType getReqType() {
			return ReqType.GET;
		}
	}

	/**
	 * Looks up by identityNo with the loading indicator off. Like RealNameInfoModel, it spells its
	 * key field loginkey in lower case.
	 */
	public static class QueryRecommenderByICNoModel extends RequestModel {
		private String loginkey;
		private String identityNo;

		public QueryRecommenderByICNoModel setLoginkey(String loginkey) {
			this.loginkey = loginkey;
			return this;
		}

		public QueryRecommenderByICNoModel setIdentityNo(String identityNo) {
			this.identityNo = identityNo;
			return this;
		}

		@Override
		public String getUrl() {
			return AppConfig.recommenderUrl + "recommender/queryRecommenderByICNo";
		}

		@Override
		public ReqType getReqType() {
			return ReqType.POST;
		}

		@Override
		public boolean needLoading() {
			return false;
		}
	}

	/**
	 * POST on the serviceUrl base carrying dictTypeId, loginKey and sign. Here getUrl is declared
	 * before the setters; only the member order differs from the other models.
	 */
	public static class QueryDictByTypeIdModel extends RequestModel {
		private String dictTypeId;
		private String loginKey;
		private String sign;

		@Override
		public String getUrl() {
			return AppConfig.serviceUrl + "/dictionary/queryDictionaryByTypeId";
		}

		public QueryDictByTypeIdModel setDictTypeId(String dictTypeId) {
			this.dictTypeId = dictTypeId;
			return this;
		}

		public QueryDictByTypeIdModel setLoginKey(String loginKey) {
			this.loginKey = loginKey;
			return this;
		}

		public QueryDictByTypeIdModel setSign(String sign) {
			this.sign = sign;
			return this;
		}

		@Override
		public ReqType getReqType() {
			return ReqType.POST;
		}
	}

	/**
	 * queryTime and bussinessCode are plain strings, so any format for them comes from the caller.
	 */
	public static class AccountListModel extends RequestModel {
		private String queryTime;// 查询时间
		private String bussinessCode;// 业务状态
		private String loginKey;
		private String sign;

		public AccountListModel setLoginKey(String loginKey) {
			this.loginKey = loginKey;
			return this;
		}

		public AccountListModel setSign(String sign) {
			this.sign = sign;
			return this;
		}

		public AccountListModel setQueryTime(String queryTime) {
			this.queryTime = queryTime;
			return this;
		}

		public AccountListModel setBussinessCode(String bussinessCode) {
			this.bussinessCode = bussinessCode;
			return this;
		}

		@Override
		public String getUrl() {
			return AppConfig.serviceUrl + "account/accountList";
		}

		@Override
		public ReqType getReqType() {
			return ReqType.POST;
		}
	}

	/**
	 * POST for a page of messages on the serviceUrl base.
	 */
	public static class MessageListModel extends RequestModel {
		private String loginKey;
		/**
		 * Public int, so it is 0 until setCurrentPage runs, and it is the one field toString
		 * reports for this model. NoticeListModel keeps its currentPage private.
		 */
		public int currentPage;
		private String sign;

		public MessageListModel setLoginKey(String loginKey) {
			this.loginKey = loginKey;
			return this;
		}

		public MessageListModel setCurrentPage(int currentPage) {
			this.currentPage = currentPage;
			return this;
		}

		public MessageListModel setSign(String sign) {
			this.sign = sign;
			return this;
		}

		@Override
		public String getUrl() {
			return AppConfig.serviceUrl + "/appMessageInfo/findAllAppMessageInfo";
		}

		@Override
		public ReqType getReqType() {
			return ReqType.POST;
		}
	}

	/**
	 * Marks messages read with the loading indicator off. ids is a single String, not a
	 * collection.
	 */
	public static class ReadMessageModel extends RequestModel {
		private String loginKey;
		private String ids;
		private String sign;

		public ReadMessageModel setLoginKey(String loginKey) {
			this.loginKey = loginKey;
			return this;
		}

		public ReadMessageModel setIds(String ids) {
			this.ids = ids;
			return this;
		}

		public ReadMessageModel setSign(String sign) {
			this.sign = sign;
			return this;
		}

		@Override
		public String getUrl() {
			return AppConfig.serviceUrl + "/appMessageInfo/updateIsRead";
		}

		@Override
		public ReqType getReqType() {
			return ReqType.POST;
		}

		@Override
		public boolean needLoading() {
			return false;
		}
	}

	/**
	 * Notice counterpart of ReadMessageModel: same fields, the notice path, and the loading
	 * indicator off.
	 */
	public static class ReadNoticeModel extends RequestModel {
		private String loginKey;
		private String ids;
		private String sign;

		public ReadNoticeModel setLoginKey(String loginKey) {
			this.loginKey = loginKey;
			return this;
		}

		public ReadNoticeModel setIds(String ids) {
			this.ids = ids;
			return this;
		}

		public ReadNoticeModel setSign(String sign) {
			this.sign = sign;
			return this;
		}

		@Override
		public String getUrl() {
			return AppConfig.serviceUrl + "/notice/readNotice";
		}

		@Override
		public ReqType getReqType() {
			return ReqType.POST;
		}

		@Override
		public boolean needLoading() {
			return false;
		}
	}

	/**
	 * Mirrors DeleteMessageModel on the notice path. Unlike that model, it turns the loading
	 * indicator off.
	 */
	public static class DeleteNoticeModel extends RequestModel {
		private String loginKey;
		private String noticeId;
		private String sign;

		public DeleteNoticeModel setNoticeId(String noticeId) {
			this.noticeId = noticeId;
			return this;
		}

		public DeleteNoticeModel setLoginKey(String loginKey) {
			this.loginKey = loginKey;
			return this;
		}

		public DeleteNoticeModel setSign(String sign) {
			this.sign = sign;
			return this;
		}

		@Override
		public String getUrl() {
			return AppConfig.serviceUrl + "/notice/deleteNotice";
		}

		@Override
		public ReqType getReqType() {
			return ReqType.POST;
		}

		@Override
		public boolean needLoading() {
			return false;
		}
	}

	/**
	 * Deletes one message by messageId. It does not override needLoading, so the base default of
	 * true applies.
	 */
	public static class DeleteMessageModel extends RequestModel {
		private String loginKey;
		private String messageId;
		private String sign;

		public DeleteMessageModel setMessageId(String messageId) {
			this.messageId = messageId;
			return this;
		}

		public DeleteMessageModel setLoginKey(String loginKey) {
			this.loginKey = loginKey;
			return this;
		}

		public DeleteMessageModel setSign(String sign) {
			this.sign = sign;
			return this;
		}

		@Override
		public String getUrl() {
			return AppConfig.serviceUrl + "/appMessageInfo/deleteMessage";
		}

		@Override
		public ReqType getReqType() {
			return ReqType.POST;
		}
	}

	/**
	 * Fetches one notice by noticeId with the loading indicator off. DetailMessageModel is the
	 * message counterpart.
	 */
	public static class DetailNoticeModel extends RequestModel {
		private String loginKey;
		private String noticeId;
		private String sign;

		public DetailNoticeModel setNoticeId(String noticeId) {
			this.noticeId = noticeId;
			return this;
		}

		public DetailNoticeModel setLoginKey(String loginKey) {
			this.loginKey = loginKey;
			return this;
		}

		public DetailNoticeModel setSign(String sign) {
			this.sign = sign;
			return this;
		}

		@Override
		public String getUrl() {
			return AppConfig.serviceUrl + "/notice/noticeDetail";
		}

		@Override
		public ReqType getReqType() {
			return ReqType.POST;
		}

		@Override
		public boolean needLoading() {
			return false;
		}
	}

	/**
	 * Fetches one message by messageId on the appMessageInfo path, again with no loading
	 * indicator.
	 */
	public static class DetailMessageModel extends RequestModel {
		private String loginKey;
		private String messageId;
		private String sign;

		public DetailMessageModel setMessageId(String messageId) {
			this.messageId = messageId;
			return this;
		}

		public DetailMessageModel setLoginKey(String loginKey) {
			this.loginKey = loginKey;
			return this;
		}

		public DetailMessageModel setSign(String sign) {
			this.sign = sign;
			return this;
		}

		@Override
		public String getUrl() {
			return AppConfig.serviceUrl + "/appMessageInfo/findAppMessageInfoDetail";
		}

		@Override
		public ReqType getReqType() {
			return ReqType.POST;
		}

		@Override
		public boolean needLoading() {
			return false;
		}
	}

	/**
	 * POST for the unread-message count, carrying loginKey and sign.
	 */
	public static class FindUnReadCountModel extends RequestModel {

		private String loginKey;
		private String sign;

		public FindUnReadCountModel setLoginKey(String loginKey) {
			this.loginKey = loginKey;
			return this;
		}

		public FindUnReadCountModel setSign(String sign) {
			this.sign = sign;
			return this;
		}

		@Override
		public String getUrl() {
			return AppConfig.serviceUrl + "/appMessageInfo/findUnReadCount";
		}

		@Override
		public ReqType getReqType() {
			return ReqType.POST;
		}
	}

	/**
	 * Same endpoint as MatterModule, but with a chained setter and no getter.
	 */
	public static class WaitTransactThingModel extends RequestModel {

		private String loginKey;

		public WaitTransactThingModel setLoginKey(String loginKey) {
			this.loginKey = loginKey;
			return this;
		}

		@Override
		public String getUrl() {
			return AppConfig.recommenderUrl + "recommender/waitTransactThing";
		}

		@Override
		public ReqType getReqType() {
			return ReqType.POST;
		}
	}

	/**
	 * Home-page request on recommender/homepageInfo with the loading indicator off. It is one of
	 * the few models that expose getters, with void setters for all four fields.
	 */
	public static class MainInfoModel extends RequestModel {

		private String loginKey;
		private String osType;
		private String version;
		private String resource;

		public String getLoginKey() {
			return loginKey;
		}

		public void setLoginKey(String loginKey) {
			this.loginKey = loginKey;
		}

		public String getOsType() {
			return osType;
		}

		public void setOsType(String osType) {
			this.osType = osType;
		}

		public String getVersion() {
			return version;
		}

		public void setVersion(String version) {
			this.version = version;
		}

		public String getResource() {
			return resource;
		}

		public void setResource(String resource) {
			this.resource = resource;
		}

		@Override
		public String getUrl() {
			return AppConfig.recommenderUrl + "recommender/homepageInfo";
		}

		@Override
		public ReqType getReqType() {
			return ReqType.POST;
		}

		@Override
		public boolean needLoading() {
			return false;
		}
	}

	/**
	 * Sends pushId and osType together with loginKey and sign to allianceMessage/register.
	 */
	public static class JpushRegisterModel extends RequestModel {
		private String loginKey;
		private String pushId;
		private String osType;
		private String sign;

		public JpushRegisterModel setLoginKey(String loginKey) {
			this.loginKey = loginKey;
			return this;
		}

		public JpushRegisterModel setSign(String sign) {
			this.sign = sign;
			return this;
		}

		public JpushRegisterModel setPushId(String pushId) {
			this.pushId = pushId;
			return this;
		}

		public JpushRegisterModel setOsType(String osType) {
			this.osType = osType;
			return this;
		}

		@Override
		public String getUrl() {
			return AppConfig.serviceUrl + "allianceMessage/register";
		}

		@Override
		public ReqType getReqType() {
			return ReqType.POST;
		}
	}

	/**
	 * POST to recommender/totalCommission carrying only loginKey.
	 */
	public static class ProfitQueryModel extends RequestModel {
		private String loginKey;

		public ProfitQueryModel setLoginKey(String loginKey) {
			this.loginKey = loginKey;
			return this;
		}

		@Override
		public String getUrl() {
			return AppConfig.recommenderUrl + "recommender/totalCommission";
		}

		@Override
		public ReqType getReqType() {
			return ReqType.POST;
		}
	}

	/**
	 * POST to recommender/noticeNum with the loading indicator off.
	 */
	public static class NoticeNumModel extends RequestModel {
		private String loginKey;

		public NoticeNumModel setLoginKey(String loginKey) {
			this.loginKey = loginKey;
			return this;
		}

		@Override
		public String getUrl() {
			return AppConfig.recommenderUrl + "recommender/noticeNum";
		}

		@Override
		public ReqType getReqType() {
			return ReqType.POST;
		}

		@Override
		public boolean needLoading() {
			return false;
		}
	}

	/**
	 * POST to appMessageInfo/findPopList with the loading indicator off.
	 */
	public static class FindPopListModel extends RequestModel {
		private String loginKey;
		private String sign;

		public FindPopListModel setLoginKey(String loginKey) {
			this.loginKey = loginKey;
			return this;
		}

		public FindPopListModel setSign(String sign) {
			this.sign = sign;
			return this;
		}

		@Override
		public String getUrl() {
			return AppConfig.serviceUrl + "/appMessageInfo/findPopList";
		}

		@Override
		public ReqType getReqType() {
			return ReqType.POST;
		}

		@Override
		public boolean needLoading() {
			return false;
		}
	}

	/**
	 * UPLOADFILE request whose map of file paths is the only field in this file marked with
	 * isUploadFile = true. The three string fields are plain values.
	 */
	public static class SubmitSignModel extends RequestModel {
		private String loginKey;
		private String customerNo;
		private String contractNo;
		/**
		 * Leaves isRequired and paramName at their defaults.
		 */
		@Optional(isUploadFile = true)
		private Map<String, String> filePath;// 图片路径

		public SubmitSignModel setFilePath(Map<String, String> filePath) {
			this.filePath = filePath;
			return this;
		}

		public SubmitSignModel setCustomerNo(String customerNo) {
			this.customerNo = customerNo;
			return this;
		}

		public SubmitSignModel setContractNo(String contractNo) {
			this.contractNo = contractNo;
			return this;
		}

		public SubmitSignModel setLoginKey(String loginKey) {
			this.loginKey = loginKey;
			return this;
		}

		@Override
		public String getUrl() {
			return AppConfig.recommenderUrl + "/uploadcontractimg";
		}

		@Override
		public ReqType getReqType() {
			return ReqType.UPLOADFILE;
		}
	}

	public static class AgreementPicModel extends RequestModel {
		/**
		 * Keeps isRequired at its default of true and sets only the parameter name.
		 */
		@Optional(paramName = "url")
		private String path;

		public AgreementPicModel setPath(String path) {
			this.path = path;
			return this;
		}

		@Override
		public String getUrl() {
			return AppConfig.recommenderUrl + "/getImg";
		}

		@Override
		public ReqType getReqType() {
			// The only DOWNLOADFILE request in this file.
			return ReqType.DOWNLOADFILE;
		}
	}

	/**
	 * POST to customer/saveUChatCustomer on the serviceUrl base.
	 */
	public static class SaveUpChatInfoModel extends RequestModel {
		private String loginKey;
		private String customerNo;
		private String uChatCustomerStr;
		private String licenseNo;
		private String sign;

		public SaveUpChatInfoModel setLoginKey(String loginKey) {
			this.loginKey = loginKey;
			return this;
		}

		public SaveUpChatInfoModel setCustomerNo(String customerNo) {
			this.customerNo = customerNo;
			return this;
		}

		/**
		 * The setter takes its name from the field uChatCustomerStr, which begins with a
		 * lower-case u, so it reads setuChatCustomerStr.
		 */
		public SaveUpChatInfoModel setuChatCustomerStr(String uChatCustomerStr) {
			this.uChatCustomerStr = uChatCustomerStr;
			return this;
		}

		public SaveUpChatInfoModel setLicenseNo(String licenseNo) {
			this.licenseNo = licenseNo;
			return this;
		}

		public SaveUpChatInfoModel setSign(String sign) {
			this.sign = sign;
			return this;
		}

		@Override
		public String getUrl() {
			return AppConfig.serviceUrl + "customer/saveUChatCustomer";
		}

		@Override
		public ReqType getReqType() {
			return ReqType.POST;
		}
	}

	/**
	 * Version check sending osType, appVersion and loginKey to recommender/versionCheck.
	 */
	public static class AppUpdateModel extends RequestModel {
		private String osType;
		private String appVersion;
		private String loginKey;

		public AppUpdateModel setAppVersion(String appVersion) {
			this.appVersion = appVersion;
			return this;
		}

		public AppUpdateModel setOsType(String osType) {
			this.osType = osType;
			return this;
		}

		public AppUpdateModel setLoginKey(String loginKey) {
			this.loginKey = loginKey;
			return this;
		}

		@Override
		public String getUrl() {
			return AppConfig.recommenderUrl + "recommender/versionCheck";
		}

		@Override
		public ReqType getReqType() {
			return ReqType.POST;
		}
	}

	/**
	 * POST for a page of notices. currentPage is a private int and stays 0 until it is set.
	 */
	public static class NoticeListModel extends RequestModel {
		private String sign;
		private String loginKey;
		private int currentPage;

		public NoticeListModel setLoginKey(String loginKey) {
			this.loginKey = loginKey;
			return this;
		}

		public NoticeListModel setCurrentPage(int currentPage) {
			this.currentPage = currentPage;
			return this;
		}

		public NoticeListModel setSign(String sign) {
			this.sign = sign;
			return this;
		}

		@Override
		public String getUrl() {
			return AppConfig.serviceUrl + "/notice/queryNoticeList";
		}

		@Override
		public ReqType getReqType() {
			return ReqType.POST;
		}
	}

	/**
	 * 提现手续费也中的确定提现接口
	 */
	public static class CashCostIsOkModel extends RequestModel {
		/**
		 * A float keeps about seven significant digits. So 123456.78 is stored as its nearest
		 * float, 123456.78125, while CashCostModel holds its amount as a double.
		 */
		private float withdrawAmount;
		private String loginKey;
		private String sign;

		public CashCostIsOkModel setLoginKey(String loginKey) {
			this.loginKey = loginKey;
			return this;
		}

		public CashCostIsOkModel setSign(String sign) {
			this.sign = sign;
			return this;
		}

		public CashCostIsOkModel setWithdrawAmount(float withdrawAmount) {
			this.withdrawAmount = withdrawAmount;
			return this;
		}

		@Override
		public String getUrl() {
			return AppConfig.serviceUrl + "/account/withdrawDeposit";
		}

		@Override
		public ReqType getReqType() {
			return ReqType.POST;
		}
	}

	/**
	 * 提现手续费
	 */
	public static class CashCostModel extends RequestModel {
		/**
		 * Held as a double, so a typed amount of up to seven integer digits keeps its cents.
		 */
		private double amount;
		/**
		 * Sent together with amount on a GET to account/withdrawDepositFee.
		 */
		private String loginKey;
		private String sign;

		public CashCostModel setLoginKey(String loginKey) {
			this.loginKey = loginKey;
			return this;
		}

		public CashCostModel setSign(String sign) {
			this.sign = sign;
			return this;
		}

		public CashCostModel setAmount(double amount) {
			this.amount = amount;
			return this;
		}

		@Override
		public String getUrl() {
			return AppConfig.serviceUrl + "/account/withdrawDepositFee";
		}

		@Override
		public ReqType getReqType() {
			return ReqType.GET;
		}
	}

	/**
	 * 提现页面
	 */
	public static class CashModel extends RequestModel {
		/**
		 * GET to account/withdraw carrying only loginKey and sign.
		 */
		private String loginKey;
		private String sign;

		public CashModel setLoginKey(String loginKey) {
			this.loginKey = loginKey;
			return this;
		}

		public CashModel setSign(String sign) {
			this.sign = sign;
			return this;
		}

		@Override
		public String getUrl() {
			return AppConfig.serviceUrl + "account/withdraw";
		}

		@Override
		public ReqType getReqType() {
			return ReqType.GET;
		}
	}

	/**
	 * 提现记录，进度条
	 */
	public static class CashProgressModel extends RequestModel {
		/**
		 * GET to account/withdrawDetails; requestId names the record being queried.
		 */
		private String loginKey;
		private String sign;
		private String requestId;

		public CashProgressModel setLoginKey(String loginKey) {
			this.loginKey = loginKey;
			return this;
		}

		public CashProgressModel setSign(String sign) {
			this.sign = sign;
			return this;
		}

		public CashProgressModel setRequestId(String requestId) {
			this.requestId = requestId;
			return this;
		}

		@Override
		public String getUrl() {
			return AppConfig.serviceUrl + "account/withdrawDetails";
		}

		@Override
		public ReqType getReqType() {
			return ReqType.GET;
		}
	}

	/**
	 * POST to def/getOrganizationList with a single parentNo value. It keeps the base default for
	 * the loading indicator.
	 */
	public static class OpeningBankProvinceAdrModel extends RequestModel {
		private String parentNo;

		public OpeningBankProvinceAdrModel setParentNo(String parentNo) {
			this.parentNo = parentNo;
			return this;
		}

		@Override
		public String getUrl() {
			return AppConfig.recommenderUrl + "def/getOrganizationList";
		}

		@Override
		public ReqType getReqType() {
			return ReqType.POST;
		}
	}

	/**
	 * List query on customer/transCustomerList. All its setters return void.
	 */
	public static class TransBringUpModule extends RequestModel {

		private String loginKey;// 用户登录的key
		private String level;// 选择的层级
		/**
		 * int page number, so it is 0 until setPage is called.
		 */
		private int page;// 分页页码
		private String customerNoOrName;// 按用户帐号或者用户名称查询
		private String sign;
		private String selectedStatus;

		public void setLoginKey(String loginKey) {
			this.loginKey = loginKey;
		}

		public void setLevel(String level) {
			this.level = level;
		}

		public void setPage(int page) {
			this.page = page;
		}

		public void setCustomerNoOrName(String customerNoOrName) {
			this.customerNoOrName = customerNoOrName;
		}

		public void setSign(String sign) {
			this.sign = sign;
		}

		@Override
		public String getUrl() {
			return AppConfig.customerUrl + "customer/transCustomerList";
		}

		@Override
		public ReqType getReqType() {
			return ReqType.POST;
		}
	}

	/**
	 * Card-check request on customer/valCardInfo carrying identity, phone, bank and
	 * verification-code values.
	 */
	public static class TransBringUpRZ extends RequestModel {
		private String loginKey;
		private String customerNo;
		private String name;
		private String idNo;
		private String vcode;
		private String sign;
		private String phoneNo;
		private String bankCode;
		private String cardNo;

		public void setSign(String sign) {
			this.sign = sign;
		}

		public void setLoginKey(String loginKey) {
			this.loginKey = loginKey;
		}

		public void setName(String name) {
			this.name = name;
		}

		public void setIdNo(String idNo) {
			this.idNo = idNo;
		}

		public void setBankCode(String bankCode) {
			this.bankCode = bankCode;
		}

		public void setCardNo(String cardNo) {
			this.cardNo = cardNo;
		}

		/**
		 * The parameter is spelled customerno; it is stored in customerNo unchanged.
		 */
		public void setCustomerNo(String customerno) {
			this.customerNo = customerno;
		}

		public void setPhoneNo(String phoneNo) {
			this.phoneNo = phoneNo;
		}

		public void setVcode(String vcode) {
			this.vcode = vcode;
		}

		@Override
		public String getUrl() {
			return AppConfig.customerUrl + "customer/valCardInfo";
		}

		@Override
		public ReqType getReqType() {
			return ReqType.POST;
		}

	}

	/**
	 * POST to customer/getCardVarifyCode with phoneNo and settleCard.
	 */
	public static class VerificationCodeModel extends RequestModel {
		private String loginKey;
		private String phoneNo; // 电话号码
		private String settleCard;// 结算卡号
		private String sign;

		public void setSign(String sign) {
			this.sign = sign;
		}

		public void setLoginKey(String loginKey) {
			this.loginKey = loginKey;
		}

		public void setPhoneNo(String phoneNo) {
			this.phoneNo = phoneNo;
		}

		public void setSettleCard(String settleCard) {
			this.settleCard = settleCard;
		}

		@Override
		public String getUrl() {
			return AppConfig.customerUrl + "customer/getCardVarifyCode";
		}

		@Override
		public ReqType getReqType() {
			return ReqType.POST;
		}
	}

	/**
	 * POST to customer/getBaseInfo with customerNo and phoneNo, plus loginKey and sign.
	 */
	public static class GetMerChenInfo extends RequestModel {
		private String loginKey;
		private String customerNo;
		private String phoneNo;
		private String sign;

		public void setLoginKey(String loginKey) {
			this.loginKey = loginKey;
		}

		public void setCustomerNo(String customerno) {
			this.customerNo = customerno;
		}

		public void setPhoneNo(String phoneNo) {
			this.phoneNo = phoneNo;
		}

		public void setSign(String sign) {
			this.sign = sign;
		}

		@Override
		public String getUrl() {
			return AppConfig.customerUrl + "customer/getBaseInfo";
		}

		@Override
		public ReqType getReqType() {
			return ReqType.POST;
		}
	}

	/**
	 * POST to customer/customerLimit carrying only customerNo, loginKey and sign.
	 */
	public static class CustomerLimit extends RequestModel {
		private String loginKey;
		private String customerNo;
		private String sign;

		public void setSign(String sign) {
			this.sign = sign;
		}

		public void setCustomerNo(String customerNo) {
			this.customerNo = customerNo;
		}

		public void setLoginKey(String loginKey) {
			this.loginKey = loginKey;
		}

		@Override
		public String getUrl() {
			return AppConfig.customerUrl + "customer/customerLimit";
		}

		@Override
		public ReqType getReqType() {
			return ReqType.POST;
		}

	}

}

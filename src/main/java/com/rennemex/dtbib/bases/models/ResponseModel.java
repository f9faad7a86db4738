/*
 * Models the server's JSON replies: the base class holds the shared status and message fields, and
 * each nested static subclass adds the payload for one kind of request, mostly under a public
 * field named data or content. getCode picks the status from whichever of three code fields is
 * filled, isSuccess compares that against a fixed set of success values, and getRspMsg prefers the
 * display message over the plain one. The nested value classes are plain public-field holders
 * whose field names line up with JSON keys. The InputData annotation marks a field that carries a
 * raw stream instead of parsed JSON, and convertGsonType lets a subclass name a different target
 * type, such as a list.
 */
package com.rennemex.dtbib.bases.models;

import android.text.TextUtils;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.rennemex.dtbib.bases.utils.L;
import com.rennemex.dtbib.models.home.network.respmodel.AllMoneyDataResult;

import java.io.InputStream;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.lang.reflect.Field;
import java.lang.reflect.Type;
import java.util.List;

/**
 * 返回数据实体model
 */
public class ResponseModel {

    /**
     * Highest-priority status code; getCode returns it whenever it is non-empty, so a filled code
     * hides returnCode and responseCode.
     */
    private String code;
    private String msg;
    /**
     * Second choice in getCode, read only when code is null or empty.
     */
    private String returnCode;
    /**
     * Last fallback in getCode; it is returned even when null or empty, so callers of getCode must
     * handle null.
     */
    private String responseCode;
    /**
     * Shown to the user in preference to msg whenever it is non-empty; see getRspMsg.
     */
    private String showMsg;

    /**
     * Walks the three code fields in a fixed order and returns the first non-empty one. For
     * example, code "" with returnCode "0" returns "0". If all three are null or empty, the value
     * of responseCode is returned as is, which may be null.
     */
    public String getCode() {
        if (!TextUtils.isEmpty(code)) {
            return code;
        } else if (!TextUtils.isEmpty(returnCode)) {
            return returnCode;
        } else {
            return responseCode;
        }
    }

    /**
     * Checks for an exact, case-sensitive match with "0000", "0" or "SUCCESS". For example, code
     * null and returnCode "SUCCESS" gives true, while "success" or "00" gives false. getCode is
     * called up to four times, and each call returns the same value because nothing changes the
     * fields in between. The isEmpty check comes first so that equals is never called on null.
     */
    public boolean isSuccess() {
        return !TextUtils.isEmpty(getCode()) && (getCode()
                .equals("0000") || getCode().equals("0") || getCode().equals("SUCCESS"));
    }

    /**
     * Returns showMsg when it has text and otherwise msg, which may itself be null.
     */
    public String getRspMsg() {
        return !TextUtils.isEmpty(showMsg) ? showMsg : msg;
    }

    /**
     * 以 {name:value} 形式拼接所有公共字段
     */
    @Override
    public String toString() {
        // getFields returns only public fields, including public ones inherited from superclasses.
        // The private status fields of this class are therefore left out. The base class alone
        // prints as an empty string, and a subclass such as LoginModel prints as "{content:...}".
        // The order of the fields is not defined by the reflection API.
        Field[] fields = getClass().getFields();
        StringBuffer buffer = new StringBuffer();
        for (int i = 0; i < fields.length; i++) {
            try {
                // Each field is read inside its own try block, so a field that fails to read is
                // skipped and the rest are still printed. A nested value object prints through its
                // own toString, which for most of the classes here is the default Object form
                // unless it is overridden, as in OpeningBankProvinceVO.
                fields[i].setAccessible(true);
                // String concatenation turns a null field value into the text "null" rather than
                // throwing.
                buffer.append("{" + fields[i].getName() + ":" + fields[i].get(this) + "}");
            } catch (IllegalAccessException e) {
                ThrowableExtension.printStackTrace(e);
            } catch (IllegalArgumentException e) {
                ThrowableExtension.printStackTrace(e);
            }
        }
        return buffer.toString();
    }

    /**
     * Gson serializes every non-transient field, private ones included, so the output carries
     * code, msg and the other status fields next to the subclass payload. By default Gson leaves
     * out fields whose value is null.
     */
    public String toGson() {
        return new Gson().toJson(this);
    }

    /**
     * Logs just before the object is reclaimed. The log text calls toString, so the reflective
     * field dump, or a subclass override, runs on the finalizer thread.
     */
    @Override
    protected void finalize() throws Throwable {
        super.finalize();
        L.d("对象调用finalize 将被回收======" + this + " ， 本对象的hashCode = " + hashCode());
    }

    /**
     * Returns null by default, which means the subclass supplies no alternative type.
     * GetBranchBankModel overrides this to describe a list of itself.
     */
    public Type convertGsonType() {
        return null;
    }

    /**
     * data传递数据流
     */
    @Target(value = {ElementType.FIELD})
    @Retention(value = RetentionPolicy.RUNTIME)
    public @interface InputData {

    }

    /**
     * 验证码实体类
     *
     */
    public static class VerificationCodeModel extends ResponseModel {
    }

    /**
     * The merchant details arrive under the data key. If the key is absent from the JSON, Gson
     * leaves the field null.
     */
    public static class GetMerChenInfo extends ResponseModel {
        /**
         * It holds both a masked ID number (showIdNo) and the full one (idNo), and the display
         * code must choose which of the two to show.
         */
        public GetMerChenInfoVo data;

        public static class GetMerChenInfoVo {

            /**
             * 商户名称
             */
            public String showName;

            /**
             * 商户真实姓名
             */
            public String custName;

            /**
             * 商户脱密身份证号
             */
            public String showIdNo;

            /**
             * 商户身份证号
             */
            public String idNo;

            /**
             * 法人姓名
             */
            public String legalName;

            /**
             * 客户级别
             */
            public String agentLevel;

            /**
             * 客户编号
             */
            public String customerNo;

            /**
             * 上游机构
             */
            public String staff;

            /**
             * 客户所属代理商
             */
            public String belongAgentName;

        }
    }

    /**
     * Declares no fields of its own, so only the inherited status and message fields are filled.
     */
    public static class RransBringUpRZ extends ResponseModel {

    }

    /**
     * 银行卡信息实体类
     *
     */
    public static class BankModel extends ResponseModel {
        /**
         * The card lookup result sits under data. cardType is a String code and must be compared
         * as text, not parsed as a boolean.
         */
        public BankModelVo data;

        public static class BankModelVo {
            /**
             * 银行卡名称
             */
            public String bankName;

            /**
             * 银行卡识别码
             */
            public String bankCode;

            /**
             * 信用卡借记卡 String 1是信用卡；0是借记卡；2信用额度存款
             */
            public String cardType;

            /**
             * 同步机构参数
             */
            public String bankUp;

        }
    }

    /**
     * 额度实体类
     *
     */
    public static class CustomerLimit extends ResponseModel {
        /**
         * Each limit is a String in yuan, so it must be parsed before any comparison or
         * arithmetic, and a missing key leaves it null.
         */
        public CustomerLimitVo data;

        public static class CustomerLimitVo {
            /**
             * 贷记卡单日总限额（元）
             */
            public String creditCardCTDay;
            /**
             * 贷记卡银联单卡单日限额（元）
             */
            public String creditCardCTOnce;
            /**
             * 贷记卡银联单卡单日总限额（元）
             */
            public String creditCardCTDaySettleQ;
            /**
             * 贷记卡银联单卡单日单笔限额（元）
             */
            public String creditCardCTOnceSettleQ;
            /**
             * 贷记卡银联单卡单日总限额（元）
             */
            public String creditCardCTDaySettleW;
            /**
             * 贷记卡银联单卡单日单笔限额（元）
             */
            public String creditCardCTOnceSettleW;
            /**
             * 借记卡银联单卡单日总限额（元）
             */
            public String debitCardCTDay;
            /**
             * 借记卡银联单卡单日单笔限额（元）
             */
            public String debitCardCTOnce;
            /**
             * 借记卡银联单卡单日总限额（元）
             */
            public String debitCardCTDaySettleQ;
            /**
             * 借记卡银联单卡单日单笔限额（元）
             */
            public String debitCardCTOnceSettleQ;
            /**
             * 借记卡银联单卡单日总限额（元）
             */
            public String debitCardCTDaySettleW;
            /**
             * 借记卡银联单卡单日单笔限额（元）
             */
            public String debitCardCTOnceSettleW;
            /**
             * 贷记卡IC单日总限额（元）
             */
            public String creditCardICDay;
            /**
             * 贷记卡IC单日单笔限额（元）
             */
            public String creditCardICOnce;
            /**
             * 贷记卡IC单日T+1总限额（元）
             */
            public String creditCardICDaySettleQ;
            /**
             * 贷记卡IC单日T+1单笔限额（元）
             */
            public String creditCardICOnceSettleQ;
            /**
             * 贷记卡IC单日T+0总限额（元）
             */
            public String creditCardICDaySettleW;
            /**
             * 贷记卡IC单日T+0单笔限额（元）
             */
            public String creditCardICOnceSettleW;
            /**
             * 借记卡IC单日总限额（元）
             */
            public String debitCardICDay;
            /**
             * 借记卡IC单日单笔限额（元）
             */
            public String debitCardICOnce;
            /**
             * 借记卡IC单日T+1总限额（元）
             */
            public String debitCardICDaySettleQ;
            /**
             * 借记卡IC单日T+1单笔限额（元）
             */
            public String debitCardICOnceSettleQ;
            /**
             * 借记卡IC单日T+0总限额（元）
             */
            public String debitCardICDaySettleW;
            /**
             * 借记卡IC单日T+0单笔限额（元）
             */
            public String debitCardICOnceSettleW;
            /**
             * 单日总限额（元）
             */
            public String sumDay;
            /**
             * 单日T+1总限额（元）
             */
            public String sumDaySettleQ;
            /**
             * 单日T+0总限额（元）
             */
            public String sumDaySettleW;
        }
    }

    /**
     * Declares no fields of its own; only the inherited status fields carry information.
     */
    public static class TransBringUpRZ extends ResponseModel {
    }

    public static class TransBringUpModule extends ResponseModel {
        /**
         * A list of merchant entries that stays null when the data key is missing, so check for
         * null before iterating.
         */
        public List<TransBringUpInfo> data;

        //信息列表
        public static class TransBringUpInfo {
            /**
             * 商户名称
             */
            public String shortName;

            /**
             * 货谈收款专用商户号
             */
            public String customerNo;
            /**
             * 1--不能更改快捷支付卡信息
             * 0--可修改快捷支付卡信息
             */
            public String isEdit;
        }
    }

    /**
     * 首页带办事宜实体类
     *
     */
    public static class MatterModule extends ResponseModel {
        /**
         * The backlog items sit under content, while the audit-rejection reason and real-name
         * status are read from the top level of the same reply.
         */
        public MatterResult content;

        public String audiRejectReason;
        public String realNamestatus;

        public static class MatterResult {
            public List<MainGNInfo> backlog;

            //信息列表
            public static class MainGNInfo {
                public String backlogContent;
                public String backlogCount;
                public String backlogUrl;
            }
        }
    }

    /**
     * 首页导航广告条
     */
    public static class AdvertiseData extends ResponseModel {
        /**
         * success : 1
         */

        public int success;
        /**
         * The advertisement payload is under result, and the separate integer success flag sits
         * beside it at the top level.
         */
        public ResultEntity result;

        public static class ResultEntity {

            /**
             * Holds the banner's default image, link and title, used when the list has no usable
             * entries.
             */
            public AdvEntity adv;
            /**
             * Carousel items, each linked to a banner through advId.
             */
            public List<ListEntity> list;

            public static class AdvEntity {
                /**
                 * id : 1
                 * advName : 7ce213997ab04064a7b1be8326b8be2f
                 * advType : banner
                 * createTime : 20160727144920
                 * updateTime : 20170727152345
                 * advDefaultTitle : 770f283f594542fe95ce03d874bdbd54
                 */

                public int id;
                public String advName;
                public String advType;
                public String advDefaultImage;
                public String advDefaultUrl;
                public String createTime;
                public String updateTime;
                public String advDefaultTitle;
            }

            public static class ListEntity {
                /**
                 * id : 1
                 * advId : 1
                 * title : 331afd01c446415ca62293643f365203
                 * desc : 699ef63db6ac48b4abfbb6a4aa26d591
                 * createTime : 20160727145000
                 * updateTime : 20170730153619
                 */

                public int id;
                public int advId;
                public String title;
                public String image;
                public String url;
                public String desc;
                public String createTime;
                public String updateTime;
            }
        }
    }

    /**
     * 取消接收推送信息实体类
     *
     */
    public static class UnbindJpushModel extends ResponseModel {
        /**
         * A string flag returned by the server; its exact values are not defined here.
         */
        public String isAllowed;
    }

    /**
     * 查询剩余及下级账户实体类
     *
     */
    public static class RemainAccountInfoModel extends ResponseModel {
        /**
         * SubCount is an int, so a missing key deserializes to 0 rather than null.
         */
        public RemainAccountInfoVO content;

        public static class RemainAccountInfoVO {
            /**
             * 账户余额
             */
            public String accountAmount;
            /**
             * 下级数目
             */
            public int SubCount;
        }
    }

    /**
     * 重置登录密码实体类
     *
     */
    public static class ResetPwdModel extends ResponseModel {
        /**
         * Carries the same userType and loginKey pair as LoginModel's content after a password
         * reset.
         */
        public ResetPwdVO content;

        public static class ResetPwdVO {
            public String userType;
            public String loginKey;
        }
    }

    /**
     * 登录实体类
     *
     */
    public static class LoginModel extends ResponseModel {
        /**
         * The login session key and user type both come back under content.
         */
        public LoginVO content;

        public static class LoginVO {
            /**
             * 是否为推荐人 0为否 1为是
             */
            public String userType;
            /**
             * 货管家key
             */
            public String loginKey;
        }
    }

    /**
     * 找回密码第一步实体类
     *
     */
    public static class FindPwdModel extends ResponseModel {
    }

    /**
     * 找回密码第二步实体类
     *
     */
    public static class FindPwdNextModel extends ResponseModel {
    }

    /**
     * 意见反馈实体类
     *
     */
    public static class FeedBackModel extends ResponseModel {
    }

    /**
     * 退出登录实体类
     *
     */
    public static class LogoutModel extends ResponseModel {
    }

    /**
     * 获取开户行支行信息
     *
     */
    public static class GetBranchBankModel extends ResponseModel {
        /**
         * 开户行名称
         */
        public String name;
        /**
         * 开户行大类行号
         */
        public String clearingBankCode;
        /**
         * 开户行号
         */
        public String providerCode;

        /**
         * The reply for this request is a JSON array of these objects, so the target type is
         * List<GetBranchBankModel> rather than the class itself. The anonymous TypeToken subclass
         * keeps the generic element type that erasure would otherwise lose.
         */
        @Override
        public Type convertGsonType() {
            return new TypeToken<List<GetBranchBankModel>>() {
            }.getType();
        }

        /**
         * Returns only the branch name, replacing the reflective field dump, so anything that
         * displays the object shows the name. It returns null when the name is missing.
         */
        @Override
        public String toString() {
            return name;
        }

    }

    /**
     * 提交实名认证信息
     *
     */
    public static class RealNameModel extends ResponseModel {
    }

    /**
     * 查询实名认证信息
     *
     */
    public static class RealNameInfoModel extends ResponseModel {
        /**
         * The real-name record sits under content and includes the bank account and the three
         * identity-card image references.
         */
        public RealNameInfoVO content;

        public static class RealNameInfoVO {
            /**
             * 商户名称
             */
            public String name;
            /**
             * 商户身份证号码
             */
            public String identityCardId;
            /**
             * 开户行联行号
             */
            public String openBankNo;
            /**
             * 银行账号
             */
            public String bankAccountId;
            /**
             * 银行名称
             */
            public String bankName;
            /**
             * 开户行信息
             */
            public String openBankName;

            /**
             * openBankPlaceProvince
             */
            public String openBankPlaceProvince;

            /**
             * openBankPlaceProvinceNM
             */
            public String openBankPlaceProvinceNM;

            /**
             * openBankPlaceCity
             */
            public String openBankPlaceCity;

            /**
             * openBankPlaceCityNM
             */
            public String openBankPlaceCityNM;

            /**
             * 身份证正面
             */
            public String identityCardFile1;
            /**
             * 身份证背面
             */
            public String identityCardFile2;
            /**
             * 身份证手持
             */
            public String identityCardFile3;
            /**
             * A mailing address with no accompanying comment; it is read like the other fields in
             * this record.
             */
            public String postAddress;
        }
    }

    /**
     * 根据推荐人身份证号获取推荐人信息
     *
     */
    public static class QueryRecommenderByICNoModel extends ResponseModel {
    }

    /**
     * 根据字典ID获取字典对象列表
     *
     */
    public static class QueryDictByTypeIdModel extends ResponseModel {
        /**
         * Dictionary entries pairing an ID with a display name, returned under data.
         */
        public List<MoneyTypeVO> data;

        public static class MoneyTypeVO {
            /**
             * 字典ID
             */
            public String dictId;
            /**
             * 字典名称
             */
            public String dictName;
        }
    }

    /**
     * 账户信息查询
     *
     */
    public static class AccountListModel extends ResponseModel {

        public String isAllowed;
        /**
         * The account summary is under data, and its nested accountLists holds the transaction
         * rows.
         */
        public MyAccountVO data;

        public static class MyAccountVO {
            /**
             * accountStatus 账户状态
             */
            public String accountStatus;
            /**
             * balance 可提现金额(元)
             */
            public String balance;
            /**
             * customerProfit 客户收益(元)
             */
            public String customerProfit;
            /**
             * promotionProfit 推荐人收益(元)
             */
            public String promotionProfit;
            /**
             * depositStatus 保证金状态
             */
            public String depositStatus;
            /**
             * recommenderFlag 推荐人标志
             */
            public String recommenderFlag;

            /**
             * Each row is an AccountVO, declared as a sibling class inside AccountListModel rather
             * than inside MyAccountVO.
             */
            public List<AccountVO> accountLists;
        }

        /**
         * All amounts and times are strings. symbol gives the direction of each movement, so the
         * sign must be taken from it and not from transAmount.
         */
        public static class AccountVO {
            /**
             * remitPaymentId 货款提现成功 货款提现ID
             */
            public String remitPaymentId;
            /**
             * requestId 请求ID
             */
            public String requestId;
            /**
             * transTime 变动时间
             */
            public String transTime;
            /**
             * transAmount 交易金额(元)
             */
            public String transAmount;
            /**
             * transStatus 交易状态
             */
            public String transStatus;
            /**
             * bussinessCode 业务代码
             */
            public String bussinessCode;
            /**
             * symbol 交易方向
             */
            public String symbol;
        }
    }

    /**
     * 消息列表查询
     *
     */
    public static class MessageListModel extends ResponseModel {
        /**
         * The paging totals arrive as strings and must be parsed before they are compared with a
         * page index.
         */
        public String totalPage;
        public String totalResult;

        /**
         * The messages on the current page.
         */
        public List<FindAllMessageInfoVO> data;

        public static class FindAllMessageInfoVO {
            public String id;
            public String title;
            /**
             * The capitalised name Type must match the JSON key exactly, because Gson matches
             * field names to keys by default.
             */
            public String Type;
            public String briefContent;
            public String createTime;
            public String ableStatus;
            public String isRead;
            public String userName;
        }
    }

    /**
     * 消息阅读实体类
     *
     */
    public static class ReadMessageModel extends ResponseModel {
    }

    /**
     * 通知阅读实体类
     */
    public static class ReadNoticeModel extends ResponseModel {
    }

    /**
     * 公告删除
     */
    public static class DeleteNoticeModel extends ResponseModel {
    }

    /**
     * 消息删除
     */
    public static class DeleteMessageModel extends ResponseModel {
    }

    /**
     * 公告查询
     *
     */
    public static class DetailNoticeModel extends ResponseModel {
        /**
         * The full text of a single notice is under data.
         */
        public DetailNoticeVO data;

        public static class DetailNoticeVO {
            public String id;
            public String title;
            public String createTime;
            public String content;

        }
    }

    /**
     * 消息查询
     *
     */
    public static class DetailMessageModel extends ResponseModel {
        /**
         * This has the same shape as DetailNoticeVO but is filled from the message-detail reply.
         */
        public DetailMessageVO data;

        public static class DetailMessageVO {
            public String id;
            public String title;
            public String createTime;
            public String content;

        }
    }

    /**
     * ****查询公告消息未读数目***
     */
    public static class FindUnReadCountModel extends ResponseModel {
        /**
         * Unread counts for notices and messages, both as strings.
         */
        public FindUnReadCountVO data;

        public static class FindUnReadCountVO {
            public String unReadNotice;
            public String unReadMessage;
        }
    }

    /**
     * 待办事项实体类
     *
     */
    public static class WaitTransactThingModel extends ResponseModel {
        /**
         * Unlike MatterModule, the real-name status and rejection reason are nested inside content
         * together with the backlog.
         */
        public WaitTransactThingVO content;

        public static class WaitTransactThingVO {
            public String realNamestatus;
            public String audiRejectReason;
            public List<WaitTransactThingBacklogVO> backlog;
        }

        public static class WaitTransactThingBacklogVO {
            public String backlogContent;
            public String backlogCount;
            public String backlogUrl;
        }
    }

    /**
     * 全局数据信息查询实体类
     *
     */
    public static class MainInfoModel extends ResponseModel {
        /**
         * Home-screen settings arrive as strings under content, including switches, URLs and the
         * backlog list.
         */
        public MainInfoVO content;

        public static class MainInfoVO {
            public String realNamestatus;
            public String audiRejectReason;
            public String recommenderSwitch;
            public String guideUrl;
            public String riskSwitch;
            public String homeUpdateTime;
            public String subCount;
            public String menuAddress;
            public String guideSwitch;
            public List<MainInfoBacklogVO> backlog;
        }

        public static class MainInfoBacklogVO {
            public String backlogContent;
            public String backlogCount;
            public String backlogUrl;
        }
    }

    /**
     * jPushTag实体类
     *
     */
    public static class JpushRegisterModel extends ResponseModel {
        /**
         * Here data is a plain string rather than a nested object.
         */
        public String isAllowed;
        public String data;
    }

    /**
     * 收益查询
     *
     */
    public static class ProfitQueryModel extends ResponseModel {

        /**
         * The earnings payload reuses AllMoneyDataResult from the home network models, which gives
         * it the same shape as that class.
         */
        public AllMoneyDataResult content;

    }

    /**
     * 公告数
     *
     */
    public static class NoticeNumModel extends ResponseModel {
        /**
         * Three counters returned as strings; the total is supplied by the server, not computed
         * here.
         */
        public NoticeNumVO content;

        public static class NoticeNumVO {
            /**
             * totalCount 总数
             */
            public String totalCount;
            /**
             * noticeCount 公告数
             */
            public String noticeCount;
            /**
             * waitTransactThingCount 待办事宜数
             */
            public String waitTransactThingCount;
        }

    }

    /**
     * 获得公告弹窗信息列表
     *
     */
    public static class FindPopListModel extends ResponseModel {
        /**
         * Announcements for the pop-up dialog, delivered as a list under data.
         */
        public List<FindPopListVO> data;

        public static class FindPopListVO {
            /**
             * id 公告ID
             */
            public String id;
            /**
             * title 标题
             */
            public String title;
            /**
             * content 内容介绍
             */
            public String content;
            /**
             * createTime 创建时间
             */
            public String createTime;
            /**
             * type 附加属性
             */
            public String type;
        }
    }


    /**
     * 提交签约协议实体类
     */
    public static class SubmitSignModel extends ResponseModel {

    }

    /**
     * 下载协议实体类
     */
    public static class AgreementPicModel extends ResponseModel {
        /**
         * The runtime retention of InputData lets reflection find this field and fill it with the
         * downloaded byte stream instead of a parsed JSON value. Whoever reads the stream should
         * close it.
         */
        @InputData
        public InputStream data;//传递数据流
    }

    /**
     * 上传对话和位置参数实体类
     *
     */
    public static class SaveUpChatInfoModel extends ResponseModel {
        /**
         * A string flag returned after the chat and location parameters are uploaded.
         */
        public String isAllowed;
    }

    /**
     * 客户端版本更新检查
     *
     */
    public static class AppUpdateModel extends ResponseModel {
        /**
         * Version-check result; versionNo, updatePath and checkStatus are all strings, so any
         * version comparison needs parsing.
         */
        public AppUpdateVO content;

        public static class AppUpdateVO {
            public String versionNo;
            public String description;
            public String updatePath;
            public String checkStatus;
        }
    }

    /**
     * **查询公告列表**
     *
     */
    public static class NoticeListModel extends ResponseModel {

        /**
         * String paging totals for the notice list, as in MessageListModel.
         */
        public String totalPage;
        public String totalResult;

        public List<NoticeListVO> data;

        public static class NoticeListVO {
            public String id;//公告ID
            public String title;//公告标题
            public String briefContent;//公告内容
            public String createTime;//发布时间
            public String businessType;
            /**
             * 公告类型
             */
            public String noticeType;
            /**
             * The values are compared as the strings "1" and "0", not as numbers.
             */
            public String isRead;//阅读状态 1:已读， 0：未读
            /**
             * Level "2" marks a notice that must be shown in a pop-up.
             */
            public String noticeLevel;//公告等级 1:普通自动，2：重要需要弹窗
            public String userGroup;
            /**
             * 可用状态 1:可用 0:取消 被删除了
             */
            public String usableStatus;
        }
    }

    /**
     * **开户行省市查询*
     */
    public static class OpeningBankProvinceAdrModel extends ResponseModel {
        /**
         * A flat list of regions; parentCode links each city to its province.
         */
        public List<OpeningBankProvinceVO> content;

        public static class OpeningBankProvinceVO {
            /**
             * 地区名称
             */
            public String name;
            /**
             * 地区编码
             */
            public String code;
            /**
             * 父级地区code
             */
            public String parentCode;
            /**
             * Primitive fields default to false and 0 when the key is absent.
             */
            public boolean isParent;
            public int optimistic;

            /**
             * Returns only the region name, so a list of these displays as names.
             */
            @Override
            public String toString() {
                return name;
            }
        }
    }

    /**
     * **判断已设置充值限额的用户是否能够提现**
     */
    public static class CashCostIsOkModel extends ResponseModel {

    }

    /**
     * **获取用户提现信息**
     *
     */
    public static class CashCostModel extends ResponseModel {
        /**
         * The withdrawal quota figures are under data as yuan strings.
         */
        public String isAllowed;
        public CashCostVO data;

        public static class CashCostVO {
            /**
             * 本次提现额度
             */
            public String cutAccount;
            /**
             * 剩余提现额度
             */
            public String remainAccount;
        }
    }

    /**
     * **用户提现**
     *
     */
    public static class CashModel extends ResponseModel {

        /**
         * Cash-out result: limits, amounts and the bank account, all as strings under data.
         */
        public String isAllowed;
        public CashVO data;

        public static class CashVO {
            /**
             * limitWithdrawAccount 是 String 可提现额度 单位：元
             */

            public String limitWithdrawAccount;
            /**
             * * bankCode 是 String 银行简称
             * *  工商银行：ICBC
             */

            public String bankCode;
            /**
             * bankAccountNo 是 String 银行卡号
             */

            public String bankAccountNo;
            /**
             * resultAccount 是 String 到账金额 单位：元
             */

            public String resultAccount;
            /**
             * status 是 String 状态
             */

            public String status;
            /**
             * bankName 是 String 银行名称
             */
            public String bankName;
        }
    }

    /**
     * **用户提现进度**
     */
    public static class CashProgressModel extends ResponseModel {
        /**
         * Progress of a withdrawal; remitBillStatus holds single-character codes such as "1" or
         * "A" and must be compared as strings.
         */
        public String isAllowed;
        public CashProgressVO data;

        public static class CashProgressVO {

            /**
             * remitAmount 是 String 转账金额
             */

            public String remitAmount;
            /**
             * bankCode 是 String 银行简称
             */

            public String bankCode;
            /**
             * bankAccountNo 是 String 银行卡号
             */

            public String bankAccountNo;
            /**
             * bankName 是 String 银行名称
             */

            public String bankName;
            /**
             * remitBillStatus 是 String 转账状态
             * 1：充值申请待审批
             * 2：充值已审批待发货
             * 3：充值已发货待批款
             * 4：充值已批款处理成功
             * 8：充值专用通道发货失败
             * 9：充值处理失败
             * A：充值待复核
             * C：充值作废
             * D：充值复核待出款
             * F：充值联行出款待退款
             * G：充值已退款
             * H：充值处理超时
             */

            public String remitBillStatus;
            /**
             * failReason 否 String 失败原因
             */

            public String failReason;
            /**
             * createDate 是 String 创建时间
             */

            public String createDate;
            /**
             * lastUpdateDate 是 String 最后更新日期
             */

            public String lastUpdateDate;
        }
    }
}

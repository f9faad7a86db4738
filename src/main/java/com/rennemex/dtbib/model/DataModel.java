/*
 * Groups small data holders as static nested classes with public fields and no validation, one for
 * each kind of payload such as SMS, account balance, real-name status, settle card, withdraw
 * settings and summary totals. Only RealNameStatusData holds logic: getStep reads its
 * realNameData, identStateResult and settleCardStatus to pick the first unfinished verification
 * step, and returns it as a Notic code and message. All other classes are plain data, and fields
 * left unset stay null, false or zero.
 */
package com.rennemex.dtbib.model;

public class DataModel {

    public static class SmsData {
        public String messageContent;
        public String verifyCode;
    }

    public static class MinePageShowStatus {
        public boolean sms;

        //设置支付密码
        public boolean paymentPwd;

        //账户充值
        public boolean account;
    }

    public static class AccountInfo {

        public AccountInfoEntity accountInfo;

        /**
         * Balances are doubles. resultMsg, accountDate and institNo are typed Object, so readers
         * must check their runtime type before using them.
         */
        public static class AccountInfoEntity {
            public String accountNo;
            public Object resultMsg;
            public Object accountDate;
            public long finishTime;
            public String status;
            public double transitBalance;
            public double availableTransitBalance;
            public String result;
            public double freezeBalance;
            public double balance;
            public double availavleBalance;
            public Object institNo;
        }
    }

    public static class IsSetPaymentPwd {

        public boolean isModify;
    }

    public static class QueryPwdStatus {

        /**
         * forcePwdModify : 0：不强制修改，1强制修改
         */

        public Object loginKey;
        public Object userType;
        public String forcePwdModify;
    }

    public static class RealNameStatusData {

        /**
         * Status codes that getStep returns in Notic. Every unfinished step is a distinct negative
         * value and only full completion is 0, so callers can test code == AUTHED or switch on the
         * exact step.
         */
        public final static int NO_PERSON_AUTH = -1;//未实名认证
        public final static int NO_FACE_AUTH = -2;//未机审
        public final static int FACE_AUDITING = -3;//人审中
        public final static int FACE_AUDITING_FAILED = -4; //人审失败
        public final static int NO_SETTLE_CARD = -5;   //未绑定结算卡
        public final static int AUTHED = 0;    //已设置结算卡，已实名认证

        public static class RealNameDataEntity {
            public String realNameStatus;
            public String personIdNo;
            public String idPhotoImgPath;
            public String idcardBackImgPath;
            public Object idCardHandImgPath;
            public String livingImgPath;
            public String idcardFrontImgPath;
            public String personName;
        }

        public static class IdentStateResultEntity {
            public String auditStatus;
            public Object linkman;
            public Object identityNo;
            public Object holdImg;
            public Object remark;
        }

        public RealNameDataEntity realNameData;
        public IdentStateResultEntity identStateResult;
        public boolean settleCardStatus;
        public String desc;

        /**
         * Walks the checks in a fixed order and returns at the first one not met. First
         * realNameStatus must equal SUC_AUTHENTICATED, then auditStatus must be IDENT_SUCCESS or
         * AUDIT_SUCCESS, then settleCardStatus must be true. For example, SUC_AUTHENTICATED with
         * AUDIT_SUCCESS and settleCardStatus false gives NO_SETTLE_CARD (-5) with desc. The
         * constant-first equals calls make a null status count as a non-match. However,
         * realNameData must not be null, and identStateResult must not be null once realNameStatus
         * is SUC_AUTHENTICATED.
         */
        public Notic getStep() {
            if ("SUC_AUTHENTICATED".equals(realNameData.realNameStatus)) {//已经实名了
                if ("IDENT_SUCCESS".equals(identStateResult.auditStatus) || "AUDIT_SUCCESS".equals(identStateResult.auditStatus)) {//机审或人审成功
                    if (settleCardStatus) {//已设置结算账户
                        // Only the fully completed case uses a fixed message instead of desc.
                        return new Notic(AUTHED, "认证成功");
                    } else {
                        return new Notic(NO_SETTLE_CARD, desc);
                    }
                } else if ("PROCESSING".equals(identStateResult.auditStatus)) {
                    return new Notic(FACE_AUDITING, desc);
                } else if ("AUDIT_FAIL".equals(identStateResult.auditStatus)) {
                    return new Notic(FACE_AUDITING_FAILED, desc);
                } else {
                    // Any auditStatus other than the four handled strings, including null, is
                    // treated as the face check not yet done (-2).
                    return new Notic(NO_FACE_AUTH, desc);
                }

            }
            //未实名
            return new Notic(NO_PERSON_AUTH, desc);
        }

        /**
         * Immutable code and message pair, built only through its constructor; there are no
         * setters.
         */
        public static class Notic {
            private String msg;
            private int code;

            public String getMsg() {
                return msg;
            }

            public int getCode() {
                return code;
            }

            public Notic(int code, String msg) {
                this.msg = msg;
                this.code = code;
            }
        }
    }

    public static class UploadImgData {
        public String agentNo;
        public String imgPath;
    }

    public static class SmsSettingData {
        public String agentNo;
        public String smsMobile;
        public boolean validMobile;
    }

    public static class SettleInfo {
        public String bankIconUrl;

        public SettleCardEntity settleCard;

        /**
         * expDate, createDate, lastUpdateDate and effDate are longs and priority is an int; the
         * remaining fields are strings.
         */
        public static class SettleCardEntity {
            public String id;
            public String accountNo;
            public String bankCode;
            public String bankName;
            public String bankAccountNo;
            /**
             * 结算户名
             */
            public String bankAccountName;

            /**
             * 开户城市
             */
            public String city;

            /**
             * 开户支行名称
             */
            public String branchBankName;
            public String alliedBankCode;
            public String ownBankCode;
            public String province;
            public String sabkCode;
            public String cardType;
            public String cardBin;
            public String orgId;
            public String availablePosition;
            public String ownerId;
            public String ownerRole;
            public long expDate;
            public int priority;
            public long createDate;
            public long lastUpdateDate;
            public String cardCategory;
            public String memo;
            public long effDate;
            public String status;
        }
    }

    /**
     * 提现的配置
     */
    public static class WithDrawSetting {
        /**
         * The amount limits are doubles while withdrawFee is a string, so the fee needs its own
         * parsing before any arithmetic with the amounts.
         */
        public double maxAvailableWithdrawComm;
        public String withdrawFee;
        public double minOneAmount;
        public double maxOneAmount;
    }


    public static class DailySettleConfig {

        public TransDpayConfigEntity transDpayConfig;

        /**
         * payRatio is a double and payRatioJson is an int. They are separate fields, and nothing
         * here keeps them consistent.
         */
        public static class TransDpayConfigEntity {
            public int id;
            public String agentNo;
            public String agentName;
            public String remark;
            public double payRatio;
            public String paySubject;
            public String payTrigger;
            public String parentAgentNo;
            public String secondAgentNo;
            public String parentAgentName;
            public String parentAgentPhone;
            public String secondAgentName;
            public String secondAgentPhone;
            public String companyRemark;
            public String agentStatus;
            public String companyStatus;
            public long createTime;
            public Object checkList;
            public Object operator;
            public String agentLevel;
            public String agentRemark;
            public int payRatioJson;
            public int optimistic;
        }
    }


    /**
     * Every total is a string, so decimal values keep their exact text, including trailing zeros;
     * callers convert them when they need arithmetic.
     */
    public static class HomeSynthesizeInfo {
        /**
         * accumActPos : 21
         * accumAddAgent : 99
         * accumAddCust : 54
         * accumBenefit : 21.7140
         * accumProfit : 0.0000
         * accumRetCash : 1222.0000
         * accumTrans : 1769.0000
         * yesterdayActPos : 3
         * yesterdayAddAgent : 1
         * yesterdayAddCust : 3
         * yesterdayBenefit : 1.1870
         * yesterdayProfit : 0.0000
         * yesterdayRetCash : 55.0000
         * yesterdayTrans : 103.0000
         */

        public String accumActPos;
        public String accumAddAgent;
        public String accumAddCust;
        public String accumBenefit;
        public String accumProfit;
        public String accumRetCash;
        public String accumTrans;
        public String yesterdayActPos;
        public String yesterdayAddAgent;
        public String yesterdayAddCust;
        public String yesterdayBenefit;
        public String yesterdayProfit;
        public String yesterdayRetCash;
        public String yesterdayTrans;
    }
}

/*
 * An unchecked exception whose message is a short key string rather than display text, with the
 * keys themselves kept as public static String fields on the same class. Code elsewhere picks one
 * of the fields, passes it to a constructor, and gets the same key back from getMessage. The class
 * does no lookup, formatting or checking of its own. The keys are grouped by the bank channel or
 * business object they concern, and both key texts and field names are matched as exact,
 * case-sensitive strings.
 */
package com.pay.common.util.ISO8583;

/**
 * Because it extends RuntimeException, it is unchecked. Methods can throw it without a throws
 * clause, and callers are not forced to catch it, so it can pass up through any number of layers
 * unchanged until a handler reads the key.
 */
public class POSISO8583Exception extends RuntimeException{

	/** 
	 * 国际化Key定义<br>
	 * 需要补充Key可直接补充下去,如果Key与其他错误的中文相同,需要注意
	 */
	/****************************bank 与boc的报错*********************************************/
	public static String BANKACCEPT_IS_NULL = "bankAccept.is.null";
	/**
	 * This key differs from BANK_SETTLEMENTINFO_NOT_NULL further down in both case and prefix.
	 * Keys are compared as exact strings, so a handler matching one of them will not match the
	 * other.
	 */
	public static String SETTLEMENTINFO_NOT_NULL = "SettlementInfo.not.null";
	public static String BOC_RES_FIELD_REQUIRED_ERROR = "boc.res.field.required.error";
	public static String BOC_RES_REQUIRED_FIELDS_CHECK_ERROR = "boc.res.required.fields.check.error";
	public static String CARD_IS_INVALID = "card.is.invalid";
	/**
	 * The field name and its key text use different wording, so searching the code for one will
	 * not turn up the other. Look up the key by the value string when tracing where it is handled.
	 */
	public static String FIELD_NOT_DEFINED_IN_8583 = "the.field.not.define.invalid.8583.field.id";
	public static String BOC_POS_COND_MODE_ERROR = "boc.pos.cond.mode.error";
	public static String BOC_POS_ENTRY_MODE_ERROR = "boc.pos.entry.mode.error";
	/**
	 * This key and the two after it overlap in meaning with the ERROR_ITEM_* keys near the end of
	 * the ICBC group. They hold different strings, so each set is matched only by its own
	 * handlers.
	 */
	public static String ERROR_ITEM_DATA_LONGER_THAN_DEFINED_IN_8583 = "item.data.longer.than.defined.in.8583";
	public static String ERROR_ITEM_TYPE_NOT_MATCHED_WITH_DEFINED = "item.type.not.matched.with.defined";
	public static String ERROR_ITEM_OUT_OF_RANGE_INVALID_8583_FIELD = "item.out.of.range.invalid.8583.field";
	public static String BOC_TRANSACTION_IS_ERROR = "boc.transaction.is.error";
	public static String BOC_RESPONSE_UNION_PAY_PARAM_CONVERT_ERROR = "boc.response.union.pay.param.convert.error";
	public static String BOC_NEED_REVERSAL_ERROR = "boc.need.reversal.error";
	/**
	 * The CCB reversal key sits here beside its BOC counterpart rather than in the ccb group
	 * further down. It has its own key text, so the two reversals stay distinguishable.
	 */
	public static String CCB_NEED_REVERSAL_ERROR = "ccb.need.reversal.error";
	public static String BOC_RESPONSE_REQUIRED_FIELD_CHECK_FAILED = "boc.response.required.field.check.failed";
	public static String ERROR_ITEM_DATA_TYPE = "item.data.type.error";
	public static String BOC_AMOUNT_FORMATRMB_ERROR = "boc.amount.formatrmb.error";
	public static String BOC_RE_SIGNIN = "boc.re.signin";
	public static String BOC_TRANS_DATE_FORMAT_ERROR = "boc.trans.date.format.error";
	public static String BOC_TRANS_DATE_NO_SUCH_FORMAT = "boc.trans.date.no.such.format";
	public static String BOC_GENERATEMAC_ERROR = "boc.generatemac.error";
	public static String BOC_ACCOUNT_BE_NUMBER = "boc.account.must.be.num";
	public static String BOC_FIELD_LENGTH_ERROR = "boc.field.length.error";
	public static String BOC_ACCOUNT_LENGTH_OVER = "boc.account.length.over";
	public static String SEND_REQUEST_BOC_ERROR = "send.request.boc.error";
	public static final String BOC_AUTHRIDRESP_NOT_NULL = "boc.authridresp.not.null";
	public static final String BOC_AUTHR_ID_RESP_NOT_MATCH = "boc.authr.id.resp.not.match";
	public static final String BOC_ORG_MTI = "boc.org.mti.error";
	/**
	 * Unlike its neighbours, this key ends in a colon. Any lookup or comparison by this key has to
	 * include that colon to match.
	 */
	public static final String BOC_RESPONSE_CODE_ERROR = "boc.response.code.error.response.code:";
	public static final String BOC_RESPONSE_CODE_NOT_DEFINED = "boc.response.code.not.defined";
	public static final String BOC_TRANS_NETWORK_SOCKET_INPUTSTREAM_ERROR = "boc.trans.network.socket.inputstream.error";
	public static final String BOC_TRANS_NETWORK_SOCKET_OUTPUTSTREAM_ERROR = "boc.trans.network.socket.outputstream.error";
	public static final String BOC_TRACK2DATA_NOT_NULL = "boc.track2data.not.null";
	public static final String BOC_TARNS_NENTWORK_SOCKET_ERROR = "boc.trans.network.socket.error";
	public static final String CARD_ACCPTR_ID_ERROR = "card.accptr.id.error";
	public static final String CARD_ACCPTR_TERMNL_ID_ERROR = "card.acceptor.terminal.id.error";
	public static final String NATIONAL_NETWORK_ERROR = "national.network.error";
	public static final String PROCESSING_CODE_ERROR = "processing.code.error";
	public static final String CURRCY_CODE_TRANS_ERROR = "currcy.code.trans.error";
	public static final String POS_COND_CODE = "pos.cond.code.error";
	public static final String TRANS_TYPE_ERROR = "trans.type.error";
	/**
	 * This holds exactly the same key text as BOC_GENERATEMAC_ERROR, and the two field names
	 * differ only in letter case. An exception built from either one carries an identical message,
	 * so code that reads getMessage cannot tell which field was used.
	 */
	public static String BOC_GENERATEMac_ERROR = "boc.generatemac.error";
	/****************************bank 与boc的报错*********************************************/
	/****************************************bank相关报错开始*************************************************************************************/
	public static String BOCTRANS_IS_ERROR = "BOCTrans.is.error";
	public static String ACQBANK_IS_NULL = "acqBank.is.null";
	public static String ACCOUNT_IS_NULL = "account.is.null";
	public static String ACCOUNTHIS_IS_NULL = "accounthis.is.null";
	/**
	 * This key and the next use spaces instead of dots, unlike most keys in the class. They are
	 * stored and returned from getMessage exactly as written, spaces included.
	 */
	public static String BANK_IS_NOT_FIND = "bank is not find";
	public static String BANK_CAN_NOT="bank can not";
	public static String BANK_NEED_REVERSAL = "bank.need.reversal";
	public static String AMOUNT_IS_INVALID = "amount.is.invalid";
	public static String NOT_SO_MUCH_MONEY_BACK = "not.so.much.money.back";
	public static String BOC_AMOUNT_NOT_DOUBLE = "boc.amount.not.double";
	/**
	 * This is separate from SETTLEMENTINFO_NOT_NULL at the top of the class, whose key is
	 * SettlementInfo.not.null. The two never compare equal.
	 */
	public static String BANK_SETTLEMENTINFO_NOT_NULL = "bank.settlementinfo.not.null";
	/**
	 * This key and the next are whole phrases in dotted form. The next one asks for a reversal
	 * request after a Hessian IO failure, so whoever maps keys to user text receives that
	 * instruction inside the key itself.
	 */
	public static String HESSIAN_CREATE_FAILED = "create.hessian.failed.can.not.connect.to.front.end.computer";
	public static String HESSIAN_IO_EXCEPTION = "hessian.io.exception.please.send.reversal.request";
	public static String CONVERT_8583_TO_UNIONPAYPARAM = "convert.from.8583.to.unionpayparam.error";
	/****************************************bank报错结束***********************************************************************************/
	/****************************************ICBC start*************************************************************************************/
	public static String TRANS_FAILED="trans.failed";
	public static String ICBC_NEED_SIGNON="icbc.need.signon";
	public static String ICBC_RE_SIGNON="icbc.re.signon";
	
	/**
	 * The keys from here to ERROR_ICBC_RES_CONVERT_FROM_STRING_TO_OBJECT_IO_EXCEPTION each name a
	 * specific Java exception or reflection step. They pair naturally with the constructor that
	 * takes a cause, which keeps the underlying exception attached alongside the key.
	 */
	public static String ERROR_ICBC_INVOCATIONTARGETEXCEPTION_WHILE_INVOKE_METHOD="error.icbc.invocation.target.exception.while.invoke.method";
	public static String ERROR_ICBC_REQUIRED_FIELD_VALUE_CAN_NOT_BE_NULL="error.icbc.required.field.value.can.not.be.null";
	public static String ERROR_ICBC_GET_CLEAR_PIN_FAILED_SECRET_KEY_EXCEPTION="error.icbc.get.clear.pin.failed.secret.key.exception";
	public static String ERROR_ICBC_ILLEGALACCESSEXCEPTION_WHILE_INVOKE_METHOD="error.icbc.illegalaccessexception.while.invoke.method";
	public static String ERROR_ICBC_CAN_NOT_RESOLOVED_TO_METHOD_WHILE_CONVERT_2_ICBCBEAN="error.icbc.can.not.resoloved.to.method.while.convert2icbcbean";
	public static String ERROR_ICBC_CAN_NOT_RESOLOVED_TO_METHOD_WHILE_BUILDING_XML="error.icbc.can.not.resoloved.to.method.while.building.xml";
	public static String ERROR_ICBC_CAN_NOT_RESOLOVED_TO_TYPE_ICBCBEAN="error.icbc.can.not.resoloved.to.type.icbcbean";
	public static String ERROR_ICBC_CAN_NOT_RESOLOVED_TO_TYPE_UNIONPAYPARAM="error.icbc.can.not.resoloved.to.type.unionpayparam";
	public static String ERROR_ICBC_ENCODING_TRANS_TYPE_CAN_NOT_RESOLVED="error.icbc.encoding.trans.type.can.not.resolved";
	public static String ERROR_ICBC_TRANS_TYPE_NOT_DEFINED="error.icbc.trans.type.not.defined";
	public static String ERROR_ICBC_TRANS_NOT_DEFINED="error.icbc.trans.not.defined";
	/**
	 * The key text records both the unsupported GBK encoding and the method it occurs in. It
	 * therefore points to one failure site rather than to encoding problems in general.
	 */
	public static String ERROR_ICBC_STRING_GBK_UNSPPORTED="error.icbc.package.body.org.string.encoding.gbk.not.supported.in.method.add.right.blank";
	public static String ERROR_ICBC_SEND_2_ICBC_ERROR="error.icbc.send.2.icbc.error";
	public static String ERROR_ICBC_RES_DATA_LEN_ERROR="error.icbc.data.len.error";
	public static String SECRET_KEY_EXCEPTION="secret.key.exception";
	public static String SECRET_KEY_ERROR="secret.key.error";
	public static String ERROR_ICBC_STR_TO_DOCUMENT_NULL="error.icbc.str.to.document.null";
	public static String ERROR_ICBC_RES_CONVERT_FROM_STRING_TO_OBJECT_PARSER_CONFIGURATION_EXCEPTION="error.icbc.res.convert.from.string.to.object.parser.configuration.exception";
	public static String ERROR_ICBC_RES_CONVERT_FROM_STRING_TO_OBJECT_SAX_EXCEPTION="error.icbc.res.convert.from.string.to.object.sax.exception";
	/**
	 * Unlike the neighbouring conversion keys, this one names a method rather than an exception
	 * type. It tells handlers where the failure happened, not what was thrown.
	 */
	public static String ERROR_ICBC_RES_CONVERT_FROM_STRING_TO_OBJECT_WHILE_STRING_TO_DOC="error.icbc.res.convert.from.string.to.object.occures.in.method.named.string.to.doc";
	public static String ERROR_ICBC_RES_CONVERT_FROM_STRING_TO_OBJECT_IO_EXCEPTION="error.icbc.res.convert.from.string.to.object.io.exception";
	/**
	 * Each key from here to ERROR_RESPONSE_ITEM_MESSAGELEN names one checked part of a response,
	 * such as length, version, message type or tpud. Some pairs cover the same part with different
	 * key texts; for example, the message type has both a length key and a content key.
	 */
	public static String ERROR_RESPONSE_ITEM_CERTIFIED_VERSION="response.item.certified.version.error";
	public static String ERROR_RESPONSE_ITEM_MESSAGETYPE_LENGTH_SHORTER="response.item.messagetype.length.shorter.than.defined";
	public static String ERROR_RESPONSE_ITEM_MESSAGETYPE_CONTENT_ERROR="response.item.messagetype.content.error";
	public static String ERROR_RESPONSE_ITEM_LENGTH="error.response.item.length";
	public static String ERROR_RESPONSE_ITEM_VERSION="error.response.item.version";
	public static String ERROR_RESPONSE_ITEM_MESSAGETYPE="error.response.item.messagetype";
	public static String ERROR_RESPONSE_ITEM_TPUD="error.response.item.tpud";
	public static String ERROR_RESPONSE_ITEM_MESSAGETYPELEN="error.response.item.messagetypelen";
	public static String ERROR_RESPONSE_ITEM_MESSAGELEN="error.response.item.messagelen";
	
	public static String NOTIFY_COD_FAIL = "notify.cod.fail"; // 交易通知COD失败
	public static String NOTIFY_PREPAIDCARD_FAIL = "notify.prepaidcard.fail";// 交易通知预付费卡业务失败
	public static String NOTIFY_PLATFORM_FAIL = "notify.platform.fail"; // 调用平台分账失败
	public static String NOTIFY_PLATFORM_CREATEPAYMENT_FAIL = "notify.platform.createpayment.fail";// 待结算付款记录到平台失败
	public static String ORDER_AMOUNT_NOTEQUAL_COREPLATEFORM = "order.amount.coreplateform"; // 订单金额与核心平台金额不符
	public static String THE_ORIGINAL_ORDER_DOES_NOT_EXIST = "the.original.order.does.not.exist";// 提供的原始订单号在系统里不存在
	/**
	 * This key and ERROR_PARSE_ITEM_LENGTH below share a suffix but are different strings. A
	 * handler for one does not catch the other.
	 */
	public static String SUCCESS_ORDER_ERROR_PARSE_ITEM_LENGTH ="success.order.error.parse.item.length";
	/**
	 * REFUND_FAILED and REFUND_FAIL hold different keys, "refund.failed" and "refund.fail". Code
	 * that throws one must be matched by a handler that checks that exact text.
	 */
	public static String REFUND_FAILED="refund.failed";
	public static String REFUND_FAIL="refund.fail";
	/**
	 * The keys from here to ERROR_ITEM_DATA_LONGER_THAN_DEFINED_IN_ITEM cover field range,
	 * definition, length and type errors. Their texts are not the same as the similar keys near
	 * the top of the class; for instance, "error.item.data.type.error" here and
	 * "item.data.type.error" there are two separate keys.
	 */
	public static String ERROR_ICBC_FIELD_LEN_OVER="error.icbc.field.len.over";
	public static String ERROR_ITEM_OUT_OF_RANGE="error.item.out.of.range";
	public static String ERROR_ITEM_NOT_DEFINED="error.item.not.defined";
	public static String ERROR_ITEM_DATA_TOO_LONG="error.item.data.too.long";
	public static String ERROR_ITEM_DATA_TYPE_ERROR="error.item.data.type.error";
	public static String ERROR_ITEM_DATA_LEN_TYPE_NOT_DEFINED="item.data.len.type.not.defined";
	/**
	 * This field's name describes an item-level length error, but its key text carries an icbc
	 * prefix. Look it up by the key value, not by the field name.
	 */
	public static String ERROR_ITEM_DATA_LONGER_THAN_DEFINED_IN_ITEM="icbc.item.len.over";
	public static String ERROR_DECODING_LEN_NOT_EQUAL_PACKAGE_LEN="error.decoding.len.not.equal.package.len";
	public static String ERROR_PARSE_ITEM_LENGTH="error.parse.item.length";
	public static String ERROR_XML_CONVERT_TO_STR_TRANSFORMERCONFIGURATIONEXCEPTION="error.xml.convert.to.str.transformerconfigurationexception";
	public static String ERROR_XML_CONVERT_TO_STR_TRANSFORMEREXCEPTION="error.xml.convert.to.str.transformerexception";
	public static String ERROR_XML_CONVERT_TO_STR_DOCUMENT_BLANK="error.icbc.xml.convert.to.str.document.blank";
	public static String ERROR_DATA_LEN_LESS_THAN_BITMAP_LEN="response.data.len.less.than.bitmap.len";
	public static String ERROR_ICBC_FORMAT_BALANCE_FOR_POS_ACCOUNT_TYPE="error.icbc.format.balance.for.pos.account.type";
	public static String ERROR_ICBC_FORMAT_DATE_FOR_POS_ERROR="error.icbc.format.date.for.pos.error";
	/**************************************ICBC end********************************************************************************************/
	
	////////////ccb start///////////////////////////////////////////
	
	public static String CCB_ACCOUNT_BE_NUMBER = "ccb.account.must.be.num";
	public static String CCB_FIELD_LENGTH_ERROR = "ccb.field.length.error";
	public static String CCB_ACCOUNT_LENGTH_OVER = "ccb.account.length.over";
	public static String CCB_RETRIVLREFNUM_NOT_NULL = "ccb.retrivlrefnum.not.null";
	public static String CCB_TRACK2DATA_NOT_NULL = "ccb.track2data.not.null";
	public static String SEND_REQUEST_CCB_ERROR = "send.request.ccb.error";
	
	///////////ccb end///////////////////////////////////////////////
	/**
	 * 任务状态冲突
	 */
	public static String TASK_STATUS_CONFILCTED = "task.status.confilicted";

	/**
	 * 无法识别的任务状态
	 */
	public static String TASK_STATUS_UNRECOGNIZED = "task.status.unrecognized";

	/**
	 * 参数规则集 为必传
	 */
	public static String FRPINTERFACEDISPATCHER_NOT_NULL = "frpInterfaceDispatcher.not.null";
	
	/**
	 * 可疑交易记录为必传
	 */
	public static String DOUBTFULTRXRECORD_NOT_NULL = "doubtfultrxrecordnot.null";

	/**
	 * POS事件为必传
	 */
	public static String POSEVENT_NOT_NULL = "posevent.not.null";

	/**
	 * dictionary对象 为必传
	 * */
	public static String DICTIONARY_NOT_NULL = "dictionary.not.null";

	/**
	 * dictionary对象 ID,F_DictID为必传
	 * */
	public static String DICTIONARY_DICTID_NOT_NULL = "dictionary.dictid.not.null";

	/**
	 * dictionary对象 名称F_Name,为必传
	 * */
	public static String DICTIONARY_DICTNAME_NOT_NULL = "dictionary.dictname.not.null";

	/**
	 * dictionary对象 字典类型DictyionayType为必传
	 * */
	public static String DICTIONARYTYPE_NOT_NULL = "dictionarytype.not.null";

	/**
	 * 行业配置表 对象为必传
	 */
	public static String FRPINDUSTRYCONFIG_NOT_NULL = "frpindustryconfig.not.null";

	/**
	 * 行业主键为必传
	 */
	public static String INDUSTRY_NOT_NULL = "industry.not.null";

	/**
	 * 行业功能配置行业 行业主键为必传
	 */
	public static String INDUSTRYFUNCTION_NOT_NULL = "industryfunction.not.null";

	/**
	 * 行业功能配置功能对应的字典项 为必传
	 */
	public static String INDUSTRYFUNCTION_FUNCTION_NOT_NULL = "industryfunction.function.not.null";

	/**
	 * 预约单必传
	 */
	public static String FRPREQUEST_NOT_NULL = "frprequest.not.null";

	/**
	 * 操作员登陆失败不存在系统中
	 */
	public static String OPERATOR_NOT_EXIST = "operator.not.exist";

	/**
	 * 验证码错误
	 * */
	public static String VERIFYCODEIS_IS_VALIDATE = "operator.validate.wrong";

	/**
	 * 密码错误
	 */
	public static String OPERATOR_PASSWORD_INVALID = "operator.password.invalid";

	/**
	 * 更新操作员登陆日志必须包含操作员ID
	 */
	public static String OPERATORLOG_NOT_NULL = "operatorlog.not.null";

	/**
	 * 用户名为空
	 */
	public static String OPERATOR_USERNAME_IS_NULL = "operator.username.is.null";

	/**
	 * 用户名密码都为空,不能进入系统
	 */
	public static String OPERATOR_USERNAME_PASSWORD_IS_VALIDATE = "operator.not.null";

	/**
	 * 旧密码错误不准添加
	 */
	public static String OLDPASSWORD_IS_VALIDATE = "operator.oldpassword.wrong";

	/**
	 * 操作员ID为空
	 */
	public static String OPERATOR_ID_IS_NULL = "operator.id.is.null";

	/**
	 * 原密码与新密码不准相同
	 */
	public static String OLD_AND_NEWPASSWORD_IS_VALIDATE = "pwd.different";

	/**
	 * 操作员实体为空
	 */
	public static String OPERATOR_NOT_NULL = "operator.not.null";

	/**
	 * 操作员已经存在
	 */
	public static String OPERATOR_IS_EXIST = "operator.is.exist";

	/**
	 * 商户无效
	 * */
	public static String MERCHANT_IS_INVALID = "merchant.is.invalid";

	/**
	 * 商户id不存在 或 商户状态无效,则不准添加
	 * */
	public static String CUSTOMER_UNEFFICIENT = "customer.unefficient";

	/**
	 * 机构信息不准为空
	 */
	public static String ORGANIZATION_NOT_NULLOR = "organization.not.null";

	/**
	 * 城市信息不准为空
	 */

	public static String CITY_NOT_NULL = "city.not.null";

	/**
	 * 省份信息不准为空
	 * */

	public static String PROVINCE_NOT_NULL = "province.not.null";

	/**
	 * 商户订单为空
	 * */
	public static String MERCHANTORDER_IS_NULL = "merchantorder.is.null";

	/**
	 * 商户支付方式配置为空
	 * */
	public static String MERCHANTPOSREQUEST_IS_NULL = "merchantposrequest.is.null";

	/**
	 * 商户对象不能为空
	 * */
	public static String CUSTOMER_NOT_NULL = "customer.not.null";

	/**
	 * 商户类型无效
	 * */
	public static String CUSTOMER_CARDTYPE_INVALID = "customer.cardtype.invalid";

	/**
	 * POS对象为空
	 */
	public static String POS_NOT_NULL = "pos.not.null";

	/**
	 * 预授权订单对象为空
	 */
	public static String POSTRXREQUEST_NOT_NULL = "postrxrequest.not.null";

	/**
	 * POS厂商型号表对象为空
	 */
	public static String POSMANUFACTURER_NOT_NULL = "posManufacturer.not.null";

	/**
	 * POS行业功能配置表对象必须传入
	 */
	public static String POSFRPINTERFACE_NOT_NULL = "posfrpinterface.not.null";

	/**
	 * POS机无效
	 * */
	public static String POS_UNEFFICIENT = "pos.unefficient";

	/**
	 * 商户行业不准为空
	 * */
	public static String CUSTOMER_INDUSTRY_NOT_NULL = "customer.industry.not.null";

	/**
	 * 商户虚拟账户已存在
	 * */
	public static String CASHACCOUNT_HAD_EXIST = "cashaccount.had.exist";

	/**
	 * 商户虚拟账户金额必须大于等于0
	 * */
	public static String CASHACCOUNT_AMOUNT_INVALID = "account.amount.invalid";

	/**
	 * 虚拟账户状态错误
	 * */
	public static String CASHACCOUNT_STATUS_INVALID = "account.status.invalid";

	/**
	 * 虚拟账户余额不足
	 * */
	public static String CASHACCOUNT_BALANCE_NOT_ENOUGH = "account.balance.not.enough";

	/**
	 * 同一商户下不允许同时处理多笔虚拟账户
	 * */
	public static String CASHACCOUNT_PROCESS_SYNCHRONIZE_CONFLICT = "cashaccount.process.synchronize.conflict";

	/**
	 * Pos商户配置单实体对象为空
	 * */
	public static String SHOP_NOT_NULL = "shop.not.null";

	/**
	 * Pos商户配置单为空
	 * */
	public static String SHOP_IS_VALIDATE = "shop.is.null";
	
	/**
	 * 订单对象为必传
	 */
	public static String ORDER_NOT_NULL  = "order.not.null";
	
	/**
	 * 错账包对象为必传
	 */
	public static String TRXMONITORRESULT_NOT_NULL  = "trxmonitorresult.not.null";

	/**
	 * 订单不存在
	 */
	public static String ORDER_NOT_EXIST  = "order.not.exist";

	/**
	 * 订单状态无效
	 */
	public static String ORDER_STATUS_INVALID = "order.status.invalid";


	/**
	 * POS交易没有可用的银行接口
	 */
	public static String POS_TRX_NO_USEBANKINTERFACE = "pos.trx.no.usebankinterface";
	
	/**
	 * POS交易不被行业接口允许
	 */
	public static String POS_TRX_NOT_ALLOW = "pos.trx.not.allow";

	/**
	 * POS交易银行接口未启用
	 */
	public static String POS_TRX_BANK_INACTIVE = "pos.trx.bank.inactive";
	
	/**
	 * 支付对象必须传入
	 */
	public static String PAYMENT_NOT_NULL = "payment.not.null";

	/**
	 * 支付对象不存在
	 */
	public static String PAYMENT_NOT_EXIST = "payment.not.exist";

	/**
	 * 交易请求不存在
	 */
	public static String FRPREQUEST_IS_NOT_EXIST = "request.is.not.exist";

	/**
	 * 支付对象不存在
	 */
	public static String PAYMENT_IS_NOT_EXIST = "payment.is.not.exist";

	/**
	 * 订单已经存在
	 */
	public static String ORDER_IS_EXIST = "order.is.exist";

	/**
	 * 行业功能配置表为必传
	 */
	public static String FRPINTERFACE_NOT_NULL = "frpinterface.not.null";

	/**
	 * 向银行退款失败
	 */
	public static String PURCHASEREFUND_TO_BANK_IS_FAIL = "purchaseRefund.to.bank.is.fail";

	/**
	 * 规则ID不唯一
	 */
	public static String FLOWS_RULE_NOT_UNIQUE = "flows.rule.not.unique";

	/**
	 * 没有找到符合要求的匹配规则
	 */
	public static String FLOWS_RULE_NOT_FOUND = "flows.rule.not.found";

	/**
	 * 没有符合规则允许的操作
	 */
	public static String FLOWS_RULE_NOT_ALLOW = "flows.rule.not.allow";

	/**
	 * 同一规则级别下两条规则冲突
	 */
	public static String RULES_2_CONFILCTED = "2.rules.in.given.rulelevel.confilcted";

	/**
	 * 同一规则级别下找到两条以上规则
	 */
	public static String RULES_OVER = "more.than.2.rules.found.under.given.rulelevel";

	/**
	 * 订单不允许完成
	 */
	public static String ORDER_COMPLETE_NOT_ALLOW = "order.complete.not.allow";

	/**
	 * 付款对象必须传入
	 */
	public static String PAYMENT_IS_VALIDATE = "payment.is.validate";

	/**
	 * From here to the end, the fields are grouped less by channel and more by business object:
	 * core platform orders, settlement, cards, interface configuration and refunds.
	 */
	public static String COREPLATEFORM_ORDER_PAY = "coreplateform.order.pay"; // 核心平台订单已支付
	public static String COREPLATEFORM_ORDER_NOT_NULL = "coreplateform.order.not.null"; // 核心平台订单为空
	public static String ORDER_HAS_SETTLED = "order.has.settled"; // 订单已经结算
	public static String CUSTOMERFEERULE_NOT_NULL = "customerfeerule.not.null";

	public static String ORDER_AMOUNT_INVALID = "order.amount.invalid"; // 订单金额不合法

	/**
	 * The fields from here through REFUNDINFO_NOT_NULL are laid out in alphabetical order of field
	 * name, so new entries in this block can be placed by name.
	 */
	public static String CARDINFO_NOT_NULL = "cardinfo.not.null";
	public static String CARDVERIFYWARN_NOT_NULL = "cardverifywarn.not.null";
	/**
	 * The key here is a full English sentence rather than a dotted key. getMessage returns this
	 * sentence unchanged.
	 */
	public static String CARD_IS_NOT_EFFECT = "The system can not recognize the card type, replace the card type";
	public static String CREDITCARDVERIFYINFO_NOT_NULL = "creditcardverifyinfo.not.null";
	public static String CUSTOMERFRPCONFIG_NOT_NULL = "customerfrpconfig.not.null";
	/**
	 * The key text states the rule on its own terms: forcedUpdateFlag is required and must be 0 or
	 * 1. It contains spaces, so it is not in the dotted form.
	 */
	public static String FORCE_DUPDATE_FLAG_ERROR = "forcedUpdateFlag.required. 0 or 1";
	public static String FRPINTERFACEDETAIL_ARGS_NOT_NULL = "frpInterfaceDetail.args.not.null";
	public static String FRPINTERFACEDETAIL_NOT_NULL = "frpInterfaceDetail.not.null";
	public static String LIMITCONFIG_NOT_NULL = "limitconfig.not.null";
	public static String ORDERREFUNDREQUEST_NOT_NULL = "orderrefundrequest.not.null";
	/**
	 * This key uses underscores instead of dots. It is a different string from any dotted key with
	 * similar wording.
	 */
	public static String POS_DIRECT_RETURN_FAILE = "pos_direct_return_faile";
	public static String REFUNDINFO_NOT_NULL = "refundinfo.not.null";

	/**
	 * Keeps both a key and the underlying failure. getMessage returns s unchanged and getCause
	 * returns e, so a logged stack trace shows the key followed by the original exception's own
	 * trace.
	 */
	public POSISO8583Exception(String s, Throwable e) {
		super(s, e);
	}

	/**
	 * Carries a key only, and getCause returns null. If s is null, getMessage also returns null
	 * and no key reaches the handler.
	 */
	public POSISO8583Exception(String s) {
		super(s);
	}

	/**
	 * Wraps a cause without a key. RuntimeException then sets the message to e.toString(), or to
	 * null when e is null, so getMessage returns the cause's class name and message instead of one
	 * of the keys above.
	 */
	public POSISO8583Exception(Throwable e) {
		super(e);
	}
}

/*
 * Sends text messages through an SMS client whose host and port come from the "sms" property set,
 * creating a new client on each call. The send overloads report success only for a non-null
 * response flagged SUCCESS; the host-name overload rewrites the bean's content and then hands it
 * to the basic send. sendContentSms builds a bean from a phone number and text, and sendSmsAsyn
 * sends without checking the response.
 */
package com.pay.common.util;

import com.lefu.smsplatform.isms.bean.SmsBean;
import com.lefu.smsplatform.isms.bean.SmsResponse;
import com.lefu.smsplatform.isms.enums.SmsSendFlag;
import com.lefu.smsplatform.smsclient.SmsClientApiImpl;

import java.net.InetAddress;
import java.net.UnknownHostException;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class SmsUtil {

	private static final Log log = LogFactory.getLog(SmsUtil.class);

	public static boolean send(SmsBean smsBean, boolean sendImmediately) {
		// Integer.parseInt below throws NumberFormatException if server.port is missing or not
		// numeric.
		PropertyUtil propertyUtil = PropertyUtil.getInstance("sms");

		// service address, host and port
		SmsClientApiImpl smsClientApi = new SmsClientApiImpl(
				propertyUtil.getProperty("server.host"),
				Integer.parseInt(propertyUtil.getProperty("server.port")));
		SmsResponse smsResponse = smsClientApi.send(smsBean, sendImmediately);
		return (smsResponse != null && SmsSendFlag.SUCCESS.equals(smsResponse
				.getResponseFlag()));
	}

	public static boolean send(SmsBean smsBean, boolean sendImmediately,
			boolean includeHostName) {
		String string = "";

		if (includeHostName) {
			try {
				string = InetAddress.getLocalHost().getHostName();
			} catch (UnknownHostException e) {
				log.error("", e);
			}
		}
		// The caller's bean is changed in place, so sending the same bean twice adds the prefix
		// twice; a colon is put in front even when no host name is requested or it cannot be
		// resolved.
		smsBean.setContent(string + ":" + smsBean.getContent());
		return send(smsBean, sendImmediately);
	}

	/**
	 * 发送短信
	 */
	public static boolean sendContentSms(String cellphone, String msg) {
		log.info("Send sms to " + cellphone + " ,content=" + msg);
		PropertyUtil propertyUtil = PropertyUtil.getInstance("sms");

		// service address, host and port
		SmsBean smsBean = new SmsBean();
		smsBean.setTo(cellphone);
		smsBean.setContent(msg);
		SmsClientApiImpl smsClientApi = new SmsClientApiImpl(
				propertyUtil.getProperty("server.host"),
				Integer.parseInt(propertyUtil.getProperty("server.port")));
		SmsResponse smsResponse = smsClientApi.send(smsBean, false);
		if (smsResponse != null
				&& SmsSendFlag.SUCCESS.equals(smsResponse.getResponseFlag())) {
			log.info("send sms success");
			return true;
		}
		return false;
	}

	public static boolean sendSmsAsyn(String cellphone, String msg,
			boolean includeHostName) {
		log.info("Send sms to " + cellphone + " ,content=" + msg);
		PropertyUtil propertyUtil = PropertyUtil.getInstance("sms");

		// service address, host and port
		SmsBean smsBean = new SmsBean();
		if (includeHostName) {
			String hostName = "";
			try {
				hostName = InetAddress.getLocalHost().getHostName();
			} catch (UnknownHostException e) {
				log.error("", e);
			}
			// Unlike the three-argument send, the content gets a prefix only when a host name is
			// requested.
			smsBean.setContent(hostName + ":" + msg);
		} else {
			smsBean.setContent(msg);
		}
		smsBean.setTo(cellphone);
		SmsClientApiImpl smsClientApi = new SmsClientApiImpl(
				propertyUtil.getProperty("server.host"),
				Integer.parseInt(propertyUtil.getProperty("server.port")));
		// The response is ignored, so true means only that no exception was thrown; client errors
		// still propagate.
		smsClientApi.send(smsBean, false);
		return true;
	}
}

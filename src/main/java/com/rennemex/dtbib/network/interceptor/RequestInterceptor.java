/*
 * Rewrites outgoing requests that have a body so they carry the device id and login key, and
 * records the server clock from each response's Date header. JSON bodies get the two values as
 * properties; form bodies get them as fields, and a real FormBody also gets a sign field computed
 * over all fields. The rewritten body is sent as POST with a loginKey header, and the parsed
 * server time is stored through AppArgs.
 */
package com.rennemex.dtbib.network.interceptor;

import android.text.TextUtils;

import com.rennemex.dtbib.A;
import com.rennemex.dtbib.AppArgs;
import com.rennemex.dtbib.utils.Md5;

import java.io.IOException;
import java.lang.reflect.Field;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import okhttp3.FormBody;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import okio.Buffer;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @description 请求头拦截器
 */
public class RequestInterceptor implements Interceptor {

	public static final String MD5_SIGN_KEY = "YOUR_MD5_SIGN_KEY";



	@Override
	public Response intercept(Chain chain) throws IOException {
		Request request = chain.request();

		// loginKey
		RequestBody body = request.body();
		if (null != body) {

			// 当没有body类型时，意味着是form表单提交
			if (body.contentType() == null) {
				body = processFormRequestBody(body);
			} else {
				// Only the media subtype is tested, so any subtype containing json or form
				// matches; other subtypes keep the body unchanged but still get the header and
				// POST below.
				String contentType = body.contentType().subtype();
				if (contentType.contains("json")) {
					body = processJsonRequestBody(body);
				} else if (contentType.contains("form")) {
					body = processFormRequestBody(body);
				}
			}

			// A null here means JSON parsing failed, and then the original request goes out with
			// no header added.
			if (null != body) {
				request = request.newBuilder()
						.header("loginKey", AppArgs.getLoginKey())
						.post(body)
						.build();
			}
		}


		Response response = chain.proceed(request);
		if (!TextUtils.isEmpty(response.header("Date"))) {
			String date = response.header("Date");
			A.d("server date = " + date);

			// Parses the HTTP Date format in GMT with US day and month names; a ParseException
			// only prints, leaving the stored server time as it was.
			SimpleDateFormat simpleDateFormat = new SimpleDateFormat("EEE, d MMM yyyy HH:mm:ss 'GMT'", Locale.US);

			try {
				simpleDateFormat.setTimeZone(TimeZone.getTimeZone("GMT+0:00"));
				Date d = simpleDateFormat.parse(date);

				long serverTimestamp = d.getTime();
				AppArgs.setServerTime(serverTimestamp);
				A.d("server 时间戳 = " + serverTimestamp);

				//  转换 北京时间
				simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
				simpleDateFormat.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));
				A.d("server 时间格式化 = " + simpleDateFormat.format(new Date(serverTimestamp)));

				//  当前本地时间
				A.d("本地时间" + simpleDateFormat.format(new Date()));
				A.d("差值后的本地时间" + simpleDateFormat.format(new Date(AppArgs.getServerTime())));
			} catch (ParseException e) {
				e.printStackTrace();
			}

		}

		return response;
	}

	/**
	 * Adds phoneMAC and loginKey to the top-level JSON object, replacing existing keys of those
	 * names, and keeps the original content type; returns null if the body is not a JSON object.
	 */
	private RequestBody processJsonRequestBody(RequestBody body) {
		String bodyStr = bodyToString(body);
		try {
			JSONObject jsonObject = new JSONObject(bodyStr);
			jsonObject.put("phoneMAC", AppArgs.getDevUniqueID());
			jsonObject.put("loginKey", AppArgs.getLoginKey());
			return RequestBody.create(body.contentType(), jsonObject.toString());
		} catch (JSONException e) {
			e.printStackTrace();
		}

		return null;
	}

	private RequestBody processFormRequestBody(RequestBody body) {

		//  用于添加公共参数
		FormBody formBodyAdd = new FormBody.Builder()
				.add("phoneMAC", AppArgs.getDevUniqueID())
				.add("loginKey", AppArgs.getLoginKey())
				.build();

		//  添加公共参数
		if (body instanceof FormBody) {
			// The common fields go first, then every original field in order, then sign.
			FormBody.Builder builder = new FormBody.Builder();

			builder.add("phoneMAC", AppArgs.getDevUniqueID());
			builder.add("loginKey", AppArgs.getLoginKey());

			FormBody formBody = (FormBody) body;
			//进行拼接操作，重新赋值
			Map<String, String> signParams = new HashMap<>();
			//  默认参数
			signParams.put("phoneMAC", AppArgs.getDevUniqueID());
			signParams.put("loginKey", AppArgs.getLoginKey());

			for (int i = 0; i < formBody.size(); i++) {
				// The map feeds the signature: original fields overwrite the defaults and earlier
				// duplicates, while the builder keeps every occurrence.
				signParams.put(formBody.encodedName(i), formBody.value(i));
				builder.add(formBody.encodedName(i), formBody.value(i));
			}

			//  签名
			builder.add("sign", Md5.toHmac(signParams, MD5_SIGN_KEY));

			return RequestBody.create(body.contentType(), bodyToString(builder.build()));
		} else {
			// Any other body is treated as urlencoded text with the common fields appended, e.g.
			// a=1 becomes a=1&phoneMAC=…&loginKey=…, with no & when the body is empty.
			String bodyStr = bodyToString(body);
			//进行拼接操作，重新赋值
			String newSubmit = bodyStr + (bodyStr.length() > 0 ? "&" : "") + bodyToString(formBodyAdd);
			return RequestBody.create(body.contentType(), newSubmit);
		}
	}

	/**
	 * Reads FormBody's private encodedNames and encodedValues by reflection and pairs them by
	 * index; later duplicate names overwrite earlier ones, and null is returned if the fields
	 * cannot be reached.
	 */
	private Map<String, String> fuckFormBody(FormBody formBody) {
		Field encodedNamesField = null;
		try {
			encodedNamesField = FormBody.class.getDeclaredField("encodedNames");
			Field encodedValuesField = FormBody.class.getDeclaredField("encodedValues");
			List<String> names = (List<String>) encodedNamesField.get(formBody);
			List<String> values = (List<String>) encodedValuesField.get(formBody);
			Map<String, String> body = new HashMap<>();

			for (int j = 0; j < names.size(); j++) {
				body.put(names.get(j), values.get(j));
			}

			return body;
		} catch (NoSuchFieldException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		}
		return null;
	}


	/**
	 * A null body gives an empty string and an IOException gives the literal text did not work.
	 */
	private String bodyToString(final RequestBody request) {
		try {
			final Buffer buffer = new Buffer();
			if (request != null)
				request.writeTo(buffer);
			else
				return "";
			return buffer.readUtf8();
		} catch (final IOException e) {
			return "did not work";
		}
	}
}

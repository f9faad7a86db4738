/*
 * Runs one multipart upload on its own thread and reports the outcome to the given Handler as a
 * single Message. The request goes to AppConfig.baseUrl plus the suffix through UploadTool, with
 * the params and files maps. A 200 response whose JSON body has returnCode "SUCCESS" gives what =
 * 805. Any other status, a body that is not JSON, or another returnCode gives what = 806 with a
 * "sendError" text in the data Bundle. Start it with start() so that the blocking network call
 * runs off the calling thread.
 */
package com.rennemex.dtbib.bases.utils.webUtils;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.rennemex.dtbib.R;
import com.rennemex.dtbib.bases.AppConfig;
import com.rennemex.dtbib.bases.utils.JsonValidator;
import com.rennemex.dtbib.bases.utils.log.LogUtil;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 文件上传线程
 *
 */
public class UploadThreadES extends Thread
{

	private Context cxt;

	private Handler mHandler = null;

	private String urlSuffix, ua, loginKey;

	private Map<String, String> params, files;

	public UploadThreadES(Handler mHandler, Context cxt, String urlSuffix, String ua, String loginKey, Map<String, String> files, Map<String, String> params)
	{
		this.cxt = cxt;
		this.mHandler = mHandler;
		this.urlSuffix = urlSuffix;
		this.ua = ua;
		this.loginKey = loginKey;

		this.params = params;

		this.files = files;
	}

	@Override
	public void run()
	{
		Message msg = new Message();

		UploadTool uploadTool = new UploadTool(AppConfig.baseUrl + urlSuffix, ua, loginKey);

		uploadTool.putParams(params);
		uploadTool.putFormFiles(files);

		// post() also shuts down the client's connection manager, so this UploadTool cannot send a
		// second request.
		UploadTool.ResponseBody responseBody = uploadTool.post();

		// An IOException in post() comes back as 504 with the text "request-time-out". That text
		// fails the JSON check below, so the user sees the generic http_server_error string.
		if (200 != responseBody.responseCode)
		{
			msg.what = 806;

			Bundle b = new Bundle();
			JsonValidator val = new JsonValidator();
			if (null != responseBody && null != responseBody.responseMsg && val.validate(responseBody.responseMsg))
			{
				JSONObject jsonObject;
				try
				{
					jsonObject = new JSONObject(responseBody.responseMsg);
					// If the error body is JSON but has no "showMsg", getString throws and the
					// catch falls back to the generic text.
					b.putString("sendError", jsonObject.getString("showMsg"));
				}
				catch (JSONException e)
				{
					b.putString("sendError", cxt.getResources().getString(R.string.http_server_error));
				}

			}
			else
			{
				b.putString("sendError", cxt.getResources().getString(R.string.http_server_error));
			}
			msg.setData(b);
			mHandler.sendMessage(msg);
		}
		else
		{


			Bundle b = new Bundle();
			JsonValidator val = new JsonValidator();

            LogUtil.e("fk", "responseBody.responseMsg=="+responseBody.responseMsg);
			if (null != responseBody && null != responseBody.responseMsg && val.validate(responseBody.responseMsg))
			{
				JSONObject jsonObject;
				try
				{
					jsonObject = new JSONObject(responseBody.responseMsg);
					// Both keys are read before returnCode is tested. A successful body without
					// "showMsg" therefore lands in the catch and is reported as 806.
					String returnCode = jsonObject.getString("returnCode");
					String tempError = jsonObject.getString("showMsg");
					if ("SUCCESS".equals(returnCode))
					{
						msg.what = 805;
					}
					else
					{
						msg.what = 806;
						b.putString("sendError", tempError);

					}
				}
				catch (JSONException e)
				{
					msg.what = 806;
					b.putString("sendError", cxt.getResources().getString(R.string.http_server_error));
				}

				// The raw body is attached for every body that passed validation, failures
				// included, so the handler can read further fields from it.
				b.putString("resData", responseBody.responseMsg);
			}
			else
			{
				msg.what = 806;
				b.putString("sendError", cxt.getResources().getString(R.string.http_server_error));
			}
			msg.setData(b);
			mHandler.sendMessage(msg);
		}
	}

}

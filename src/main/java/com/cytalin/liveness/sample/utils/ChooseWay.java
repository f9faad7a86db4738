/*
 * Starts the liveness activity by its intent action with the caller's ParamBean, so the outcome
 * returns to onActivityResult under GET_LIVENESS_RESULT.
 */
package com.cytalin.liveness.sample.utils;

import android.app.Activity;
import android.content.Intent;

public class ChooseWay extends Activity{

	/**
	 * 活体检测
	 */
	public static void ActivityCheck(Activity act, ParamBean paramBean){
		Intent intent = new Intent("com.cytalin.liveness.sample.SampleLivenessActivity");
		intent.putExtra("paramBean", paramBean);
		act.startActivityForResult(intent, Appc.GET_LIVENESS_RESULT);
	}
}

/*
 * Wraps android.util.Log so all output can be switched off at once, and adds a toast shortcut.
 */
package com.rennemex.dtbib.bases.utils.log;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

/**
 * 日志打印
 *
 */
public class LogUtil {
	private static String logTag = "ktbib";

	/**
	 * Once disablePrintLog sets this to false, no method shown sets it back.
	 */
	private static boolean print = true;
	
	public static void disablePrintLog(){
		print = false;
	}

	public static void v(String tag, String msg) {
		if(print)
			Log.v(tag, msg);
	}
	
	public static void v(String tag, String msg, Throwable tr) {
		if(print)
			Log.v(tag, msg, tr);
	}

	public static void d(String tag, String msg) {
		if(print)
			Log.d(tag, msg);
	}
	
	public static void d(String tag, String msg, Throwable tr) {
		if(print)
			Log.d(tag, msg, tr);
	}
	
	public static void i(String tag, String msg) {
		if(print)
			Log.i(tag, msg);
	}
	
	public static void i(String tag, String msg, Throwable tr) {
		if(print)
			Log.i(tag, msg, tr);
	}
	
	public static void w(String tag, String msg) {
		if(print)
			Log.w(tag, msg);
	}

	public static void w(String tag, String msg, Throwable tr) {
		if(print)
			Log.w(tag, msg, tr);
	}
	
	/**
	 * Uses the fixed default tag instead of one from the caller.
	 */
	public static void e(String msg) {
		if(print)
			Log.e(logTag, msg);
	}
	
	
	public static void e(String tag, String msg) {
		if(print)
			Log.e(tag, msg);
	}

	public static void e(String tag, String msg, Throwable tr) {
		if(print)
			Log.e(tag, msg, tr);
	}
	
	public static void t(Context context, String msg, boolean length_short) {
		// true shows a LENGTH_LONG toast and false a LENGTH_SHORT one.
		Toast.makeText(context, msg, length_short ? Toast.LENGTH_LONG: Toast.LENGTH_SHORT).show();
	}
}

/*
 * Shows short messages to the user through a mode held in the static SHOWTYPE. In TOAST mode, or
 * for any unknown value, text goes to the ToastUtil singleton. In SNACKBAR mode nothing is shown.
 */
package com.rennemex.dtbib.bases.utils.log;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

/**
 * 数据提示类，用于在有些需要的地方做错误提示，这里用Toast提示，SNACKBAR方式不显示<br/>
 * 
 * 默认SHOWTYPE = TOAST
 */

public class PromptUtil {
	
	/**
	 * Built from the first Context passed to getInstance. Contexts passed later are ignored.
	 */
	public static PromptUtil promptUtil;
	private Context context;
	private Activity aty;

	public static final int TOAST = 1;
	public static final int SNACKBAR = 2;
	/**
	 * Static and shared by every caller. promptType changes it for all later messages.
	 */
	public static int SHOWTYPE = TOAST;

	public static final int LENGTH_SHORT = Toast.LENGTH_SHORT;
	public static final int LENGTH_LONG = Toast.LENGTH_LONG;


	public static PromptUtil getInstance(Context context) {
		if (promptUtil == null) {
			promptUtil = new PromptUtil(context);
		}
		return promptUtil;
	}

	private PromptUtil(Context context) {
		this.context = context;
	}

	/**
	 * Stores the Activity, which none of the methods shown read.
	 */
	public void init(Activity aty) {
		this.aty = aty;
	}

	public static void promptType(int type) {
		SHOWTYPE = type;
	}

	public void showShortly(CharSequence text) {
		switch (SHOWTYPE) {
		case TOAST:
			show(text, LENGTH_SHORT);
			break;
		// Nothing is displayed in this mode.
		case SNACKBAR:
			break;
		default:
			show(text, LENGTH_SHORT);
			break;
		}
	}

	public void showLong(CharSequence text) {
		switch (SHOWTYPE) {
		case TOAST:
			show(text, LENGTH_LONG);
			break;
		case SNACKBAR:
			break;
		default:
			show(text, LENGTH_LONG);
			break;
		}
	}

	public void show(CharSequence text, int duration) {
		switch (SHOWTYPE) {
		case TOAST:
			ToastUtil.getInstance(context).show(text, duration);
			break;
		case SNACKBAR:
			// The check result goes nowhere, so this branch shows nothing.
			boolean isA = (context instanceof Activity);
			break;
		default:
			ToastUtil.getInstance(context).show(text, duration);
			break;
		}
	}

}

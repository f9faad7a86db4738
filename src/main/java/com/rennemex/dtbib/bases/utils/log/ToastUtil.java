/*
 * Shows messages through one Toast made once and reused, so a new message replaces the text of the
 * current one instead of queueing another toast.
 */
package com.rennemex.dtbib.bases.utils.log;

import android.content.Context;
import android.widget.Toast;

public class ToastUtil {

	private Toast mToast;
	private Context mContext;
	public static ToastUtil myToast;
	
	/**
	 * Lazy singleton. The first Context given is kept for the life of the process.
	 */
	public static ToastUtil getInstance(Context context) {
		if(myToast == null) {
			myToast = new ToastUtil(context);
		}
		return myToast;
	}
	
	private ToastUtil(Context context) {
		this.mContext = context;
		this.mToast = Toast.makeText(context, "", Toast.LENGTH_SHORT);
	}
	
	public void show(int resId, int duration) {
		this.show(mContext.getText(resId), duration);
	}
	
	public void show(CharSequence text, int duration) {
		// Duration and text are set on the shared Toast before each show.
		mToast.setDuration(duration);
		mToast.setText(text);
		mToast.show();
	}
	
	public void cancel() {
		mToast.cancel();
	}
}

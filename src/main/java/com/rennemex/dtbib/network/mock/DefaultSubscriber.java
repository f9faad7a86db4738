/*
 * Base RxJava subscriber that routes errors and results to overridable hooks and, when built with
 * autoNotice true, shows a toast on the current activity for failures. Completion and every error
 * path end in onFinally, and each onNext also cancels the loading indicator of the current
 * BaseActivity on the main thread.
 */
package com.rennemex.dtbib.network.mock;

import android.os.Handler;
import android.os.Looper;

import com.rennemex.dtbib.core.BaseActivity;
import com.rennemex.dtbib.exception.ApiException;
import com.rennemex.dtbib.response.ResponseDataWrapper;
import com.rennemex.dtbib.utils.NavigationController;
import com.rennemex.dtbib.utils.Tools;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import rx.Subscriber;

public class DefaultSubscriber<T> extends Subscriber<T> {

	private boolean autoNotice = false;

	public DefaultSubscriber() {

	}


	public DefaultSubscriber(boolean autoNotice) {
		this.autoNotice = autoNotice;
	}

	@Override
	public void onCompleted() {
		onFinally();
	}

	@Override
	public void onError(Throwable e) {
		e.printStackTrace();

		onCatchError(e);
		// ApiException gets its own hook; an exception thrown inside onApiError is printed rather
		// than passed on.
		if (e instanceof ApiException) {
			try {
				onApiError((ApiException) e);
			} catch (Exception e1) {
				e1.printStackTrace();
			}
		} else {
			onCommonError(e);
		}
	}

	public void onCommonError(Throwable e) {
		if (autoNotice) {
			Tools.showToast(NavigationController.getInstance().getCurrentActivity(), "请求错误");
		}
	}

	public void onApiError(ApiException e2) {
		if (autoNotice) {
			Tools.showToast(NavigationController.getInstance().getCurrentActivity(), e2.retMessage);
		}
	}

	/**
	 * Prepends a synthetic frame holding the current time and message to the throwable's stack
	 * trace, then runs the shared error handling; a null message becomes empty.
	 */
	protected void onCustomError(Throwable e, String message) {
		if (message == null)
			message = "";

		StackTraceElement[] elements = e.getStackTrace();
		StackTraceElement[] stackTraceElements = new StackTraceElement[elements.length + 1];

		Date d = new Date();
		SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);

		stackTraceElements[0] = new StackTraceElement("time= " + sf.format(d), message, "NearCustom", 0);

		for (int i = 0; i < stackTraceElements.length - 1; i++) {
			stackTraceElements[i + 1] = elements[i];
		}

		e.setStackTrace(stackTraceElements);

		onCatchError(e);
	}

	private void onCatchError(Throwable childThrowable) {
		Throwable throwable = childThrowable;

		if (throwable instanceof NullPointerException) {
		}
		onFinally();
	}

	@Override
	public void onNext(T obj) {
		// Posted to the main looper because onNext may arrive on a background thread.
		new Handler(Looper.getMainLooper()).post(() -> {
			if (NavigationController.getInstance().getCurrentActivity() instanceof BaseActivity) {
				((BaseActivity) NavigationController.getInstance().getCurrentActivity()).cancleLoading();
			}
		});

		// Only ResponseDataWrapper results are checked; a failed one toasts its msg when
		// autoNotice is on.
		if (obj instanceof ResponseDataWrapper) {
			ResponseDataWrapper baseWrapper = (ResponseDataWrapper) obj;
			if (!baseWrapper.isSuccess() && autoNotice) {
				Tools.showToast(NavigationController.getInstance().getCurrentActivity(), baseWrapper.msg);
			}
		}
	}

	protected void onFinally() {

	}
}

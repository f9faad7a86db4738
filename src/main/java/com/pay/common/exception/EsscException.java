/*
 * Checked exception whose getMessage returns its own stored text: the given message, or for the
 * cause-only constructor the cause's toString (null if no cause).
 */
package com.pay.common.exception;

/**
 * @className EsscException
 * @description Essc exception
 */
public class EsscException extends Exception {

	protected String message = null;

	public EsscException(String message) {

		super(message);
		this.message = message;
	}

	public EsscException(String message, Throwable cause) {

		super(message, cause);
		this.message = message;
	}

	public EsscException(Throwable cause) {

		super("", cause);
		this.message = (cause == null ? null : cause.toString());
	}

	@Override
	public String getMessage() {

		return message;
	}

}

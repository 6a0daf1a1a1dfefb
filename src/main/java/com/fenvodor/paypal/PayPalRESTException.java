/*
 * Checked exception whose message constructors prefix the text with "ERROR***"; the cause-only
 * constructor takes its message from the cause.
 */
package com.fenvodor.paypal;

public class PayPalRESTException extends Exception {
	/** serialVersionUID */
	private static final long serialVersionUID = 1L;

	public PayPalRESTException(String param) {
		super("ERROR***" + param);
	}

	public PayPalRESTException(String param, Throwable t) {
		super("ERROR***" + param, t);
	}

	public PayPalRESTException(Throwable t) {
		super(t);
	}
}

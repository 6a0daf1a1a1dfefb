package com.fenvodor.paypal;

/**
 * Thrown by Encoder.encode when the object cannot be encoded.
 */
public class EncoderException extends Exception {
	/** serialVersionUID */
	private static final long serialVersionUID = 1L;
}

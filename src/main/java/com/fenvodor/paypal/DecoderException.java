package com.fenvodor.paypal;

/**
 * Thrown by Decoder.decode when the object cannot be decoded.
 */
public class DecoderException extends Exception {
	/** serialVersionUID */
	private static final long serialVersionUID = 1L;
}

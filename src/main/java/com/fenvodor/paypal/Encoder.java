package com.fenvodor.paypal;

/**
 * The definition of Encoder interface.
 */
public interface Encoder {
	Object encode(Object pObject) throws EncoderException;
}

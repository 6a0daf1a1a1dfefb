package com.fenvodor.paypal;

/**
 * The definition of Decoder interface.
 */
public interface Decoder {
	Object decode(Object pObject) throws DecoderException;
}

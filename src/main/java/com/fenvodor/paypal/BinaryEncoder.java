package com.fenvodor.paypal;

/**
 * The definition of Binary Encoder interface.
 * 
 */
public interface BinaryEncoder extends Encoder {

	byte[] encode(byte[] pArray);

}

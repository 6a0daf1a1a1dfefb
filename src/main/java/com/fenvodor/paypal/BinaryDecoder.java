package com.fenvodor.paypal;

/**
 * The definition of Binary Decoder interface.
 */
public interface BinaryDecoder extends Decoder {

	/**
	 * Decodes a byte array and return a byte array result.
	 * 
	 * @param pArray
	 *            The byte array to decode.
	 * @return A byte array containing the decoded data.
	 */
	byte[] decode(byte[] pArray);

}

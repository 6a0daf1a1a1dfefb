package com.fenvodor.paypal;

/**
 * Base64 encoding (RFC 4648), without line breaks.
 */
public class Base64 {

	public static byte[] encodeBase64(byte[] binaryData) {
		return java.util.Base64.getEncoder().encode(binaryData);
	}

}

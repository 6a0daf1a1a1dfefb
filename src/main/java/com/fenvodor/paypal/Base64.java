package com.fenvodor.paypal;

/**
 * Base64 encoding (RFC 4648), without line breaks.
 */
public class Base64 {

	public static byte[] encodeBase64(byte[] binaryData) {
		return android.util.Base64.encode(binaryData, android.util.Base64.NO_WRAP);
	}

}

package com.talnora.core.cipher;

/**
 * Stand-in for the cipher that hides the SDK's own data: it decodes nothing and hands the value
 * back as it is.
 */
public class EfunCipher {

	public static String decryptEfunDES(String value) {
		return value;
	}

	public static String decryptEfunData(String value) {
		return value;
	}
}

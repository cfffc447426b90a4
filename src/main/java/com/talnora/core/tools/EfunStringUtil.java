package com.talnora.core.tools;

import android.text.TextUtils;
import android.util.Patterns;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Checks and digests of strings.
 */
public class EfunStringUtil {

	/**
	 * The MD5 of the text's UTF-8 bytes in hex, upper case when asked.
	 */
	public static String toMd5(String text, boolean upperCase) {
		try {
			byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
			StringBuilder hex = new StringBuilder();
			for (byte b : digest) {
				hex.append(String.format(upperCase ? "%02X" : "%02x", b));
			}
			return hex.toString();
		} catch (NoSuchAlgorithmException | java.io.UnsupportedEncodingException e) {
			throw new IllegalStateException(e);
		}
	}

	public static boolean isEmpty(String text) {
		return TextUtils.isEmpty(text);
	}

	public static boolean email(String text) {
		return Patterns.EMAIL_ADDRESS.matcher(text).matches();
	}
}

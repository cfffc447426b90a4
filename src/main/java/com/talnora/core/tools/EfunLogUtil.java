/*
 * Writes error-level messages to the Android log under the tag "efun".
 */
package com.talnora.core.tools;

import android.util.Log;

/**
 * The SDK's log.
 */
public class EfunLogUtil {

	public static void logE(String message) {
		Log.e("efun", message);
	}
}

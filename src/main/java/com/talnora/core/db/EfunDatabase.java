/*
 * Reads and writes long values in a private preferences file whose name the caller gives.
 */
package com.talnora.core.db;

import android.content.Context;

/**
 * Simple values kept in a named preferences file.
 */
public class EfunDatabase {

	/**
	 * An unset key reads as 0, so it cannot be told apart from a stored 0.
	 */
	public static long getSimpleLong(Context context, String file, String key) {
		return context.getSharedPreferences(file, Context.MODE_PRIVATE).getLong(key, 0);
	}

	public static void saveSimpleInfo(Context context, String file, String key, long value) {
		context.getSharedPreferences(file, Context.MODE_PRIVATE).edit().putLong(key, value).apply();
	}
}

/*
 * Holds one shared instance, created on first request, that classifies the screen as phone-sized
 * or not.
 */
package com.talnora.core.tools;

import android.content.Context;
import android.content.res.Configuration;

/**
 * Tells a phone from a pad by the screen's size.
 */
public class EfunScreenUtil {

	private static EfunScreenUtil instance;

	public static EfunScreenUtil getInStance(Context context) {
		if (instance == null) {
			instance = new EfunScreenUtil();
		}
		return instance;
	}

	public boolean isPhone(Context context) {
		// Small, normal and undefined sizes count as a phone; large and xlarge count as a pad.
		int size = context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
		return size < Configuration.SCREENLAYOUT_SIZE_LARGE;
	}
}

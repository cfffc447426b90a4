package com.talnora.core.tools;

import android.os.Build;

/**
 * Facts about the device.
 */
public class EfunLocalUtil {

	public static String getDeviceType() {
		return Build.MODEL;
	}
}

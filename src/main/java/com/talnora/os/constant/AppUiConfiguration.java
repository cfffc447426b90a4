package com.talnora.os.constant;

import android.content.Context;

import com.talnora.core.tools.EfunResourceUtil;

/**
 * The SDK's interface settings from res.
 */
public class AppUiConfiguration {

	/**
	 * The channel switch: true shows the "more" icon on the title bar, false the "website" icon.
	 */
	public static boolean getChannelEnable(Context context) {
		return context.getResources().getBoolean(context.getResources().getIdentifier("efun_channel_enable", "bool", context.getPackageName()));
	}
}

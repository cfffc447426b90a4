package com.tortetec.app.support.utils;

import android.content.Context;

import com.talnora.core.tools.EfunResourceUtil;
import com.tortetec.app.entrance.PlatformManager;

/**
 * Helpers of the platform's pages.
 */
public class CommonUtil {

    /**
     * The string named prefix + "_" + name: "epd_platform" and "id" give epd_platform_id.
     */
    public static String addPrefixStringByName(Context context, String prefix, String name) {
        return EfunResourceUtil.findStringByName(context, prefix + "_" + name);
    }

    /**
     * The current member's gift status.
     */
    public static boolean checkMemberGiftStatus(Context context) {
        return PlatformManager.getInstance().getMember().getGiftStatus();
    }
}

package com.tortetec.app.support.utils;

import android.app.Activity;

import com.talnora.os.ui.PageContainer;

/**
 * Moves between the platform's pages.
 */
public class Transfer {

    /**
     * The page shown goes back; after the last page the activity finishes.
     */
    public static void finishFragment(Activity activity) {
        ((PageContainer) activity).getCurrentStackFragment().goBack();
    }
}

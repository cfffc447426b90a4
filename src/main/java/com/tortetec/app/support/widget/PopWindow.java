package com.tortetec.app.support.widget;

import android.widget.PopupWindow;

/**
 * The platform's popup window.
 */
public class PopWindow extends PopupWindow {
}

/*
 * Gives LinearLayout-based views the screen's size, orientation, kind index and margin, fixed at
 * construction, along with resource lookups by name in the app's package.
 */
package com.talnora.os.ui.view.base;

import android.content.Context;
import android.graphics.Color;
import android.widget.LinearLayout;

import com.talnora.core.tools.EfunResourceUtil;

/**
 * LinearLayout that knows the screen's figures and finds its resources by name.
 */
public class BaseLinearLayout extends LinearLayout {

	protected Context mContext;
	protected int mWidth, mHeight, index, marginSize;
	protected boolean isPortrait, isPhone;

	public BaseLinearLayout(Context context) {
		super(context);
		mContext = context;
		// The figures are taken once, so a later rotation or resize is not reflected until the
		// view is built again.
		ViewFigures figures = new ViewFigures(context);
		mWidth = figures.width;
		mHeight = figures.height;
		index = figures.index;
		marginSize = figures.marginSize;
		isPortrait = figures.isPortrait;
		isPhone = figures.isPhone;
	}

	protected int createDrawable(String name) {
		return EfunResourceUtil.findDrawableIdByName(mContext, name);
	}

	protected String createString(String name) {
		return EfunResourceUtil.findStringByName(mContext, name);
	}

	/**
	 * Color.parseColor accepts forms such as "#2F6FD6" or "#99000000" and throws
	 * IllegalArgumentException on an unknown string.
	 */
	protected int color(String color) {
		return Color.parseColor(color);
	}
}

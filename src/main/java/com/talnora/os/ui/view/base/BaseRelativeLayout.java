/*
 * Gives RelativeLayout-based views the screen figures, read once whichever of the three
 * constructors runs, along with resource lookups by name in the app's package.
 */
package com.talnora.os.ui.view.base;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.talnora.core.tools.EfunResourceUtil;

/**
 * RelativeLayout that knows the screen's figures and finds its resources by name.
 */
public class BaseRelativeLayout extends RelativeLayout {

	protected Context mContext;
	protected int mWidth, mHeight, index, marginSize;
	protected boolean isPortrait, isPhone;

	public BaseRelativeLayout(Context context) {
		super(context);
		init(context);
	}

	public BaseRelativeLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public BaseRelativeLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	/**
	 * All three constructors route here, so every way of creating the view, from code or from XML
	 * with or without a style, fills the same fields.
	 */
	private void init(Context context) {
		mContext = context;
		ViewFigures figures = new ViewFigures(context);
		mWidth = figures.width;
		mHeight = figures.height;
		index = figures.index;
		marginSize = figures.marginSize;
		isPortrait = figures.isPortrait;
		isPhone = figures.isPhone;
	}

	/**
	 * Returns 0 when no drawable has that name.
	 */
	protected int createDrawable(String name) {
		return EfunResourceUtil.findDrawableIdByName(mContext, name);
	}

	/**
	 * Returns the name itself when no string has that name.
	 */
	protected String createString(String name) {
		return EfunResourceUtil.findStringByName(mContext, name);
	}

	protected int color(String color) {
		return Color.parseColor(color);
	}
}

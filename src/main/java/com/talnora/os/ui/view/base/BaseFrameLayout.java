/*
 * Lays out a page as a vertical column inside this frame: an optional title, whose height is a
 * share of the screen height, then mContainerLayout, which subclasses fill. The screen figures are
 * read once at construction and kept in protected fields for subclasses.
 */
package com.talnora.os.ui.view.base;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.talnora.core.tools.EfunResourceUtil;
import com.talnora.os.constant.Constant;

/**
 * A page of the login screen: the title (none when getTitleView() returns null) over
 * mContainerLayout, a vertical box that the page fills and that setContainerMarginParam() places.
 */
public abstract class BaseFrameLayout extends FrameLayout {

	protected Context mContext;
	protected int mWidth, mHeight, index, marginSize;
	protected boolean isPortrait, isPhone;
	protected LinearLayout mContainerLayout;
	protected LinearLayout.LayoutParams params;

	public BaseFrameLayout(Context context) {
		super(context);
		init(context);
	}

	public BaseFrameLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	private void init(Context context) {
		mContext = context;
		ViewFigures figures = new ViewFigures(context);
		mWidth = figures.width;
		mHeight = figures.height;
		index = figures.index;
		marginSize = figures.marginSize;
		isPortrait = figures.isPortrait;
		isPhone = figures.isPhone;

		LinearLayout pageLayout = new LinearLayout(context);
		pageLayout.setOrientation(LinearLayout.VERTICAL);
		addView(pageLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		// getTitleView() is called from the constructor, before a subclass's own fields are
		// initialised, so it must not depend on them.
		BaseTitleView titleView = getTitleView();
		if (titleView != null) {
			// For example, a phone in portrait with a height of 1920 gets 1920 * 0.07 = 134.4,
			// cast down to a 134-pixel title.
			pageLayout.addView(titleView, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, (int) (mHeight * Constant.ViewSize.TITLE_HEIGHT[index])));
		}
		mContainerLayout = new LinearLayout(context);
		mContainerLayout.setOrientation(LinearLayout.VERTICAL);
		mContainerLayout.setBackgroundResource(createDrawable("efun_login_view_bg_main"));
		// A subclass can override this to change the placement; it runs here, before the box is
		// added, so the params it sets take effect.
		setContainerMarginParam();
		pageLayout.addView(mContainerLayout, params);
	}

	/**
	 * Sets params, with which mContainerLayout is placed; a page may change its margins after
	 * calling this.
	 */
	protected void setContainerMarginParam() {
		params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		// marginSize is a fortieth of the shorter screen side, so a 1080-pixel side gives 1080 /
		// 40 = 27 pixels on each edge.
		params.setMargins(marginSize, marginSize, marginSize, marginSize);
	}

	public abstract BaseTitleView getTitleView();

	protected int createDrawable(String name) {
		return EfunResourceUtil.findDrawableIdByName(mContext, name);
	}

	protected String createString(String name) {
		return EfunResourceUtil.findStringByName(mContext, name);
	}

	protected int color(String color) {
		return Color.parseColor(color);
	}
}

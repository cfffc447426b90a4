package com.talnora.os.ui.view.base;

import android.content.Context;
import android.content.res.Configuration;
import android.util.DisplayMetrics;

import com.talnora.core.tools.EfunScreenUtil;

/**
 * The screen's figures that every base view reads, computed in one place.
 */
class ViewFigures {

	final int width;
	final int height;
	/** 0 phone portrait, 1 phone landscape, 2 pad portrait, 3 pad landscape */
	final int index;
	final int marginSize;
	final boolean isPortrait;
	final boolean isPhone;

	ViewFigures(Context context) {
		DisplayMetrics metrics = context.getResources().getDisplayMetrics();
		width = metrics.widthPixels;
		height = metrics.heightPixels;
		isPortrait = context.getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE;
		isPhone = EfunScreenUtil.getInStance(context).isPhone(context);
		index = (isPhone ? 0 : 2) + (isPortrait ? 0 : 1);
		marginSize = Math.min(width, height) / 40;
	}
}

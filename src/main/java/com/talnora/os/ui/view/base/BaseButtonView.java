/*
 * Builds a button whose centred title and optional right-hand icon are styled from values that the
 * setters store; nothing changes on screen until invalidateView() applies them. The screen figures
 * and the lookups by name come from BaseRelativeLayout, so the names given here are resource
 * names, not display text.
 */
package com.talnora.os.ui.view.base;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * A button of the login screen: its title in the middle and, when one is named, an icon on the
 * right. Type 2 is a main button (white text), type 3 a third-party button (dark text), any
 * other a small link button. Setters take effect on invalidateView().
 */
public class BaseButtonView extends BaseRelativeLayout {

	private TextView titleTV;
	private ImageView rightIV;
	private int btnType;
	private String contentName;
	private String rightName;
	private int[] rightSize;

	public BaseButtonView(Context context) {
		super(context);
		titleTV = new TextView(mContext);
		titleTV.setGravity(Gravity.CENTER);
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		params.addRule(RelativeLayout.CENTER_IN_PARENT);
		addView(titleTV, params);
		setClickable(true);
	}

	public void setBtnType(int btnType) {
		this.btnType = btnType;
	}

	public void setContentName(String contentName) {
		this.contentName = contentName;
	}

	public void setRightName(String rightName) {
		this.rightName = rightName;
	}

	public void setRightSize(int[] rightSize) {
		this.rightSize = rightSize;
	}

	public void invalidateView() {
		if (contentName != null) {
			// createString falls back to the name itself when no string resource has that name, so
			// a raw label is shown as given.
			titleTV.setText(createString(contentName));
		}
		if (btnType == 2) {
			titleTV.setTextColor(Color.WHITE);
			titleTV.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
		} else if (btnType == 3) {
			titleTV.setTextColor(Color.DKGRAY);
			titleTV.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
		} else {
			titleTV.setTextColor(Color.DKGRAY);
			titleTV.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
		}
		if (rightName != null) {
			// The icon view is created once and then reused; removing it before adding it again
			// keeps repeated calls from attaching it twice.
			if (rightIV == null) {
				rightIV = new ImageView(mContext);
			} else {
				removeView(rightIV);
			}
			rightIV.setImageResource(createDrawable(rightName));
			// Without a size the icon wraps its drawable; a given size is read as {width, height}
			// in pixels.
			int[] size = rightSize == null ? new int[]{LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT} : rightSize;
			RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(size[0], size[1]);
			params.addRule(RelativeLayout.CENTER_VERTICAL);
			params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
			// The right margin is the same screen-based margin that the base views share.
			params.setMargins(0, 0, marginSize, 0);
			addView(rightIV, params);
		}
	}

	public TextView getButtonTitleView() {
		return titleTV;
	}
}

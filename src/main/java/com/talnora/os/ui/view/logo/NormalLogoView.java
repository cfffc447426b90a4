/*
 * Builds the login logo screen: a container with a logo image on top and three third-party login
 * buttons below, sized from the view height and orientation inherited from BaseFrameLayout. The
 * constructor runs init once, which creates the buttons and adds them in order, then inserts the
 * logo ahead of them. After layout, init reads the hidden-button list from Controls and hides the
 * buttons it names. Callers reach the buttons through the getters to attach their own click
 * handling.
 */
package com.talnora.os.ui.view.logo;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.talnora.os.constant.Constant;
import com.talnora.os.control.Controls;
import com.talnora.os.ui.view.base.BaseButtonView;
import com.talnora.os.ui.view.base.BaseFrameLayout;
import com.talnora.os.ui.view.base.BaseTitleView;

public class NormalLogoView extends BaseFrameLayout {

	private BaseButtonView facebookButton;
	private BaseButtonView macButton;
	private BaseButtonView forMoreButton;

	public NormalLogoView(Context context) {
		super(context);
		init();
	}

	private void init() {
		// The buttons must exist before they can be added, so initButtonViews runs before any
		// addView call.
		mContainerLayout.setBackgroundResource(createDrawable("efun_login_view_bg_main"));
		initButtonViews();
		// Button height is a fraction of mHeight chosen by index; with mHeight 1000 and a ratio of
		// 0.08, each button is 80 px tall.
		int height = (int) (mHeight * Constant.ViewSize.INPUT_ITEM_HEIGHT[index]);
		if (isPortrait) {
			params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height);
			params.setMargins(0, marginSize, 0, 0);
			mContainerLayout.addView(facebookButton, params);
			mContainerLayout.addView(macButton, params);
			mContainerLayout.addView(forMoreButton, params);
		} else {
			params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height);
			// Landscape keeps the same height but indents each button by three margins on each
			// side.
			params.setMargins(marginSize * 3, marginSize, marginSize * 3, 0);
			mContainerLayout.addView(facebookButton, params);
			mContainerLayout.addView(macButton, params);
			mContainerLayout.addView(forMoreButton, params);
		}

		// 添加logo
		ImageView logoIV = new ImageView(mContext);
		logoIV.setScaleType(ImageView.ScaleType.FIT_CENTER);
		logoIV.setImageBitmap(BitmapFactory.decodeResource(getResources(), createDrawable("efun_logo")));
		if (isPortrait) {
			height = (int) (mHeight * Constant.ViewSize.LOGO_HEIGHT[index]);
		} else {
			// Landscape halves the base height, so with mHeight 1000 and a ratio of 0.2 the logo
			// is 100 px tall instead of the portrait 200 px.
			height = (int) ((mHeight * 0.5) * Constant.ViewSize.LOGO_HEIGHT[index]);
		}
		// Width scales with the chosen height; a LOGO_WIDTH ratio of 2.5 turns a 100 px height
		// into 250 px.
		params = new LinearLayout.LayoutParams((int) (height * Constant.ViewSize.LOGO_WIDTH[index]), height);
		params.gravity = Gravity.CENTER_HORIZONTAL;
		if (isPortrait) {
			params.topMargin = marginSize * 2;
		} else {
			params.topMargin = marginSize * 2;
		}
		// Index 0 places the logo above the three buttons, which were added earlier.
		mContainerLayout.addView(logoIV, 0, params);

		// 第三方登录按钮是否隐藏
		if (Controls.instance().getThirdLoginBtnGone() == null || Controls.instance().getThirdLoginBtnGone().length == 0) {
			return;
		} else {
			String[] array = Controls.instance().getThirdLoginBtnGone();
			for (int i = 0; i < array.length; i++) {
				// "fb" hides facebookButton and "mac" hides macButton; other entries are ignored,
				// duplicates are harmless, and forMoreButton is never hidden here.
				if (array[i].equals("fb")) {
					facebookButton.setVisibility(View.GONE);
				} else if (array[i].equals("mac")) {
					macButton.setVisibility(View.GONE);
				}
			}
		}

	}

	@Override
	protected void setContainerMarginParam() {
		super.setContainerMarginParam();
		// Runs after the parent's setup of params, replacing its top and bottom margins with one
		// twelfth of the height each; mHeight 1200 gives 100 px.
		params.topMargin = mHeight / 12;
		params.bottomMargin = mHeight / 12;
	}

	/**
	 * All three buttons share button type 3 and the same background selector, and differ only in
	 * their content name.
	 */
	private void initButtonViews() {
		facebookButton = new BaseButtonView(mContext);
		facebookButton.setBtnType(3);
		facebookButton.setContentName("button_facebook");

		macButton = new BaseButtonView(mContext);
		macButton.setBtnType(3);
		macButton.setContentName("button_mac");

		forMoreButton = new BaseButtonView(mContext);
		forMoreButton.setBtnType(3);
		forMoreButton.setContentName("button_for_more_account");

		facebookButton.setBackgroundResource(createDrawable("efun_third_btn_selecter"));
		facebookButton.invalidateView();

		macButton.setBackgroundResource(createDrawable("efun_third_btn_selecter"));
		macButton.invalidateView();

		forMoreButton.setBackgroundResource(createDrawable("efun_third_btn_selecter"));
		forMoreButton.invalidateView();
	}

	/**
	 * This screen has no title view, so callers of getTitleView must handle null.
	 */
	@Override
	public BaseTitleView getTitleView() {
		return null;
	}

	public BaseButtonView getFacebookButton() {
		return facebookButton;
	}

	public BaseButtonView getMacButton() {
		return macButton;
	}

	public BaseButtonView getForMoreButton() {
		return forMoreButton;
	}

}

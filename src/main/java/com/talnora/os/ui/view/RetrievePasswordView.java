/*
 * Builds the password-recovery screen: a two-field input box for account and email above a
 * full-width retrieve button, added in that order to the container inherited from BaseFrameLayout.
 * init runs after the base constructor and sizes everything from inherited values (mHeight, index,
 * marginSize, isPortrait) through the Constant.ViewSize tables. Margins differ between portrait
 * and landscape. Callers attach behaviour through getInputLayoutView and getRetrieveBtn.
 */
package com.talnora.os.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;

import com.talnora.os.constant.Constant;
import com.talnora.os.ui.view.base.BaseButtonView;
import com.talnora.os.ui.view.base.BaseFrameLayout;
import com.talnora.os.ui.view.base.BaseInputView;
import com.talnora.os.ui.view.base.BaseTitleView;

public class RetrievePasswordView extends BaseFrameLayout {
	
	private BaseInputView mInputLayoutView;
	private BaseButtonView mRetrieveBtn;
	
	public RetrievePasswordView(Context context) {
		super(context);
		init();
	}
	public RetrievePasswordView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	} 
	
	private void init() {
		mInputLayoutView = getInputLayout();
		int height = (int)(mHeight * Constant.ViewSize.INPUT_ITEM_HEIGHT[index]);
		// The box is two input rows tall, which matches the two fields returned by inputNums
		// below.
		params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height*2);
		if (isPortrait) {
			params.topMargin = marginSize*3;
		}else {
			params.setMargins(marginSize*3, (int)(marginSize*1.7), marginSize*3, 0);
		}
		mContainerLayout.addView(mInputLayoutView, params);
		
		initButtonViews();
		
		height = (int)(mHeight * Constant.ViewSize.THIRD_LOGIN_BUTTON_HEIGHT[index]);
		params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height);
		// These are the default margins: portrait then replaces only the top, so it keeps a bottom
		// margin of marginSize, while landscape overwrites all four sides and leaves the bottom at
		// 0.
		params.setMargins(0, marginSize, 0, marginSize);
		if (isPortrait) {
			params.topMargin = marginSize;
		}else {
			params.setMargins(marginSize*3, marginSize, marginSize*3, 0);
		}
		mContainerLayout.addView(mRetrieveBtn, params);
	}
	
	@Override
	protected void setContainerMarginParam() {
		super.setContainerMarginParam();
		// These container margins match the reset screen: with mHeight 1200, portrait gets 60 on
		// top and 100 below, and landscape drops the top margin and keeps half a margin below.
		if (isPortrait) {
			params.topMargin = mHeight/20;
			params.bottomMargin = mHeight/12;
		}else {
			params.topMargin = 0;
			params.bottomMargin = marginSize/2;
		}
	}
    
	private void initButtonViews() {
		// The arrow size is half the common button height, and the cast to int happens before the
		// halving.
		int height = ((int)(mHeight * Constant.ViewSize.COMMON_BUTTON_HEIGHT[index]))/2;
		mRetrieveBtn = new BaseButtonView(mContext);
		mRetrieveBtn.setBtnType(2);
		mRetrieveBtn.setContentName("button_retrieve_pwd_btn");
		mRetrieveBtn.setRightName("efun_arrow");
		mRetrieveBtn.setRightSize(new int[]{height, height});
		mRetrieveBtn.setBackgroundResource(createDrawable("efun_common_btn_selecter"));
		mRetrieveBtn.invalidateView();
	}
    
	private BaseInputView getInputLayout() {
		return new BaseInputView(mContext) {
			
			@Override
			public int[] setInputImeOptions() {
				// Next moves from the account field to the email field, and Done is set on the
				// last field.
				return new int[]{EditorInfo.IME_ACTION_NEXT, EditorInfo.IME_ACTION_DONE};
			}
			
			@Override
			public String[] setInputHints() {
				return new String[]{"hint_account", "hint_forget_email"};
			}
			
			@Override
			public boolean[] passwordTypes() {
				// A new boolean array defaults to all false, so neither field is masked.
				return new boolean[2];
			}
			
			@Override
			public int inputNums() {
				return 2;
			}
			
			@Override
			public String inputBackground() {
				return "efun_input_2_bg";
			}
		};
	}
	
	@Override
	public BaseTitleView getTitleView() {
		return new BaseTitleView(mContext) {
			int width = 0;
			int height = 0;
			@Override
			public String titleName() {
				return "title_retrieve_pwd";
			}
			@Override
			public int[] getBackSize() {
				// The square back icon is sized from mHeight on each call, so it does not depend
				// on the width and height fields, which are only set after the base constructor
				// returns.
				height = (int)(mHeight * Constant.ViewSize.TITLE_BACK_HEIGHT[index]);
				width = height;
				return new int[]{width, height};
			}
			@Override
			public boolean hasSetButton() {
				return false;
			}
		};
	}
	
	public BaseInputView getInputLayoutView() {
		return mInputLayoutView;
	}
	public BaseButtonView getRetrieveBtn() {
		return mRetrieveBtn;
	}
}

/*
 * Builds the change-password screen: a four-field input box (account, old password, new password,
 * confirmation) followed by a full-width reset button, both added to the container inherited from
 * BaseFrameLayout. Both constructors call init after the base constructor returns, so it reads
 * inherited sizing values such as mHeight, index, marginSize and isPortrait. Sizes scale with
 * mHeight through the Constant.ViewSize tables, and margins switch between portrait and landscape.
 * Callers attach behaviour through getInputLayoutView and getResetPasswordBtn.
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

public class ResetPasswordView extends BaseFrameLayout {

	private BaseInputView mInputLayoutView;
	private BaseButtonView mResetPasswordBtn;
	
	public ResetPasswordView(Context context) {
		super(context);
		init();
	}
	public ResetPasswordView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}
	
	private void init() {
		mInputLayoutView = getInputLayout();
		// This is the height of one input row, and the box is four rows tall; for example, mHeight
		// 1000 and a table entry of 0.08 give 80, so the box is 320 pixels.
		int height = (int)(mHeight * Constant.ViewSize.INPUT_ITEM_HEIGHT[index]);
		params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height*4);
		if (isPortrait) {
			params.topMargin = marginSize*3;
		}else {
			// Landscape indents both sides by three margins, and the top margin of 1.7 margins is
			// truncated to an int, so marginSize 10 gives 17.
			params.setMargins(marginSize*3, (int)(marginSize*1.7), marginSize*3, 0);
		}
		mContainerLayout.addView(mInputLayoutView, params);
		
		// The button must be created here, because the addView call below adds mResetPasswordBtn.
		initButtonViews();
		
		height = (int)(mHeight * Constant.ViewSize.THIRD_LOGIN_BUTTON_HEIGHT[index]);
		params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height);
		if (isPortrait) {
			params.topMargin = marginSize;
		}else {
			params.setMargins(marginSize*3, marginSize, marginSize*3, 0);
		}
		mContainerLayout.addView(mResetPasswordBtn, params);
	}
	
	@Override
	protected void setContainerMarginParam() {
		super.setContainerMarginParam();
		// This adjusts the inherited params after the base version runs, using integer division,
		// so mHeight 1000 gives a top margin of 50 and a bottom margin of 83 in portrait.
		if (isPortrait) {
			params.topMargin = mHeight/20;
			params.bottomMargin = mHeight/12;
		}else {
			params.topMargin = 0;
			params.bottomMargin = marginSize/2;
		}
	}
	
	private void initButtonViews() {
		// The arrow icon is half the common button height, with the cast to int applied before
		// halving; for example, a button height of 100 gives a 50 by 50 arrow.
		int height = ((int)(mHeight * Constant.ViewSize.COMMON_BUTTON_HEIGHT[index]))/2;
		mResetPasswordBtn = new BaseButtonView(mContext);
		mResetPasswordBtn.setBtnType(2);
		mResetPasswordBtn.setContentName("button_reset_pwd_btn");
		mResetPasswordBtn.setRightName("efun_arrow");
		mResetPasswordBtn.setRightSize(new int[]{height, height});
		mResetPasswordBtn.setBackgroundResource(createDrawable("efun_common_btn_selecter"));
		mResetPasswordBtn.invalidateView();
	}
	
	private BaseInputView getInputLayout() {
		return new BaseInputView(mContext) {
			
			@Override
			public int[] setInputImeOptions() {
				// The four arrays returned here are parallel, with one entry per field in order;
				// only the last field gets Done, and the other three move on to the next field.
				return new int[]{EditorInfo.IME_ACTION_NEXT, EditorInfo.IME_ACTION_NEXT, EditorInfo.IME_ACTION_NEXT, EditorInfo.IME_ACTION_DONE};
			}
			
			@Override
			public String[] setInputHints() {
				return new String[]{"hint_account","hint_old_password", "hint_new_password", "hint_confirm_new_password"};
			}
			
			@Override
			public boolean[] passwordTypes() {
				// Only the account field shows its text, and the three password fields are masked.
				return new boolean[]{false, true, true, true};
			}
			
			@Override
			public int inputNums() {
				return 4;
			}
			
			@Override
			public String inputBackground() {
				return "efun_input_4_bg";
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
				return "title_reset_pwd";
			}
			@Override
			public int[] getBackSize() {
				// The size is computed from mHeight on every call instead of being read from the
				// fields, because BaseTitleView's constructor calls this before these fields'
				// initializers run.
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
	public BaseButtonView getResetPasswordBtn() {
		return mResetPasswordBtn;
	}
}

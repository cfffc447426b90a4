/*
 * The account-binding screen: a four-field input block for account, password, password
 * confirmation and email, followed by a row of two equal-width buttons for binding Facebook and
 * MAC. Every size and margin comes from the inherited mHeight, index, marginSize and isPortrait,
 * so portrait and landscape get different spacing. init builds the inputs first, then the buttons,
 * then the button row, because the row needs the buttons to exist. Getters expose the input block
 * and both buttons so outside code can read fields and attach click handling.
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

/**
 * 账户绑定界面
 */
public class BindAccountView extends BaseFrameLayout{
	private BaseInputView mInputLayoutView;
	/**绑定facebook button*/
	private BaseButtonView mBindFacebookBtn;
	/**绑定 mac button*/
	private BaseButtonView mBindMacBtn;
	
	/**
	 * 构造方法
	 * @param context 上下文对象
	 */
	public BindAccountView(Context context) {
		super(context);
		init();
	}
	
	/**
	 * 构造方法
	 * @param context 上下文对象
	 * @param attrs AttributeSet
	 */
	public BindAccountView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }
	
	/**
	 * 初始化View
	 */
	private void init() {
		// Built before sizing because its row count fixes the block height below.
		mInputLayoutView = getInputLayout();
		int height;
		height = (int) (mHeight * Constant.ViewSize.INPUT_ITEM_HEIGHT[index]);
		// The block spans four item heights to match the four inputs. An item height of 90 gives
		// 360.
		params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, height * 4);
		if(isPortrait) {
			params.topMargin = marginSize * 3;
		}else {
			// Landscape uses wide side insets and a top margin of 1.7 times marginSize, so a
			// marginSize of 20 gives 60 on each side and 34 on top.
			params.setMargins(3 * marginSize, (int)(marginSize*1.7), 3 * marginSize, 0);
		}
		mContainerLayout.addView(mInputLayoutView, params);

		/**初始化按钮*/
		initButtonViews();

		// Both buttons were created just above by initButtonViews, which must run first so
		// non-null views are added at this point.
		LinearLayout bottomLayout = new LinearLayout(mContext);

		height = (int)(mHeight * Constant.ViewSize.THIRD_LOGIN_BUTTON_HEIGHT[index]);
		// Width MATCH_PARENT with weight 1 in a horizontal LinearLayout splits the row equally,
		// and both buttons share this one params object.
		LinearLayout.LayoutParams mParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, height, 1);
		if(isPortrait) {
			// Portrait gets small vertical margins, while landscape gets small horizontal gaps
			// between the buttons instead.
			mParams.setMargins(0, marginSize/8, 0, marginSize/8);
		}else {
			mParams.setMargins(marginSize/10, 0, marginSize/10, 0);
		}
		bottomLayout.addView(mBindFacebookBtn,mParams);
		bottomLayout.addView(mBindMacBtn, mParams);
		// This local params shadows the inherited field and only sizes the button row.
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT);
		if(isPortrait) {
			params.setMargins(0, marginSize, 0, 0);
		}else {
			params.setMargins(3 * marginSize, marginSize, 3 * marginSize, 0);
		}
		mContainerLayout.addView(bottomLayout,params);
	}
	
	@Override
	protected void setContainerMarginParam() {
		// Starts from the base margins, then replaces top and bottom. In portrait, an mHeight of
		// 1920 gives a top of 96 and a bottom of 160.
		super.setContainerMarginParam();
		if(isPortrait) {
			params.topMargin = mHeight/20;
			params.bottomMargin = mHeight/12;
		}else {
			params.topMargin = 0;
			params.bottomMargin = marginSize / 2;
		}
	}

	/**
	 * 初始化ButtonView
	 */
	private void initButtonViews() {
		//初始化绑定MAC按钮
		mBindMacBtn = new BaseButtonView(mContext);
		// Both bind buttons use type 2 and the same common selector background.
		mBindMacBtn.setBtnType(2);
		mBindMacBtn.setContentName("button_bind_mac_btn");
		mBindMacBtn.setBackgroundResource(createDrawable("efun_common_btn_selecter"));
		mBindMacBtn.invalidateView();
		
		//初始化绑定FB按钮
		mBindFacebookBtn = new BaseButtonView(mContext);
		mBindFacebookBtn.setBtnType(2);
		mBindFacebookBtn.setContentName("button_bind_fb_btn");
		mBindFacebookBtn.setBackgroundResource(createDrawable("efun_common_btn_selecter"));
		mBindFacebookBtn.invalidateView();
	}
	
	/**
	 * 获取InputLayout对象
	 * @return BaseInputView
	 */
	private BaseInputView getInputLayout() {
		return new BaseInputView(mContext) {
			@Override
			public int[] setInputImeOptions() {
				// The three NEXT actions move through the first fields, and DONE ends input on the
				// email field.
				return new int[]{EditorInfo.IME_ACTION_NEXT, EditorInfo.IME_ACTION_NEXT, EditorInfo.IME_ACTION_NEXT, EditorInfo.IME_ACTION_DONE};
			}
			
			@Override
			public String[] setInputHints() {
				// The order of these hints matches the IME actions and the password flags by
				// position.
				return new String[]{"hint_account", "hint_password", "hint_confirn_password", "hint_email_address"};
			}
			
			@Override
			public boolean[] passwordTypes() {
				// Only the password and confirmation fields are masked.
				return new boolean[]{false, true, true, false};
			}
			
			@Override
			public int inputNums() {
				// Matches the four-entry arrays returned above.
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
			int width = 0, height = 0;
			@Override
			public String titleName() {
				return "title_bind_account";
			}
			
			@Override
			public boolean hasSetButton() {
				return false;
			}
			
			@Override
			public int[] getBackSize() {
				height = (int) (mHeight * Constant.ViewSize.TITLE_BACK_HEIGHT[index]);
				width = height;
				return new int[]{width, height};
			}
		};
	}
	
	/**
	 * 获取InputLayoutView对象
	 * @return BaseInputView
	 */
	public BaseInputView getInputLayoutView() {
		return mInputLayoutView;
	}
	
	/**
	 * 获取InputLayoutView对象
	 * @return BaseInputView
	 */
	public BaseInputView getmInputLayoutView() {
		// Returns the same object as getInputLayoutView.
		return mInputLayoutView;
	}

	/**
	 * 获取Facebook绑定按钮
	 * @return BaseButtonView
	 */
	public BaseButtonView getBindFacebookBtn() {
		return mBindFacebookBtn;
	}
	
	/**
	 * 获取Mac绑定按钮
	 * @return BaseButtonView
	 */
	public BaseButtonView getBindMacBtn() {
		return mBindMacBtn;
	}
}

/*
 * Lays out the registration page: a four-field input block for account, password, confirm password
 * and email, with a register button below it. Sizes are Constant.ViewSize entries at the inherited
 * index, scaled by mHeight. Both constructors run the same init, and callers read the input block
 * and the button through the getters.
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
 * 注册页面主view
 */
public class RegisterView extends BaseFrameLayout{

    /**input**/
    private BaseInputView mInputLayoutView;

    //注册
    private BaseButtonView mRegisterBtn;

    public RegisterView(Context context) {
        super(context);
        init();
    }

    /**
     * Both constructors end in init, so a view created with attributes is built the same way.
     */
    public RegisterView(Context context , AttributeSet set){
        super(context,set);
        init();
    }

    private void init(){
        //输入框
        mInputLayoutView = getInputLayout();
        int height = (int)(mHeight * Constant.ViewSize.INPUT_ITEM_HEIGHT[index]);
        // Four input rows tall, one per field: an item height of 80 gives 320.
        params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, height * 4);
        if(isPortrait){
            params.topMargin = marginSize * 3;
        }
        else{
            // The landscape top margin is 1.7 margins, truncated: marginSize 20 gives 34.
            params.setMargins(marginSize * 3,(int)(marginSize * 1.7),marginSize * 3,0);
        }
        mContainerLayout.addView(mInputLayoutView,params);
        initButtonViews();
        //注册
        height = (int)(mHeight * Constant.ViewSize.THIRD_LOGIN_BUTTON_HEIGHT[index]);
        params= new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, height);
        if(isPortrait){
            params.topMargin = marginSize ;
        }
        else{
            params.setMargins(marginSize*3, marginSize , marginSize*3, 0);
        }
        mContainerLayout.addView(mRegisterBtn, params);
    }

    @Override
    protected void setContainerMarginParam() {
        // Same margins as the login page: super runs first, then the top and bottom margins are
        // replaced.
        super.setContainerMarginParam();
        if(isPortrait){
            params.topMargin = mHeight / 20;
            params.bottomMargin = mHeight / 12;
        }
        else{
            params.topMargin = 0;
            params.bottomMargin = marginSize / 2;
        }
    }

    private void initButtonViews(){
        // The arrow is square, at half the scaled COMMON_BUTTON_HEIGHT, truncated after the cast.
        int height = (int)(mHeight * Constant.ViewSize.COMMON_BUTTON_HEIGHT[index]) / 2;
        mRegisterBtn = new BaseButtonView(mContext);
        mRegisterBtn.setBtnType(2);
        mRegisterBtn.setContentName("button_register_btn");
        mRegisterBtn.setRightName("efun_arrow");
        mRegisterBtn.setRightSize(new int[]{height, height});
        mRegisterBtn.setBackgroundResource(createDrawable("efun_common_btn_selecter"));
        mRegisterBtn.invalidateView();
    }

    @Override
    public BaseTitleView getTitleView() {
        return new BaseTitleView(mContext) {

            int width = 0;
            int height = 0;

            @Override
            public String titleName() {
                return "title_register";
            }

            @Override
            public boolean hasSetButton() {
                return false;
            }

            @Override
            public int[] getBackSize() {
                height = (int)(mHeight*Constant.ViewSize.TITLE_BACK_HEIGHT[index]);
                width = height;
                return new int[]{width,height};
            }
        };
    }

    public BaseButtonView getRegisterBtn() {
        return mRegisterBtn;
    }

    public BaseInputView getInputLayoutView() {
        return mInputLayoutView;
    }

    private BaseInputView getInputLayout(){
        // Only the two password fields mask their input, and only the last, email, field ends with
        // IME_ACTION_DONE. Keep the three arrays and inputNums the same length whenever fields
        // change.
        return new BaseInputView(mContext) {
            @Override
            public int[] setInputImeOptions() {
                return new int[]{EditorInfo.IME_ACTION_NEXT
                        , EditorInfo.IME_ACTION_NEXT
                        , EditorInfo.IME_ACTION_NEXT
                        , EditorInfo.IME_ACTION_DONE};
            }

            @Override
            public String[] setInputHints() {
                return new String[]{"hint_account","hint_password","hint_confirn_password","hint_email"};
            }

            @Override
            public boolean[] passwordTypes() {
                return new boolean[]{false,true,true,false};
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


}

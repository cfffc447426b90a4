/*
 * Lays out the login page inside the inherited mContainerLayout. From top to bottom it holds a
 * two-field input block, a login button with an arrow, and a register link pushed to the right.
 * Below those come reset, retrieve and bind buttons, stacked in portrait and set in one row in
 * landscape. Every view is built once from the constructor, and callers reach the views through
 * the getters to attach behaviour. Sizes are Constant.ViewSize entries at the inherited index,
 * scaled by mHeight.
 */
package com.talnora.os.ui.view;

import android.content.Context;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talnora.os.constant.Constant;
import com.talnora.os.ui.view.base.BaseButtonView;
import com.talnora.os.ui.view.base.BaseFrameLayout;
import com.talnora.os.ui.view.base.BaseInputView;
import com.talnora.os.ui.view.base.BaseTitleView;

/**
 * 登录界面主页面
 */
public class LoginView extends BaseFrameLayout {

    /**InputLayout**/
    private BaseInputView mInputLayoutView;

    /**注册**/
    private UnLineTextView registerIV;
    /**
     * All four are created in initButtonViews, which init calls before adding any of them.
     */
    private BaseButtonView mRetrievePwdBtn,mBindAccountBtn,mResetPwdBtn,mLoginBtn;

    public LoginView(Context context) {
        super(context);
        init();
    }

    /**
     * Children are appended to mContainerLayout in top-to-bottom order, so the order of the
     * addView calls is the on-screen order; the inherited params field is reused as scratch for
     * each child.
     */
    private void init() {
        /**InputLayout**/
        mInputLayoutView = getInputLayout();
        int height = (int)(mHeight * Constant.ViewSize.INPUT_ITEM_HEIGHT[index]);
        // Two input rows tall: an item height of 80 gives a 160 block.
        params= new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, height * 2);
        if(isPortrait){
            params.topMargin = marginSize * 3;
        }
        else{
            // Landscape indents the block by three margins on each side, the same indent the login
            // button uses below.
            params.setMargins(marginSize * 3, marginSize * 2, marginSize * 3, 0);
        }
        mContainerLayout.addView(mInputLayoutView,params);

        /**Button**/
        initButtonViews();
        //登录
        params= new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, height);
        if(isPortrait){
            params.setMargins(0, marginSize, 0, marginSize);
        }
        else{
            params.setMargins(marginSize*3, marginSize, marginSize*3, 0);
        }
        mContainerLayout.addView(mLoginBtn, params);
        //注册
        String str1 = createString("button_register_text_1"),
                str2 = createString("button_register_text_2");
        registerIV = new UnLineTextView(mContext,2, new String[]{str1,str2});
        LinearLayout tempLayout = new LinearLayout(mContext);
        tempLayout.setOrientation(LinearLayout.HORIZONTAL);
        TextView tempText = new TextView(mContext);
        params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1);
        // An empty TextView with weight 1 takes the free width, which pushes the register link to
        // the right end of the row.
        tempLayout.addView(tempText, params);
        if(isPortrait){
            params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            tempLayout.addView(registerIV, params);
            params= new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, height);
            mContainerLayout.addView(tempLayout, params);
        }
        else {
            params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            tempLayout.addView(registerIV, params);
            params= new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // The right margin of three margins lines the link up with the indented right edge of
            // the button above.
            params.setMargins(0,marginSize / 2, marginSize * 3,0);
            mContainerLayout.addView(tempLayout,params);
        }
        //bindA,resetP,retriP
        tempLayout = new LinearLayout(mContext);
        height = (int)(mHeight * Constant.ViewSize.INPUT_ITEM_HEIGHT[index]);
        // One params object is shared by all three buttons, each with weight 1, so in the
        // landscape row they split the width equally.
        params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, height,1);
        if(isPortrait){
            tempLayout.setOrientation(LinearLayout.VERTICAL);
            params.setMargins(0, marginSize / 8, 0, marginSize / 8);
        }
        else {
            tempLayout.setOrientation(LinearLayout.HORIZONTAL);
            params.setMargins(marginSize / 10, 0, marginSize / 10, 0);
        }
        // The add order fixes the on-screen order: reset, then retrieve, then bind.
        tempLayout.addView(mResetPwdBtn, params);
        tempLayout.addView(mRetrievePwdBtn, params);
        tempLayout.addView(mBindAccountBtn, params);
        params= new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        if(!isPortrait){
            params.setMargins(marginSize,marginSize / 2, marginSize,0);
        }
        mContainerLayout.addView(tempLayout,params);
        // Only portrait adds this row, which holds one empty weighted TextView and leaves blank
        // space below the buttons, with marginSize above it.
        if(isPortrait){
            tempLayout = new LinearLayout(mContext);
            tempLayout.setOrientation(LinearLayout.HORIZONTAL);
            tempText = new TextView(mContext);
            params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1);
            tempLayout.addView(tempText, params);
            params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.topMargin = marginSize;
            mContainerLayout.addView(tempLayout, params);
        }
    }

    @Override
    protected void setContainerMarginParam(){
        // super runs first, and then the top and bottom margins it set are replaced; in portrait,
        // mHeight 1920 gives 96 above and 160 below.
        super.setContainerMarginParam();
        if(isPortrait) {
            params.topMargin = mHeight / 20;
            params.bottomMargin = mHeight / 12;
        }
        else{
            params.topMargin = 0;
            params.bottomMargin = marginSize / 2;
        }
    }

    private void initButtonViews(){
        // The arrow size is half the scaled COMMON_BUTTON_HEIGHT, truncated when cast: an entry of
        // 0.1 with mHeight 1920 gives 192, so a 96 by 96 arrow.
        int height = (int)(mHeight * Constant.ViewSize.COMMON_BUTTON_HEIGHT[index]) / 2;
        mLoginBtn = new BaseButtonView(mContext);
        mLoginBtn.setBtnType(2);
        mLoginBtn.setContentName("button_login_btn");
        mLoginBtn.setRightName("efun_arrow");
        mLoginBtn.setRightSize(new int[]{height, height});
        mLoginBtn.setBackgroundResource(createDrawable("efun_common_btn_selecter"));
        // On each button, invalidateView runs after its content name, arrow and background are
        // set.
        mLoginBtn.invalidateView();

        mBindAccountBtn = new BaseButtonView(mContext);
        mBindAccountBtn.setContentName("button_bind_account_btn");
        mBindAccountBtn.setBackgroundResource(createDrawable("efun_third_btn_selecter"));
        mBindAccountBtn.invalidateView();

        mResetPwdBtn = new BaseButtonView(mContext);
        mResetPwdBtn.setContentName("button_reset_pwd_btn");
        mResetPwdBtn.setBackgroundResource(createDrawable("efun_third_btn_selecter"));
        mResetPwdBtn.invalidateView();

        mRetrievePwdBtn = new BaseButtonView(mContext);
        mRetrievePwdBtn.setContentName("button_retrieve_pwd_btn");
        mRetrievePwdBtn.setBackgroundResource(createDrawable("efun_third_btn_selecter"));
        mRetrievePwdBtn.invalidateView();
    }

    /**
     * 获取InputLayout
     */
    private BaseInputView getInputLayout(){
        // The first field moves focus on with IME_ACTION_NEXT; the second masks its text and ends
        // with IME_ACTION_DONE. The arrays line up by position, so keep each one as long as
        // inputNums.
        return new BaseInputView(mContext) {
            @Override
            public int[] setInputImeOptions() {
                return new int[]{EditorInfo.IME_ACTION_NEXT
                        , EditorInfo.IME_ACTION_DONE};
            }

            @Override
            public String[] setInputHints() {
                return new String[]{"hint_account", "hint_password"};
            }

            @Override
            public boolean[] passwordTypes() {
                return new boolean[]{false, true};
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

    /**
     * 获取标题的内容以及背景
     */
    @Override
    public BaseTitleView getTitleView(){
        // Uses the title key title_login; the back button is square at TITLE_BACK_HEIGHT of
        // mHeight, recomputed on each call.
        return new BaseTitleView(mContext) {

            int width = 0;
            int height = 0;

            @Override
            public String titleName() {
                return "title_login";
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

    public BaseInputView getInputLayoutView() {
        return mInputLayoutView;
    }

    public BaseButtonView getLoginBtn() {
        return mLoginBtn;
    }

    public BaseButtonView getResetPwdBtn() {
        return mResetPwdBtn;
    }

    public BaseButtonView getRetrievePwdBtn() {
        return mRetrievePwdBtn;
    }

    public BaseButtonView getBindAccountBtn() {
        return mBindAccountBtn;
    }

    public UnLineTextView getRegisterIV() {
        return registerIV;
    }
}

/*
 * Abstract white title bar with a back image on the left, a bold centred title and an optional
 * image on the right, all placed in a RelativeLayout base. Every constructor calls init, which
 * calls the abstract titleName, getBackSize and hasSetButton, so subclasses must answer them
 * without relying on their own fields, which are not yet initialized at that point. The title
 * colour comes from Controls when it is set, and otherwise from a default in Constant.
 */
package com.talnora.os.ui.view.base;

import android.content.Context;
import android.graphics.Color;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talnora.os.constant.AppUiConfiguration;
import com.talnora.os.constant.Constant;
import com.talnora.os.control.Controls;

public abstract class BaseTitleView extends BaseRelativeLayout { 
	
    public abstract String titleName();
    //获取左边返回按钮的宽高,长度根据屏幕定的
    public abstract int[] getBackSize();
    //是否有右边的按钮
    public abstract boolean hasSetButton();
    
	private TextView titleTV;
	public ImageView backIV;
    protected ImageView settingIV;
    
	public BaseTitleView(Context context) {
		super(context);
		init(context);
	}
	public BaseTitleView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}
	public BaseTitleView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}
	
    private void init(Context context){
    	setBackgroundColor(Color.WHITE);
    	backIV = new ImageView(mContext);
    	backIV.setBackgroundResource(createDrawable("efun_back_selecter"));
    	// getBackSize is called once for each dimension here and twice more for the right image,
    	// so it has to return the same values on every call.
    	RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(getBackSize()[0], getBackSize()[1]);
    	params.addRule(RelativeLayout.CENTER_VERTICAL);
		params.setMargins(marginSize, 0, 0, 0);
		addView(backIV, params);
		
		titleTV = new TextView(mContext);
		titleTV.setText(createString(titleName()));
		String titleColor = Controls.instance().getTitleColor();
		// A null or empty colour falls back to the default, and any other value must be in a
		// format Color.parseColor accepts, or the call throws IllegalArgumentException.
		if (TextUtils.isEmpty(titleColor)) {
			titleTV.setTextColor(color(Constant.ViewColor.COLORS_COMMON_BUTTON));
		}else {
			titleTV.setTextColor(Color.parseColor(titleColor));
		}
		// Only a phone held upright gets the smaller 15sp title; tablets and landscape use 20sp.
		if (isPhone && isPortrait) {
			titleTV.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
		}else {
			titleTV.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
		}
		TextPaint paint = titleTV.getPaint();
		paint.setFakeBoldText(true);
		params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		params.addRule(RelativeLayout.CENTER_IN_PARENT);
		addView(titleTV, params);
		
		if (hasSetButton()) {
			settingIV = new ImageView(mContext);
			// The drawable for the right image depends on the channel setting read from
			// AppUiConfiguration.
			if (AppUiConfiguration.getChannelEnable(mContext)) {
				settingIV.setBackgroundResource(createDrawable("efun_more_selecter"));
			}else {
				settingIV.setBackgroundResource(createDrawable("efun_website_selecter"));
			}
			// The right image is the same size as the back image and is mirrored to the right edge
			// with the same margin.
			params = new RelativeLayout.LayoutParams(getBackSize()[0], getBackSize()[1]);
	    	params.addRule(RelativeLayout.CENTER_VERTICAL);
	    	params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
			params.setMargins(0, 0, marginSize, 0);
			addView(settingIV, params);
		}
		
	}
    
    public void setTitleName(String res){
    	// res is a resource name, resolved through createString the same way init resolves
    	// titleName.
    	titleTV.setText(createString(res));
    }
    
    /**
     * 设置TitleBar的背景颜色
     * @param color
     */
    public void setTitleBarColor(int color){
    	this.setBackgroundColor(color);
    }
    
}

/*
 * A vertical layout with an optional title bar on top and a WebView below it that fills the
 * remaining container. The WebView has JavaScript, wide viewport, overview mode and zoom enabled,
 * and a plain WebViewClient keeps navigation inside it. Callers get the WebView to load content
 * and get the title's back ImageView to handle going back.
 */
package com.talnora.os.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.talnora.os.constant.Constant;
import com.talnora.os.ui.view.base.BaseLinearLayout;
import com.talnora.os.ui.view.base.BaseTitleView;

public class BaseWebView extends BaseLinearLayout{
	/**title view*/
	private BaseTitleView mTitleView;
	private WebView mWebView;
	/**
	 * 构造方法
	 * @param context 上下文对象
	 */
	public BaseWebView(Context context) {
		super(context);
		init();
	}
	
	/**
	 * 初始化View
	 */
	private void init() {
		setBackgroundColor(Color.TRANSPARENT);
		setOrientation(VERTICAL);
		LinearLayout mContainerLayout = new LinearLayout(mContext);
		mContainerLayout.setOrientation(VERTICAL);
		// The title height is mHeight scaled by the inherited size table entry at index.
		int height = (int) (mHeight * Constant.ViewSize.TITLE_HEIGHT[index]);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, height);
		params.setMargins(0, marginSize / 2, 0, 0);
		mTitleView = getTitleView();
		// An override of getTitleView may return null, and then the title bar is left out.
		if(null != mTitleView) {
			addView(mTitleView, params);
		}
		LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		addView(mContainerLayout, params1);
		
		LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		mWebView = new WebView(mContext);
		WebSettings settings = mWebView.getSettings();
		settings.setJavaScriptEnabled(true);
		settings.setUseWideViewPort(true);
	    settings.setLoadWithOverviewMode(true);
	    settings.setBuiltInZoomControls(true);
	    settings.setSupportZoom(true);
		// A default WebViewClient makes link navigation load in this view rather than being handed
		// to an external browser.
		mWebView.setWebViewClient(new WebViewClient());
		mContainerLayout.addView(mWebView,params2);
	}
	
	/**
	 * 初始化TitleView的View
	 * @return View对象
	 */
	public BaseTitleView getTitleView() {
		// Runs from init inside the constructor, so a subclass override executes before that
		// subclass's own fields are initialized.
		return new BaseTitleView(mContext) {
			int width = 0, height = 0;
			@Override
			public String titleName() {
				return "title_web";
			}
			
			@Override
			public boolean hasSetButton() {
				return false;
			}
			
			@Override
			public int[] getBackSize() {
				// The back button is square, with its side taken from the title back-height
				// fraction of mHeight.
				height = (int) (mHeight * Constant.ViewSize.TITLE_BACK_HEIGHT[index]);
				width = height;
				return new int[]{width, height};
			}
		};
	}
	
	/**
	 * 获取WebView对象
	 * @return WebView
	 */
	public WebView getWebView() {
		return mWebView;
	}
	
	/**
	 * 获取返回按钮
	 * @return ImageView
	 */
	public ImageView getBackIV() {
		// Requires getTitleView to have returned a non-null title view.
		return mTitleView.backIV;
	}
}

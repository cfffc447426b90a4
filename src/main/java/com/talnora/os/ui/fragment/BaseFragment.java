/*
 * An abstract fragment base that pulls the SDK manager, event listener and assigned language from
 * its host activity, which must be a PageContainer or the casts throw ClassCastException. The
 * lifecycle runs in a fixed order. onAttach stores the context, onCreateView fetches the shared
 * objects and asks the subclass for its content view, and onActivityCreated calls initViews,
 * initDatas and initListeners in that order. The helpers decrypt strings with a cipher chosen by
 * the host, show toasts looked up by a language-prefixed resource name, and hand navigation to the
 * host activity.
 */
package com.talnora.os.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Toast;

import com.talnora.core.cipher.EfunCipher;
import com.talnora.core.tools.EfunResourceUtil;
import com.talnora.os.control.AdsEventListener;
import com.talnora.os.control.Controls;
import com.talnora.os.control.SdkManager;
import com.talnora.os.ui.PageContainer;

public abstract class BaseFragment extends Fragment implements OnClickListener{
	/**
	 * 当前Fragment所依附的Context
	 */
	public Context mContext;
	protected String language;
	protected SdkManager mManager;
	protected AdsEventListener mEvent;
	protected View mView;
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// The context is taken from getActivity() rather than the parameter, and the getContext
		// override returns it, so it is null before attach.
		mContext = getActivity();
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
		// Read once per view creation and lower-cased. It becomes the prefix that toast adds to
		// resource names.
		language = Controls.instance().getAssignLanguage().toLowerCase();
		mManager = ((PageContainer)getActivity()).getSdkManager();
		mEvent = ((PageContainer)getActivity()).getEvent();
		// Called after mManager and mEvent are set, so a subclass can use them while building its
		// view.
		mView = getContentView();
		return mView;
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Views come first so initDatas can fill them, and listeners are attached last, once views
		// and data exist.
		initViews();
		initDatas();
		initListeners();
	}
	
	protected abstract View getContentView();
	
	protected abstract void initViews();
	
	protected abstract void initDatas();
	
	protected abstract void initListeners();
	
	@Override
	public void onClick(View v) {}
	
	public void finishActivity() {
		getActivity().finish();
	}
	
	/**
	 * 当前Fragment所依附的Context
	 */
	@Override
	public Context getContext() {
		return mContext;
	}
	
	/**
	 * 解密一条信息
	 * @param value
	 * @return
	 */
	String decryptEfunData(String value) {
		// Null or empty input returns "" without calling the cipher.
		if(TextUtils.isEmpty(value)) {
			return "";
		}else {
			// The host's isIC flag chooses DES decryption or the other Efun decryption.
			return ((PageContainer)getActivity()).isIC()?EfunCipher.decryptEfunDES(value):EfunCipher.decryptEfunData(value);
		}
	}
	
	
	/**
	 * 解密数组的信息
	 * @param value
	 * @return
	 */
	String[] decryptEfunData(String[] value) {
		// The output has the same length as the input, and each element goes through the
		// single-value overload, so null elements become "". A null array throws.
		String[] efunDesDatas = new String[value.length];
		for(int i = 0; i < value.length; i++) {
			efunDesDatas[i] = decryptEfunData(value[i]);
		}
		return efunDesDatas;
	}
	
	/**
	 * 展示一个Toast
	 * @param content
	 */
	public void toast(String content) {
		if(!TextUtils.isEmpty(language)) {
			// With language "en", content "toast_x" becomes "en_toast_x". When the language is
			// empty, the name is used unprefixed.
			content = language + "_" + content;
		}
		// Resolves the string resource id by name, and makeText then shows the resource text for
		// that id.
		int msg = EfunResourceUtil.findStringIdByName(mContext, content);
		Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
	}
	/**
	 * 结束当前Fragment
	 */
	public void finishFragment() {
		((PageContainer)getActivity()).getCurrentStackFragment().goBack();
	}
	
	/**
	 * 启动一个Fragment
	 * @param fragment
	 * @param tag
	 */
	public void startFragment(Fragment fragment, String tag) {
		((PageContainer)getActivity()).addFragment(fragment, tag);
	}
	
	/**
	 * Same as the two-argument form, but also passes a data string to the host's addFragment.
	 */
	public void startFragment(Fragment fragment, String tag, String data) {
		((PageContainer)getActivity()).addFragment(fragment, tag, data);
	}
}

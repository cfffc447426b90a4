package com.talnora.os.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.talnora.os.control.AdsEventListener;
import com.talnora.os.control.SdkManager;

/**
 * The activity that shows the SDK's pages. It starts with the page whose class name the
 * launching intent holds in EXTRA_PAGE; EXTRA_IC (boolean) picks the cipher that the pages
 * decrypt with. A page added later goes on top, and going back takes it off again.
 */
public class PageContainer extends FragmentActivity {

	public static final String EXTRA_PAGE = "page";
	public static final String EXTRA_IC = "isIC";

	private static AdsEventListener sEvent;
	private final SdkManager mManager = new SdkManager();

	/**
	 * The game's listener for the pages, handed in before the activity starts.
	 */
	public static void setEvent(AdsEventListener event) {
		sEvent = event;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		String page = pageName();
		if (savedInstanceState == null && page != null) {
			try {
				addFragment((Fragment) Class.forName(page).newInstance(), page);
			} catch (ReflectiveOperationException e) {
				throw new IllegalArgumentException(page, e);
			}
		}
	}

	protected String pageName() {
		return getIntent().getStringExtra(EXTRA_PAGE);
	}

	public SdkManager getSdkManager() {
		return mManager;
	}

	public AdsEventListener getEvent() {
		return sEvent;
	}

	public boolean isIC() {
		return getIntent().getBooleanExtra(EXTRA_IC, false);
	}

	/**
	 * Puts the page on top of the one shown, which is kept as it is under it.
	 */
	public void addFragment(Fragment fragment, String tag) {
		FragmentManager manager = getSupportFragmentManager();
		FragmentTransaction transaction = manager.beginTransaction();
		Fragment top = manager.findFragmentById(android.R.id.content);
		if (top != null) {
			transaction.hide(top).addToBackStack(tag);
		}
		transaction.add(android.R.id.content, fragment, tag).commit();
	}

	/**
	 * As addFragment(fragment, tag), handing the page data as its argument "data".
	 */
	public void addFragment(Fragment fragment, String tag, String data) {
		Bundle arguments = new Bundle();
		arguments.putString("data", data);
		fragment.setArguments(arguments);
		addFragment(fragment, tag);
	}

	public PageStack getCurrentStackFragment() {
		return new PageStack();
	}

	/**
	 * The pages shown, top first.
	 */
	public class PageStack {

		/**
		 * Takes the top page off; after the last one the activity finishes.
		 */
		public void goBack() {
			if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
				getSupportFragmentManager().popBackStack();
			} else {
				finish();
			}
		}
	}
}

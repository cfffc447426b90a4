package com.talnora.core.tools;

import android.content.Context;

/**
 * Finds resources by name at run time, in the context's package, so that the code needs no R class.
 */
public class EfunResourceUtil {

	public static int findStringIdByName(Context context, String name) {
		return findIdByName(context, name, "string");
	}

	public static int findLayoutIdByName(Context context, String name) {
		return findIdByName(context, name, "layout");
	}

	public static int findViewIdByName(Context context, String name) {
		return findIdByName(context, name, "id");
	}

	public static int findColorIdByName(Context context, String name) {
		return findIdByName(context, name, "color");
	}

	public static int findDrawableIdByName(Context context, String name) {
		return findIdByName(context, name, "drawable");
	}

	/**
	 * The string of that name; a name with no string (a sku, say) is shown as it is.
	 */
	public static String findStringByName(Context context, String name) {
		int id = findStringIdByName(context, name);
		return id == 0 ? name : context.getString(id);
	}

	private static int findIdByName(Context context, String name, String type) {
		return context.getResources().getIdentifier(name, type, context.getPackageName());
	}
}

package librarys.security;

import android.content.Context;

/**
 * Stand-in for the coder that hides the platform's own strings: it decodes nothing and hands the
 * value back as it is.
 */
public class DESCoder {

    public static String deCode(Context context, String value) {
        return value;
    }

    public static String deCode(Context context, int resId) {
        return context.getString(resId);
    }
}

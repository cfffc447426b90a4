package librarys.utils;

import android.content.Context;

import com.talnora.core.tools.EfunResourceUtil;

/**
 * The platform's addresses.
 */
public class SaveInstance {

    private static final SaveInstance instance = new SaveInstance();

    public static SaveInstance get() {
        return instance;
    }

    /**
     * The URL setting that the key names.
     */
    public String getPlatUrlByKey(Context context, String key) {
        return EfunResourceUtil.findStringByName(context, key);
    }
}

package librarys.utils;

import android.content.Context;
import android.content.res.Configuration;

/**
 * Figures of the screen.
 */
public class Screen {

    /**
     * A text size in sp that grows with the screen: factor 3 gives 16 on a 320 dp wide phone.
     */
    public static float countTextSize(Context context, float factor) {
        return factor * context.getResources().getConfiguration().smallestScreenWidthDp / 60f;
    }

    public static boolean isPortrait(Context context) {
        return context.getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE;
    }
}

package librarys.utils;

import android.util.Log;

/**
 * Stand-in for the analytics service: it only logs the event.
 */
public class TrackingUtils {

    public static void track(String category, String action, String label) {
        Log.i("TrackingUtils", category + " / " + action + " / " + label);
    }
}

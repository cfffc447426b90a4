package librarys.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;

/**
 * Dates as text.
 */
public class TimeFormat {

    /**
     * The date written in one pattern, written again in another; text that does not match the
     * first pattern comes back as it is.
     */
    public static String string2Date(String text, String fromPattern, String toPattern) {
        try {
            return new SimpleDateFormat(toPattern).format(new SimpleDateFormat(fromPattern).parse(text));
        } catch (ParseException e) {
            return text;
        }
    }
}

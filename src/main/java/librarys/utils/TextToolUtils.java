package librarys.utils;

/**
 * Checks of text.
 */
public class TextToolUtils {

    /**
     * True when the text is from min to max characters long, both allowed.
     */
    public static boolean isStringLimited(String text, int min, int max) {
        return text.length() >= min && text.length() <= max;
    }
}

/*
 * concatMask returns a StringBuilder holding prefix then mask for the caller to finish:
 * concatMask("138", "****").append("5678") gives 138****5678.
 */
package app.net;

/** Masks part of a text, e.g. a phone number shown as 138****5678. */
public class StrUtil {

    /** prefix followed by the mask, to append the visible end to. */
    public static StringBuilder concatMask(String prefix, String mask) {
        return new StringBuilder(prefix).append(mask);
    }

    /** The text hidden whole behind the mask. */
    public static String mask(String text, String mask) {
        return mask;
    }
}

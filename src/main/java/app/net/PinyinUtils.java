/*
 * Spells each Chinese character of a text as lowercase pinyin without tones and copies every other
 * character unchanged, giving a key to sort and index names by.
 */
package app.net;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

/**
 * The pinyin of a name (Chinese characters spelt out, the rest kept), by which names are sorted
 * and indexed.
 */
public class PinyinUtils {

    public static String toPinyin(String text) {
        // Null becomes an empty string, so callers can compare keys without a null check.
        if (text == null) {
            return "";
        }
        HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();
        format.setCaseType(HanyuPinyinCaseType.LOWERCASE);
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        StringBuilder builder = new StringBuilder();
        for (char c : text.toCharArray()) {
            String[] spellings = null;
            try {
                spellings = PinyinHelper.toHanyuPinyinStringArray(c, format);
            } catch (BadHanyuPinyinOutputFormatCombination ignored) {
            }
            // A character with several readings takes its first one. Characters pinyin4j has no
            // reading for, such as letters or digits, come back null and are kept as they are, so
            // "李a" becomes "lia".
            builder.append(spellings != null && spellings.length > 0 ? spellings[0] : String.valueOf(c));
        }
        return builder.toString();
    }
}

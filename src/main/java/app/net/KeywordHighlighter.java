/*
 * Colours every place the keyword appears with color_248cff, as a SpannableString ready for a
 * TextView.
 */
package app.net;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import androidx.core.content.ContextCompat;

import com.valdelor.lite.R;

/**
 * Search results: the text with each place the keyword stands in it coloured.
 */
public class KeywordHighlighter {

    /** The highlighted text, or null when the keyword is not in it. */
    public static SpannableString highlight(String text, String keyword, Context context) {
        if (TextUtils.isEmpty(text) || TextUtils.isEmpty(keyword) || !text.contains(keyword)) {
            return null;
        }
        SpannableString span = new SpannableString(text);
        int color = ContextCompat.getColor(context, R.color.color_248cff);
        // Each search resumes after the end of the last match, so matches never overlap: in "aaa",
        // the keyword "aa" colours only the first two characters.
        for (int i = text.indexOf(keyword); i >= 0; i = text.indexOf(keyword, i + keyword.length())) {
            // Each match needs its own span object, because setting the same span again would move
            // it to the last range.
            span.setSpan(new ForegroundColorSpan(color), i, i + keyword.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return span;
    }
}

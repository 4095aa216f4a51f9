/*
 * An InputFilter that, on every edit, searches the inserted text for each emoji code and lays an
 * ImageSpan of the matching image over each occurrence; the characters themselves stay in the
 * text. The tables EMOJI_TEXTS, emojiResIds and EMOJI_IDS are read by the same index, so they must
 * keep one length and one order.
 */
package app.net;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.InputFilter;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;

import com.valdelor.lite.R;

/**
 * Shows each emoji code typed or pasted into the input ("[微笑]" …) as its image, at the text size.
 * The three tables share one index: code text, image, and the emoji's Unicode code point.
 */
public class EmojiInputFilter implements InputFilter {

    public static final String[] EMOJI_TEXTS = {"[微笑]", "[大笑]", "[流泪]", "[生气]", "[爱心]", "[点赞]", "[惊讶]", "[再见]"};
    public static final int[] emojiResIds = {R.drawable.emoji_0, R.drawable.emoji_1, R.drawable.emoji_2, R.drawable.emoji_3,
            R.drawable.emoji_4, R.drawable.emoji_5, R.drawable.emoji_6, R.drawable.emoji_7};
    public static final int[] EMOJI_IDS = {0x1F642, 0x1F604, 0x1F622, 0x1F620, 0x2764, 0x1F44D, 0x1F632, 0x1F44B};

    private final Context context;
    private final int size;

    public EmojiInputFilter(Context context, float textSize) {
        this.context = context;
        // The text size is cut to whole pixels (42.7 becomes 42) and used as each image's width
        // and height.
        this.size = (int) textSize;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // Stays null when no code is found. Returning null tells the view to keep the inserted
        // text as it is.
        SpannableString result = null;
        String text = source.subSequence(start, end).toString();
        for (int i = 0; i < EMOJI_TEXTS.length; i++) {
            int index = text.indexOf(EMOJI_TEXTS[i]);
            while (index >= 0) {
                if (result == null) {
                    // Copies the inserted range with any spans it had, so positions found in text
                    // map straight onto it.
                    result = new SpannableString(source.subSequence(start, end));
                }
                Drawable drawable = context.getResources().getDrawable(emojiResIds[i]);
                drawable.setBounds(0, 0, size, size);
                // Exclusive on both ends, so text typed right before or after a code does not join
                // its image span.
                result.setSpan(new ImageSpan(drawable), index, index + EMOJI_TEXTS[i].length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                // The search resumes after the match: a four-character code found at 2 is spanned
                // from 2 to 6, and the next search starts at 6.
                index = text.indexOf(EMOJI_TEXTS[i], index + EMOJI_TEXTS[i].length());
            }
        }
        return result;
    }
}

/*
 * One shared instance holds the mention records of the input last bound. bindEditText must run
 * before toSpannable and createMentionDrawable, because binding clears the records and supplies
 * the text size. While the user types, a watcher drops the records whose text is gone; getAtInfo
 * turns the rest into the atInfo array, and clearAtInfo empties them. The static format and
 * toSpannable read stored content back, and containsAtMe checks its atInfo against the signed-in
 * user.
 */
package app.net;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ImageSpan;
import android.widget.EditText;

import com.google.gson.reflect.TypeToken;
import com.valdelor.module_base.model.bean.msg_content.TextMsgContent;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The @-mentions of the chat input bound with bindEditText: each one is kept as a MentionRecord
 * while its text ("@uid|name ") stays in the input, and is drawn as one image of "@name".
 * A text message's content is a TextMsgContent as JSON: the text, with its mentions as "@uid|name ",
 * and the mentioned uids as a JSON array (atInfo).
 */
public class TextFormatter {
    /**
     * All static entry points use this instance, so toSpannable's records land in the same list
     * the watcher prunes.
     */
    private static final TextFormatter INSTANCE = new TextFormatter();

    private final List<MentionRecord> mentionRecords = new ArrayList<>();
    private EditText editText;

    public static TextFormatter getInstance() {
        return INSTANCE;
    }

    public void bindEditText(EditText editText) {
        // Records are cleared first, so mentions from an earlier input or draft are not sent with
        // this one.
        this.editText = editText;
        mentionRecords.clear();
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // A mention deleted from the input is no longer sent.
                Iterator<MentionRecord> iterator = mentionRecords.iterator();
                while (iterator.hasNext()) {
                    // A record stays while its "@uid|" prefix is anywhere in the text. Deleting
                    // "@12|Ann " from "hi @12|Ann " removes uid 12's record; if uid 12 has two
                    // records, both stay while one mention remains.
                    if (!s.toString().contains("@" + iterator.next().userId + "|")) {
                        iterator.remove();
                    }
                }
            }
        });
    }

    public void addMentionRecord(MentionRecord record) {
        mentionRecords.add(record);
    }

    /** The text in the bound input's size, in the mention colour, as an image as wide as the text. */
    public BitmapDrawable createMentionDrawable(CharSequence text) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // Without a bound input, the size falls back to 40 pixels and the drawable gets no
        // resources.
        paint.setTextSize(editText != null ? editText.getTextSize() : 40);
        paint.setColor(Color.parseColor("#248CFF"));
        Paint.FontMetrics metrics = paint.getFontMetrics();
        // Width is the measured text rounded up, and height is the ascent-to-descent span rounded
        // up. Both are at least 1, so createBitmap never gets zero. For example, an ascent of
        // -37.1 and a descent of 9.8 give a height of 47.
        int width = Math.max(1, (int) Math.ceil(paint.measureText(text, 0, text.length())));
        int height = Math.max(1, (int) Math.ceil(metrics.descent - metrics.ascent));
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // A baseline at -ascent puts the top of the tallest glyphs at the bitmap's top edge.
        new Canvas(bitmap).drawText(text, 0, text.length(), 0, -metrics.ascent, paint);
        BitmapDrawable drawable = new BitmapDrawable(editText != null ? editText.getResources() : null, bitmap);
        drawable.setBounds(0, 0, width, height);
        return drawable;
    }

    /** The uids mentioned in the input, as a JSON array ("[]" when none). */
    public String getAtInfo() {
        List<String> uids = new ArrayList<>();
        for (MentionRecord record : mentionRecords) {
            // Duplicates are dropped and first-added order is kept: records for 12, 7, 12 give
            // ["12","7"].
            if (!uids.contains(record.userId)) {
                uids.add(record.userId);
            }
        }
        return GsonHolder.getGson().toJson(uids);
    }

    public void clearAtInfo() {
        mentionRecords.clear();
    }

    /** Whether the text message content mentions the signed-in user. */
    public boolean containsAtMe(String content) {
        try {
            TextMsgContent msgContent = GsonHolder.getGson().fromJson(content, TextMsgContent.class);
            if (msgContent == null || TextUtils.isEmpty(msgContent.getAtInfo())) {
                return false;
            }
            List<String> uids = GsonHolder.getGson().fromJson(msgContent.getAtInfo(), new TypeToken<List<String>>() {
            }.getType());
            return uids != null && uids.contains(StringUtils3.getCurrentUserUid());
        } catch (RuntimeException e) {
            return false;
        }
    }

    /** The text of a text message content, its mentions shown as "@name "; other content as it is. */
    public static CharSequence format(String content) {
        if (content == null) {
            return "";
        }
        String text = content;
        try {
            TextMsgContent msgContent = GsonHolder.getGson().fromJson(content, TextMsgContent.class);
            // JSON that parses but has no content field, such as another message type, is returned
            // as the raw string.
            if (msgContent != null && msgContent.getContent() != null) {
                text = msgContent.getContent();
            }
        } catch (RuntimeException e) {
            // not JSON: plain text
        }
        // Each "@uid|name " keeps its trailing space and becomes "@name ": "hi @12|Ann ok" gives
        // "hi @Ann ok". A mention at the very end with no trailing space is left as it is.
        return text.replaceAll("@[^@|\\s]+\\|([^@\\s]+) ", "@$1 ");
    }

    /** A saved draft (text message content) for the input, each mention drawn as one "@name" image. */
    public static SpannableString toSpannable(String draft) {
        String text = draft;
        try {
            TextMsgContent msgContent = GsonHolder.getGson().fromJson(draft, TextMsgContent.class);
            if (msgContent != null && msgContent.getContent() != null) {
                text = msgContent.getContent();
            }
        } catch (RuntimeException e) {
            // not JSON: plain text
        }
        SpannableString spannable = new SpannableString(text);
        java.util.regex.Matcher matcher = java.util.regex.Pattern.compile("@([^@|\\s]+)\\|([^@\\s]+) ").matcher(text);
        while (matcher.find()) {
            // Every match adds to the shared records without clearing them, which is why the input
            // must be bound first.
            INSTANCE.addMentionRecord(new MentionRecord(matcher.group(1), matcher.group(2)));
            // The span stops at end - 1 so the trailing space stays plain text. For "@12|Ann " at
            // 0 to 8, the image covers "@12|Ann" and shows "@Ann".
            spannable.setSpan(new ImageSpan(INSTANCE.createMentionDrawable("@" + matcher.group(2))),
                    matcher.start(), matcher.end() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannable;
    }
}

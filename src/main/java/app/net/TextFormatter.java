package app.net;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The @-mentions of the chat input bound with bindEditText: each one is kept as a MentionRecord
 * while its text ("@uid|name ") stays in the input, and is drawn as one image of "@name".
 */
public class TextFormatter {
    private static final TextFormatter INSTANCE = new TextFormatter();

    private final List<MentionRecord> mentionRecords = new ArrayList<>();
    private EditText editText;

    public static TextFormatter getInstance() {
        return INSTANCE;
    }

    public void bindEditText(EditText editText) {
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
        paint.setTextSize(editText != null ? editText.getTextSize() : 40);
        paint.setColor(Color.parseColor("#248CFF"));
        Paint.FontMetrics metrics = paint.getFontMetrics();
        int width = Math.max(1, (int) Math.ceil(paint.measureText(text, 0, text.length())));
        int height = Math.max(1, (int) Math.ceil(metrics.descent - metrics.ascent));
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        new Canvas(bitmap).drawText(text, 0, text.length(), 0, -metrics.ascent, paint);
        BitmapDrawable drawable = new BitmapDrawable(editText != null ? editText.getResources() : null, bitmap);
        drawable.setBounds(0, 0, width, height);
        return drawable;
    }
}

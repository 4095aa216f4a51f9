/*
 * Inflates the chat layout through data binding under the app theme and works its bottom bar
 * directly, with no activity or server. The plain android Application is configured, so the app's
 * own Application class is not created for this test.
 */
package com.valdelor.lite.custom_view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.text.Editable;
import android.text.style.ImageSpan;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valdelor.lite.R;
import com.valdelor.lite.databinding.ActivityChatBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The chat screen's layout binds through the lite mapper, and its bottom bar turns a typed emoji
 * code into one image, shows send instead of more while there is text, and deletes the emoji whole.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ChatBottomBarViewTest {
    @Test
    public void typedEmojiShowsAsOneImageAndIsDeletedWhole() {
        LayoutInflater inflater = LayoutInflater.from(
                new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
        ViewDataBinding inflated = DataBindingUtil.inflate(inflater, R.layout.activity_chat, null, false);
        // The inflated binding must be ActivityChatBinding before its lockBar field is read.
        assertTrue(inflated instanceof ActivityChatBinding);
        ChatBottomBarView bar = ((ActivityChatBinding) inflated).lockBar;

        bar.getInput().append("你好[微笑]");
        Editable text = bar.getInputEditable();
        ImageSpan[] spans = text.getSpans(0, text.length(), ImageSpan.class);
        assertEquals(1, spans.length);
        // The two characters before the code take offsets 0 and 1, so the single image span starts
        // at 2 and covers the whole code.
        assertEquals(2, text.getSpanStart(spans[0]));
        // With text in the input, the send button is shown.
        assertEquals(View.VISIBLE, bar.getBtnSend().getVisibility());

        bar.getInput().setSelection(text.length());
        // With the cursor at the end, one delete removes the whole code under the span, leaving
        // only the first two characters.
        ChatBottomBarView.handleEmojiDelete(bar.getInput());
        assertEquals("你好", bar.getInputContent());
    }
}

/*
 * Renders text messages in a bubble with clickable web links and the send time. bindView formats
 * the content, then setLinkedText finds URLs with LinkifyCompat on one copy of the string and
 * places MyClickable spans at the same offsets on a second copy, which is the one shown. A tap on
 * a link goes to FindFragment.openH5Page, and the link's color depends on whether the message is
 * the user's own. Press handling matches the shock holder: the long-press menu targets the bubble,
 * releases after more than 500 ms are swallowed, and taps are ignored in multi-select mode.
 */
package com.valdelor.lite.utils.chat_utils;

import android.content.Context;
import android.text.InputFilter;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.text.util.Linkify;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.text.util.LinkifyCompat;

import com.valdelor.lite.R;
import com.valdelor.lite.view.find_page.FindFragment;
import com.valdelor.module_base.model.bean.database_table.MsgBean;

import app.net.EmojiInputFilter;
import app.net.TextFormatter;
import app.net.TimeUtils;

/**
 * 文本消息
 **/
public class MsgTextViewHolder extends BaseMsgViewHolder {

    private TextView contentView, timeView;
    private LinearLayout bubbleLayout;

    /**
     * Written on ACTION_DOWN and read on ACTION_UP to time each press on the content view.
     */
    private long            lastTouchTime;

    public MsgTextViewHolder(View itemView, boolean isGroup, boolean isMine) {
        super(itemView, isGroup, isMine);

        initViews(itemView);
    }

    private void initViews(View itemView) {
        contentView = itemView.findViewById(R.id.tv_content);
        timeView = itemView.findViewById(R.id.tv_time);
        bubbleLayout = itemView.findViewById(R.id.cl_layout);
        // setText passes text through these filters, so the spanned text built in setLinkedText is
        // filtered too.
        contentView.setFilters(new InputFilter[]{new EmojiInputFilter(itemView.getContext(), contentView.getTextSize())});
    }

    public void setLinkedText(String s) {
        // spanColor is the copy that gets shown; it receives only MyClickable spans, never the
        // plain URLSpans Linkify adds.
        SpannableStringBuilder spanColor = new SpannableStringBuilder(s);
        SpannableStringBuilder spannableString = new SpannableStringBuilder(s);
        // Linkify is run only to locate URLs; both builders hold the same string, so its offsets
        // are valid in spanColor.
        LinkifyCompat.addLinks(spannableString, Linkify.WEB_URLS);
        URLSpan[] urls = spannableString.getSpans(0, s.length(), URLSpan.class);
        for (URLSpan uspan : urls) {
            MyClickable myClickable = new MyClickable(context, uspan, isSelf);
            int start = spannableString.getSpanStart(uspan);
            int end = spannableString.getSpanEnd(uspan);
            // Example: if Linkify marks characters 6 to 17 of "go to example.com now", MyClickable
            // covers 6 to 17 of spanColor. With no URLs the loop does nothing and plain text is
            // shown.
            spanColor.setSpan(myClickable, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        contentView.setText(spanColor);
        // Needed for MyClickable to receive taps.
        contentView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public void bindView(View itemView, MsgBean msg, boolean isGroup) {
        msgBean = msg;
        // toString drops any spans the formatter produced, so only its plain text reaches
        // setLinkedText.
        CharSequence charSequence = TextFormatter.format(msg.getContent());
        setLinkedText(charSequence.toString());
        String timeString = TimeUtils.formatTime(msg.getLocalSendTime());
        timeView.setText(timeString);

        contentView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // The position is read at press time, so it stays right after the row is recycled.
                showLongClickMenu(bubbleLayout, msg, getAdapterPosition());
                return false;
            }
        });

        contentView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    lastTouchTime = System.currentTimeMillis();
                    return false;
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    // A press longer than 500 ms consumes the release, so no click follows; a
                    // shorter one returns false and the click proceeds.
                    if (System.currentTimeMillis() - lastTouchTime > 500){
                        return true;
                    }
                    return false;
                }
                return false;
            }
        });

        contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null && callback.isMultiSelect()) return;

                onCheckClick();
            }
        });

        bubbleLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null && callback.isMultiSelect()) return;

                onCheckClick();
            }
        });

    }

    @Override
    public boolean isShowBubble() {
        return true;
    }

    @Override
    public boolean isLongClickable() {
        return true;
    }

    @Override
    public void onBindLongClick(View itemView, MsgBean msg, int position) {
        bindLongClick(bubbleLayout, msg, position);
    }

    /**
     * URLSpan that carries the matched URL; its onClick replaces URLSpan's default handling and
     * opens the URL through FindFragment.openH5Page.
     */
    public static final class MyClickable extends URLSpan {

        private boolean isMine;
        private Context context;
        private URLSpan url;

        public MyClickable(Context context, URLSpan url, boolean isMine) {
            super(url.getURL());
            this.context = context;
            this.url = url;
            this.isMine = isMine;
        }

        @Override
        public void onClick(@NonNull View widget) {
            FindFragment.openH5Page(context,url.getURL());
        }

        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            // super applies the standard link styling first; then only the color is replaced, with
            // one resource for own messages and another for received ones.
            super.updateDrawState(ds);
            if (isMine) {
                ds.setColor(context.getResources().getColor(R.color.color_00f77f));
            }else {
                ds.setColor(context.getResources().getColor(R.color.color_248CFF));
            }
        }
    }
}

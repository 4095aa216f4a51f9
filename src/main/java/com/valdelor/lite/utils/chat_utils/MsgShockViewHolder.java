/*
 * Renders a shock message as a bubble with text and send time. bindView parses the message's JSON
 * content into ShockMsgContent and shows its bubble text, or a localized default that depends on
 * whether the message is the user's own. Views are looked up once in the constructor, but
 * listeners are attached again on every bind. The touch listener and the click listeners work
 * together through lastTouchTime: a press held longer than 500 ms swallows its release, so a long
 * press is not also taken as a click.
 */
package com.valdelor.lite.utils.chat_utils;

import android.text.InputFilter;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valdelor.lite.R;
import com.valdelor.module_base.model.bean.database_table.MsgBean;
import com.valdelor.module_base.model.bean.msg_content.ShockMsgContent;

import app.net.EmojiInputFilter;
import app.net.GsonHolder;
import app.net.StringResourceEncryptor;
import app.net.TimeUtils;

/**
 * 震动
 **/
public class MsgShockViewHolder extends BaseMsgViewHolder {

    private TextView contentView, timeView;
    private LinearLayout bubbleLayout;
    /**
     * Epoch milliseconds of the latest ACTION_DOWN on the content view, read on ACTION_UP to
     * measure how long the press lasted.
     */
    private long            lastTouchTime;

    public MsgShockViewHolder(View itemView, boolean isGroup, boolean isMine) {
        super(itemView, isGroup, isMine);
        initViews(itemView);
    }

    private void initViews(View itemView) {
        contentView = itemView.findViewById(R.id.tv_content);
        timeView = itemView.findViewById(R.id.tv_time);
        bubbleLayout = itemView.findViewById(R.id.cl_layout);
        // TextView runs text given to setText through its filters, so each bound message passes
        // through this emoji filter, sized to the text size read at construction.
        contentView.setFilters(new InputFilter[]{new EmojiInputFilter(itemView.getContext(), contentView.getTextSize())});
    }

    @Override
    public void bindView(View itemView, MsgBean msg, boolean isGroup) {
        msgBean = msg;

        String content = msg.getContent();
        // Content holds JSON; a malformed string makes Gson throw here, before any view of this
        // row is updated.
        ShockMsgContent tipsContent = GsonHolder.getGson().fromJson(content, ShockMsgContent.class);
        // Both branches prefer the message's own bubble text and fall back to a localized default
        // only when it is null or empty; the default differs for own and received messages.
        if(isSelf){
            contentView.setText(TextUtils.isEmpty(tipsContent.getBubble_message()) ? StringResourceEncryptor.
                    getString(context, R.string.i_launched_a_group_shock) : tipsContent.getBubble_message());
        }else{
            contentView.setText(TextUtils.isEmpty(tipsContent.getBubble_message()) ? StringResourceEncryptor.
                    getString(context, R.string.the_group_owner_initiated_a_group_earthquake) : tipsContent.getBubble_message());
        }
        String timeString = TimeUtils.formatTime(msg.getLocalSendTime());
        timeView.setText(timeString);

        // Set again on every bind so the anonymous listener captures this bind's msg rather than
        // one from an earlier use of the recycled row; the position is read at press time for the
        // same reason.
        contentView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                showLongClickMenu(bubbleLayout, msg, getAdapterPosition());
                // Returning false leaves the long click unreported as handled; the touch listener
                // below is what stops the release from also firing onClick.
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
                    // Example: down at 1000 ms and up at 1600 ms gives 600 > 500, so the up is
                    // consumed and the view's own touch handling, which fires onClick on release,
                    // never sees it; an up at 1300 ms gives 300 and the click goes through.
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
                // Taps are ignored while the list is in multi-select mode; with a null callback
                // onCheckClick still runs.
                if (callback != null && callback.isMultiSelect()) return;

                onCheckClick();
            }
        });

        // Same guard on the bubble, so taps beside the text behave like taps on it.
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
        // Long-click registration targets the bubble, the same view the long-press menu is
        // anchored to in bindView.
        bindLongClick(bubbleLayout, msg, position);
    }
}

/*
 * Shows message search results, giving each row the sender's name, formatted send time, avatar and
 * content, with the first occurrence of keyword tinted. When the match sits deep in the text, the
 * content is cut to start a few characters before it and is prefixed with an ellipsis so the match
 * stays visible.
 */
package com.valdelor.lite.adapter;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valdelor.lite.R;
import com.valdelor.module_base.model.bean.database_table.MsgBean;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

import app.net.AvatarDefaults;
import app.net.ImageLoader;
import app.net.StringUtils3;
import app.net.TextFormatter;
import app.net.TimeUtils;

public class ChatRecordAdapter extends BaseQuickAdapter<MsgBean, ChatRecordAdapter.ChatRecordViewHolder> {
    /**
     * Must be non-null when rows bind, since indexOfKeyword calls contains on it.
     */
    public String keyword;

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public ChatRecordAdapter(@Nullable List<MsgBean> data) {
        super(R.layout.adapter_chat_record, data);
    }

    @Override
    public void convert(@NonNull ChatRecordViewHolder helper, MsgBean item) {
        helper.nameView.setText(item.getFromNickName());
        helper.timeView.setText(TimeUtils.formatTime(item.getLocalSendTime()));
        String str = TextFormatter.format(item.getContent()).toString();
        int index = indexOfKeyword(str);
        // Example: a keyword at index 20 cuts the text from 15, leaving five characters before it,
        // and after the three-dot prefix the recomputed index is 8.
        if (index > 6) {
            index = index - 5;
            str = str.substring(index);
            str = "..."+ str;
            index = indexOfKeyword(str);
        }

        if (index != -1) {
            SpannableString spannableString = new SpannableString(str);
            ForegroundColorSpan span = new ForegroundColorSpan(getContext().getResources().getColor(R.color.color_248CFF));
            // The span starts at the index recomputed in the possibly trimmed text and covers
            // exactly the keyword's length.
            spannableString.setSpan(span, index, index + keyword.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            helper.contentView.setText(spannableString);
        } else {
            // No match means no trimming happened, so the full formatted content is shown.
            helper.contentView.setText(TextFormatter.format(item.getContent()));
        }
        ImageLoader.loadUserAvatar(getContext(),helper.avatarView,AvatarDefaults.getInstance().getAvatarUrl(item.getFromUid()),item.getFromUid());

    }

    /**
     * Returns the first index of keyword in content, or -1 when it is absent; an empty keyword
     * matches at 0.
     */
    public int indexOfKeyword(String content) {
        int index = -1;
        if (content.contains(this.keyword)) {
            index = content.indexOf(this.keyword);
        }

        return index;
    }

    public static class ChatRecordViewHolder extends BaseViewHolder {
        public RoundedImageView avatarView;
        public TextView timeView;
        public TextView nameView;
        public TextView contentView;

        public ChatRecordViewHolder(View view) {
            super(view);
            avatarView = view.findViewById(R.id.head);
            nameView = view.findViewById(R.id.name);
            timeView = view.findViewById(R.id.time);
            contentView = view.findViewById(R.id.content);
        }
    }
}

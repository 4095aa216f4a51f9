/*
 * Renders a group announcement message. bindView decodes a CustomMessage from the message bytes,
 * parses its content as JSON into an Announcement, and shows its text with the send time. The
 * read-more label opens the announcement detail screen with the announcement and the user's
 * display name. In multi-select mode, taps on the text or the container toggle selection, and a
 * long press on the text goes to the shared long-click handling.
 */
package com.valdelor.lite.utils.chat_utils;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valdelor.lite.R;
import com.valdelor.lite.shell.ShellGroupNoticeDetailA;
import com.valdelor.module_base.app.BaseApplication;
import com.valdelor.module_base.model.bean.Announcement;
import com.valdelor.module_base.model.bean.database_table.MsgBean;
import com.protoc.message.Message;

import app.net.GsonHolder;
import app.net.StringResourceEncryptor;
import app.net.TimeUtils;

public class MsgNoticeViewHolder extends BaseMsgViewHolder {
    private TextView groupAnnouncementText;
    private TextView contentText;
    private TextView timeText;
    private TextView detailText;
    private LinearLayout layout;

    public MsgNoticeViewHolder(View itemView, boolean isSend, boolean isGroup) {
        super(itemView, isSend, isGroup);
        initViews(itemView);

    }

    private void initViews(View itemView) {
        groupAnnouncementText = itemView.findViewById(R.id.tv_group_announcement);
        detailText = itemView.findViewById(R.id.detail);
        contentText = itemView.findViewById(R.id.tv_content);
        timeText = itemView.findViewById(R.id.tv_time);
        layout = itemView.findViewById(R.id.cl_layout);
    }

    private void openNoticeDetail(Announcement announcement, View view) {
        Intent intent = new Intent(context, ShellGroupNoticeDetailA.class);
        intent.putExtra("data", announcement);
        // The name passed on is the account nickname, unless the callback's group info has a group
        // nickname, which then replaces it.
        String nickName = BaseApplication.getInstance().getUserInfoBean().getNickname();
        if (callback != null && callback.getGroupInfo() != null && callback.getGroupInfo().getNickname_ingroup() != null)
            nickName = callback.getGroupInfo().getNickname_ingroup();
        intent.putExtra("name", nickName);
        context.startActivity(intent);
    }

    @Override
    public void bindView(View itemView, MsgBean msgBean, boolean isSend) {
        // Both labels are loaded again through StringResourceEncryptor on every bind.
        groupAnnouncementText.setText(StringResourceEncryptor.getString(BaseApplication.getInstance(), R.string.group_announcement));
        detailText.setText(StringResourceEncryptor.getString(BaseApplication.getInstance(), R.string.read_more));
        this.msgBean = msgBean;
        String content = "";
        // If parsing fails content stays empty; Gson then returns null for an empty string, so the
        // announcement may be null.
        try {
            Message.CustomMessage customMessage = Message.CustomMessage.parseFrom(msgBean.getContentByte());
            content = customMessage.getContent();
        } catch (Exception e) {
            e.printStackTrace();
        }
        Announcement announcement = GsonHolder.getGson().fromJson(content, Announcement.class);
        // When there is no announcement, the text is empty.
        contentText.setText(announcement != null ? announcement.getContent() : "");
        String time = TimeUtils.formatTime(msgBean.getLocalSendTime());
        timeText.setText(time);

        // Listeners are set again on every bind so they capture the current msgBean and
        // announcement. Returning true consumes the long press, so no click follows it.
        contentText.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                bindLongClick(view, msgBean, getAdapterPosition());
                return true;
            }
        });

        contentText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Outside multi-select mode, taps on the text do nothing.
                if (callback != null && callback.isMultiSelect()) {
                    onCheckClick();
                }
            }
        });

        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (callback != null && callback.isMultiSelect()) {
                    onCheckClick();
                }
            }
        });
        // Read more does nothing when the JSON could not be parsed into an announcement.
        detailText.setOnClickListener(view -> {
            if (announcement != null) openNoticeDetail(announcement, view);
        });

    }

    @Override
    public boolean showAvatar() {
        return false;
    }

    @Override
    public boolean isShowBubble() {
        return true;
    }

    @Override
    public void onBindLongClick(View view, MsgBean msgBean, int pos) {
        // This long press targets the container, while the one set in bindView targets the text.
        bindLongClick(layout, msgBean, pos);
    }
}

/*
 * Shows a live-type message: the message content as text and a background icon chosen by whether
 * the current user sent it. A tap on the content reports the message to the callback through
 * onMessageSent, and long press does nothing.
 */
package com.valdelor.lite.utils.chat_utils;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valdelor.lite.R;
import com.valdelor.module_base.model.bean.database_table.MsgBean;

public class MsgLiveViewHolder extends BaseMsgViewHolder {
    private TextView descText;
    private ImageView bgImage;
    private LinearLayout contentLayout;

    public MsgLiveViewHolder(View itemView, boolean isSend, boolean isGroup) {
        super(itemView, isSend, isGroup);
        descText = itemView.findViewById(R.id.tv_desc);
        bgImage = itemView.findViewById(R.id.iv_bg);
        contentLayout = itemView.findViewById(R.id.ll_content);
        // The lambda captures the constructor's isSend and isGroup, so every tap reports the
        // values the holder was created with.
        contentLayout.setOnClickListener(view -> {
            if (callback != null) {
                callback.onMessageSent(isSend, isGroup, msgBean);
            }
        });
    }

    private void onLiveCancelClick(boolean isSend, boolean isGroup, View view) {
        if (callback != null) {
            callback.onMessageSent(isSend, isGroup, msgBean);
        }
    }



    @Override
    public void onBindLongClick(View view, MsgBean msg, final int position) {

    }

    @Override
    public void bindView(View itemView, MsgBean msgBean, boolean isSend) {
        this.msgBean = msgBean;
        descText.setText(msgBean.getContent());
        // The icon is chosen by isSelf, not by the isSend argument of this bind.
        bgImage.setImageResource(getLiveCancelIcon(msgBean, isSelf, isGroup));
    }

    /**
     * Only the side matters; the msgBean and isGroup arguments do not change the result.
     */
    private int getLiveCancelIcon(MsgBean msgBean, boolean isSend, boolean isGroup) {
        int resId = 0;
        if (isSend) {
            resId = R.drawable.ic_msg_type_live_cancel_to;
        } else {
            resId = R.drawable.ic_msg_type_live_cancel_from;
        }
        return resId;
    }

    @Override
    public boolean isShowBubble() {
        return true;
    }

    @Override
    public boolean showAvatar() {
        return true;
    }

}

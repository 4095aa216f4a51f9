/*
 * Shows a fixed tip about encrypted chat that does not depend on the message, with the bubble,
 * avatar, time and name all hidden and no long-press action.
 */
package com.valdelor.lite.utils.chat_utils;

import android.view.View;
import android.widget.TextView;

import com.valdelor.lite.R;
import com.valdelor.module_base.model.bean.database_table.MsgBean;

import app.net.StringResourceEncryptor;

public class MsgSafeTipsViewHolder extends BaseMsgViewHolder {
    private TextView tipText;

    public MsgSafeTipsViewHolder(View itemView, boolean isSend, boolean isGroup) {
        super(itemView, isSend, isGroup);
        tipText = itemView.findViewById(R.id.tv_tip);


    }

    @Override
    public void onBindLongClick(View view, MsgBean msg, int pos) {
    }

    @Override
    public void bindView(View itemView, MsgBean msgBean, boolean isSend) {
        // The message content is never read, so every bound message shows the same tip; only the
        // bean is stored in msgBean.
        tipText.setText(StringResourceEncryptor.getString(context, R.string.Currently_for_encrypted_chat));
        this.msgBean = msgBean;
    }

    @Override
    public boolean isShowBubble() {
        return false;
    }

    @Override
    public boolean showAvatar() {
        return false;
    }

    @Override
    public boolean showTime() {
        return false;
    }

    @Override
    public boolean showName() {
        return false;
    }
}

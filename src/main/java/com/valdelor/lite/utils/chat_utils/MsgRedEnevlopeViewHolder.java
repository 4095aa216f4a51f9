/*
 * Renders a red-envelope message from a RedPageMessage decoded from the message bytes: the remark,
 * an opened or unopened look, a status line and a type label. Any status except SendMessage counts
 * as opened and gets a status text chosen from the status, the type and the sender. Outside
 * multi-select mode, a tap on the container asks the callback to handle the envelope at this
 * position. There is no long-press action, and the time and avatar are hidden.
 */
package com.valdelor.lite.utils.chat_utils;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.valdelor.lite.R;
import com.valdelor.lite.app.LiteApplication;
import com.valdelor.module_base.app.BaseApplication;
import com.valdelor.module_base.model.bean.database_table.MsgBean;
import com.protoc.message.Message;

import app.net.StringResourceEncryptor;

public class MsgRedEnevlopeViewHolder extends BaseMsgViewHolder {
    private LinearLayout layout;
    private TextView remarkText, statusText;
    private ConstraintLayout bgLayout;
    private TextView typeNameText;
    private ImageView logoImage;
    /**
     * Order id of the message last decoded by bindView.
     */
    private String orderId;

    public MsgRedEnevlopeViewHolder(View itemView, boolean isSend, boolean isGroup) {
        super(itemView, isSend, isGroup);
        layout = itemView.findViewById(R.id.cl_layout);
        bgLayout = itemView.findViewById(R.id.red_bg);
        remarkText = itemView.findViewById(R.id.remark);
        statusText = itemView.findViewById(R.id.status);
        logoImage = itemView.findViewById(R.id.red_envelop_logo);
        typeNameText = itemView.findViewById(R.id.type_name);
        initClickListener();
    }

    private void onRedEnvelopeClick(View view) {
        // Unlike the image holder, a tap in multi-select mode does nothing here instead of
        // toggling selection.
        if (callback != null && callback.isMultiSelect()) {
            return;
        }
        if (callback != null) {
            callback.onRedPageClick(getAdapterPosition(), isSelf);
        }
    }

    @Override
    public void onBindLongClick(View view, MsgBean msg, int pos) {

    }

    public void initClickListener() {
        layout.setOnClickListener(view -> onRedEnvelopeClick(view));
    }

    @Override
    public void bindView(View view, MsgBean msg, boolean isSend) {
        // This default is set before decoding, so it stays if parsing throws.
        statusText.setText(StringResourceEncryptor.getString(BaseApplication.getInstance(), R.string.have_been_receiving));
        this.msgBean = msg;
        Message.RedPageMessage redPageMessage;
        try {
            redPageMessage = Message.RedPageMessage.parseFrom(msg.getContentByte());
            orderId = redPageMessage.getOrderId();
            //更改红包背景和进度文字
            remarkText.setText(redPageMessage.getRemark());
            // SendMessage is the unopened look; every other status gets the light background, the
            // open logo and a visible status line.
            if (redPageMessage.getRedPageStatus() != Message.RedPageMessage.RedPageStatus.SendMessage) {
                bgLayout.setBackgroundResource(R.drawable.shape_ffdfc2_8);
                logoImage.setImageResource(R.drawable.red_envelop_open);
                statusText.setVisibility(View.VISIBLE);
                String message = "";
                switch (redPageMessage.getRedPageStatus()) {
                    case ConfirmMessage:
                        // For ConfirmMessage, type 1 sent by the current user shows
                        // have_been_receiving, and every other case shows have_toreceiving. The
                        // user id comes from LiteApplication's user info.
                        if (redPageMessage.getRedPageType() == 1 && LiteApplication.getInstance().getUserInfoBean().getUser_uid().equals(redPageMessage.getFromUid())) {
                            message = StringResourceEncryptor.getString(context, R.string.have_been_receiving);
                        } else
                            message = StringResourceEncryptor.getString(context, R.string.have_toreceiving);
                        break;
                    case ExpireMessage:
                        message = StringResourceEncryptor.getString(context, R.string.expired);
                        break;
                    case CompletedMessage:
                        message = StringResourceEncryptor.getString(context, R.string.has_been_brought_out);
                        break;
                }
                // Statuses without a case leave the status line empty.
                statusText.setText(message);

            } else {
                bgLayout.setBackgroundResource(R.drawable.shape_ffa44f_8);
                logoImage.setImageResource(R.drawable.red_enevlop_no_open);
                statusText.setVisibility(View.GONE);
            }

            //红包类型文字
            String typeText = "";
            // Types 1 and 7 share one label, and so do 8 and 9. A type without a case gets an
            // empty label.
            switch (redPageMessage.getRedPageType()) {
                case 1:
                case 7:
                    typeText = StringResourceEncryptor.getString(context, R.string.ordinary_red_envelopes);
                    break;
                case 2:
                    typeText = StringResourceEncryptor.getString(context, R.string.a_lucky_red_envelope);
                    break;
                case 4:
                    typeText = StringResourceEncryptor.getString(context, R.string.wei_red_envelope);
                    break;
                case 6:
                    typeText = StringResourceEncryptor.getString(context, R.string.lucky_red_envelope);
                    break;
                case 8:
                case 9:
                    typeText = StringResourceEncryptor.getString(context, R.string.exclusive_red_envelopes);
                    break;
            }
            typeNameText.setText(typeText);

        } catch (Exception e) {

            e.printStackTrace();
        }
    }

    @Override
    public boolean isShowBubble() {
        return true;
    }

    @Override
    public boolean showAvatar() {
        return false;
    }

    @Override
    public boolean showTime() {
        // Red envelopes show no time.
        return false;
    }
}

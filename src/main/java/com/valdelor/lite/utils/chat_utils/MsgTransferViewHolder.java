/*
 * Renders a transfer message. bindView decodes a protobuf TransferMessage from the message bytes,
 * shows the amount after a currency symbol, and uses the ext field, values 1 to 4, to choose the
 * background, logo and status text. The click listener is attached once in the constructor and
 * reports the current adapter position and isSelf to the callback, so it needs no rebinding. A
 * failure while decoding or parsing is caught and printed, and views not yet updated keep what
 * they showed before.
 */
package com.valdelor.lite.utils.chat_utils;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.valdelor.lite.R;
import com.valdelor.lite.app.LiteApplication;
import com.valdelor.module_base.model.bean.database_table.MsgBean;
import com.protoc.message.Message;

import app.net.AmountFormatter;
import app.net.NicknameFormatter;
import app.net.StringResourceEncryptor;

/**
 * 转账消息
 **/
public class MsgTransferViewHolder extends BaseMsgViewHolder {

    /**
     * Order id of the most recently parsed transfer, overwritten on each successful bind.
     */
    private String orderId;
    private LinearLayout layout;
    private ConstraintLayout backgroundLayout;
    private ImageView logoView;
    private TextView moneyText, statusText;
    private View dividerLine;

    public MsgTransferViewHolder(View itemView, boolean isGroup, boolean isMine) {
        super(itemView, isGroup, isMine);
        layout = itemView.findViewById(R.id.cl_layout);
        backgroundLayout = itemView.findViewById(R.id.transfer_bg);
        logoView = itemView.findViewById(R.id.transfer_logo);
        moneyText = itemView.findViewById(R.id.money);
        statusText = itemView.findViewById(R.id.status);
        dividerLine = itemView.findViewById(R.id.view_line);

        bindClickListener();
    }

    /**
     * Does nothing in multi-select mode; otherwise the position is read at click time, so it stays
     * right after the row moves or is recycled.
     */
    private void onLayoutClick(View v) {
        if (callback != null && callback.isMultiSelect()) return;

        if (callback != null) {
            callback.onSelectChanged(getAdapterPosition(), isSelf);
        }
    }

    /**
     * 设置成普通背景
     */
    private void applyBackgrounds() {
        // Used by ext values 2, 3 and 4; value 1 sets its own pair of drawables instead.
        backgroundLayout.setBackgroundResource(R.drawable.shape_add9ff_8);
        dividerLine.setBackgroundResource(R.drawable.shape_down_fbfbfb_8);
    }

    public void bindClickListener() {
        // Called once from the constructor; the handler reads everything it needs at click time.
        layout.setOnClickListener(this::onLayoutClick);
    }

    @Override
    public void bindView(View itemView, MsgBean msg, boolean isGroup) {
        msgBean = msg;
        try {
            Message.TransferMessage transferMessage = Message.TransferMessage.parseFrom(msg.getContentByte());
            orderId = transferMessage.getOrderId();
            // The symbol string resource is placed directly before the amount from
            // AmountFormatter.
            String money = StringResourceEncryptor.getString(context, R.string.symbol) + AmountFormatter.formatAmount(transferMessage.getMoney());
            moneyText.setText(money);
            String status = "";
            // ext is a numeric string; a non-numeric value throws NumberFormatException, which is
            // caught below after the amount has already been shown.
            int ext = Integer.parseInt(transferMessage.getExt());
            switch (ext) {
                case 1:
                    backgroundLayout.setBackgroundResource(R.drawable.shape_2c9eff_8);
                    dividerLine.setBackgroundResource(R.drawable.shape_ffffff_down_8);
                    // A non-empty remark is shown as it is. Without one, the transfer_to2 template
                    // is filled either with the friend's truncated display name, looked up by
                    // current chat id and user uid, for own messages, or with a fixed literal for
                    // received ones.
                    status = TextUtils.isEmpty(transferMessage.getRemark()) ? isSelf ? String.format(StringResourceEncryptor.getString(context, R.string.transfer_to2), NicknameFormatter.truncate(NicknameFormatter.getDisplayName(NicknameFormatter.getFriend(LiteApplication.getInstance().getCurrentChatId(), LiteApplication.getInstance().getUserInfoBean().getUser_uid())))) : String.format(StringResourceEncryptor.getString(context, R.string.transfer_to2), "你") : transferMessage.getRemark();
                    logoView.setImageResource(R.drawable.transfer_logo);
                    break;
                case 2:
                    applyBackgrounds();
                    status = isSelf ? StringResourceEncryptor.getString(context, R.string.have_been_receiving) : StringResourceEncryptor.getString(context, R.string.has_been_receiving);
                    logoView.setImageResource(R.drawable.transfer_receive);
                    break;
                case 3:
                    status = StringResourceEncryptor.getString(context, R.string.has_heen_returned);
                    logoView.setImageResource(R.drawable.transfer_return);
                    applyBackgrounds();
                    break;
                case 4:
                    applyBackgrounds();
                    status = StringResourceEncryptor.getString(context, R.string.expired);
                    logoView.setImageResource(R.drawable.transfer_logo);
                    break;
                // Other ext values leave the status empty and the background and logo as the
                // previous bind left them.
                default:
                    break;
            }
            statusText.setText(status);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Neither a sender name nor the shared bubble is shown; backgroundLayout supplies the
     * background instead.
     */
    @Override
    public boolean showName() {
        return false;
    }

    @Override
    public boolean isShowBubble() {
        return false;
    }

    @Override
    public boolean isLongClickable() {
        return true;
    }

    @Override
    public void onBindLongClick(View itemView, MsgBean msg, int position) {

    }

}

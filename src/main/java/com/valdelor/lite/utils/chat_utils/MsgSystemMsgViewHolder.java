/*
 * Renders system notices as text only, with no name, avatar or bubble, and no long-click support.
 * bindView first restores visibility and the text size captured at construction, then chooses the
 * text by message type. Most types show the raw content. Type 16 puts an image before the content,
 * type 2001 turns its last four characters into a link to the sender's profile, and type 12 builds
 * a retraction notice. The type-12 notice is stored on the message itself through setNetWorkPath,
 * so it is computed only while that field is empty.
 */
package com.valdelor.lite.utils.chat_utils;

import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ImageSpan;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.valdelor.lite.R;
import com.valdelor.module_base.app.BaseApplication;
import com.valdelor.module_base.model.bean.database_table.MsgBean;

import app.net.DensityUtil;
import app.net.NicknameFormatter;
import app.net.StringResourceEncryptor;
import app.net.StringUtils3;

/**
 * 系统消息
 **/
public class MsgSystemMsgViewHolder extends BaseMsgViewHolder {

    private TextView contentView;

    /**
     * Pixel size read from the layout, since getTextSize reports pixels; that is why bindView
     * restores it with COMPLEX_UNIT_PX.
     */
    private float defaultTextSize;

    public MsgSystemMsgViewHolder(View itemView, boolean isGroup, boolean isMine) {
        super(itemView, isGroup, isMine);
        contentView = itemView.findViewById(R.id.tv_content);
        defaultTextSize = contentView.getTextSize();
    }
    /**
     * Prefixes the text with a four-character bracketed tag and covers exactly those characters,
     * indices 0 to 4, with the drawable drawn as a 16 dp square; the space after the tag stays as
     * text. The end index 4 must match the length of the literal tag.
     */
    public SpannableString buildRedPacketText(int drawableId, String text) {
        Drawable drawableLeft = context.getResources().getDrawable(drawableId);
        drawableLeft.setBounds(0, 0, DensityUtil.dpToPx(16.0F), DensityUtil.dpToPx(16.0F));
        ImageSpan imgSpan = new ImageSpan(drawableLeft);
        String txt = StringUtils3.concat("[红包] ", text);
        SpannableString span = new SpannableString(txt);
        span.setSpan(imgSpan, 0, 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return span;
    }
    @Override
    public boolean showName() {
        return false;
    }

    @Override
    public boolean showAvatar() {
        return false;
    }

    @Override
    public void bindView(View itemView, MsgBean msg, boolean isGroup) {
        msgBean = msg;
        int messageType = msg.getMessageType();
        contentView.setVisibility(View.VISIBLE);
        contentView.setTextSize(TypedValue.COMPLEX_UNIT_PX, defaultTextSize);
        // Unlisted types fall to default and leave the text untouched, so a recycled holder keeps
        // the text of its previous message.
        switch (messageType) {
            // Type 1000 is set but hidden; visibility is reset to VISIBLE at the start of each bind.
            case 1000:
                contentView.setText(msg.getContent());
                contentView.setVisibility(View.GONE);
                break;
            case 1001:
                if (isSelf) {
                    contentView.setText(msg.getContent());
                } else {
                    contentView.setText(msg.getContent());
                }
                break;
            case 1002:
                contentView.setText(msg.getContent());
                break;
            case 1003:
                contentView.setText(msg.getContent());
                break;
            case 1004:
                contentView.setText(msg.getContent());
                break;
            case 1005:
                contentView.setText(msg.getContent());
                break;
            case 1007:
                contentView.setText(msg.getContent());
                break;
            case 1008:
                contentView.setText(msg.getContent());
                break;
            case 1009:
                contentView.setText(msg.getContent());
                break;
            case 57:
                contentView.setText(msg.getContent());
                break;
            case 58:
                contentView.setText(msg.getContent());
                break;
            case 1013:
                contentView.setText(msg.getContent());
                break;
            case 1014:
                contentView.setText(msg.getContent());
                break;
            case 1016:
                contentView.setText(msg.getContent());
                break;
            case 1017:
                contentView.setText(msg.getContent());
                break;
            case 1019:
                contentView.setText(msg.getContent());
                break;
            case 16:
                // The shown text becomes the tag image, a space, then the message content.
                contentView.setText(buildRedPacketText(R.drawable.red_alarm_logo, msg.getContent()));
                break;
            case 2001:
                // The link covers the last four characters: for 20-character content the span runs
                // from 16 to 20. Content must have at least four characters, since the start index
                // is length minus four.
                SpannableString spannableString = new SpannableString(msg.getContent());
                spannableString.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        // With a null callback the tap does nothing; otherwise it opens the
                        // profile of the sender's uid.
                        if (callback != null) {
                            callback.openFriendDetail(msg.getFromUid());
                        }
                    }

                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        super.updateDrawState(ds);
                        // The default link styling is kept and only its color is replaced.
                        ds.setColor(context.getResources().getColor(R.color.color_248CFF));
                    }
                }, msg.getContent().length() - 4 , msg.getContent().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                contentView.setText(spannableString);
                // LinkMovementMethod routes taps on the text to the ClickableSpan; without it the
                // span would only be styled.
                contentView.setMovementMethod(LinkMovementMethod.getInstance());
                break;
            case 12:
                // Only an empty stored notice is rebuilt, so the first bind writes the text onto
                // msg and later binds reuse it.
                if (TextUtils.isEmpty(msg.getNetWorkPath())) {
                    // Own retractions are detected by comparing the sender with the signed-in
                    // user's uid.
                    if (msg.getFromUid().equals(BaseApplication.getInstance().getUserInfoBean().getUser_uid())) {
                        msg.setNetWorkPath(StringResourceEncryptor.getString(BaseApplication.getInstance(), R.string.you_retracted_a_message));
                    } else {
                        // For other senders, group chats fill the who_withdraw_msg template with
                        // the nickname from NicknameFormatter, while one-to-one chats use a fixed
                        // notice.
                        if (isGroup) {
                            String nickname = NicknameFormatter.getDisplayName(msg.getFromUid(), msg.getFromNickName());
                            String who_withdrawMsg = StringResourceEncryptor.getString(BaseApplication.getInstance(), R.string.who_withdraw_msg, nickname);
                            msg.setNetWorkPath(who_withdrawMsg);
                        } else {
                            msg.setNetWorkPath(StringResourceEncryptor.getString(BaseApplication.getInstance(), R.string.the_other_party_retracted_a_message));
                        }
                    }
                }
                contentView.setText(msg.getNetWorkPath());
                // The view is hidden and its text size set to zero; both are reset at the start
                // of each bind.
                contentView.setVisibility(View.GONE);
                contentView.setTextSize(0);
                break;
            default:
                break;
        }
    }

    @Override
    public boolean isShowBubble() {
        return false;
    }

    /**
     * No long-click menu for system notices, which is why onBindLongClick below is left empty.
     */
    @Override
    public boolean isLongClickable() {
        return false;
    }

    @Override
    public void onBindLongClick(View itemView, MsgBean msg, int position) {

    }

}

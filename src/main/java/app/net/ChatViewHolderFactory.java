/*
 * Maps the row number stored in a MsgBean to a list view holder. getItemViewType passes the number
 * through, and createViewHolder splits it into a message kind and a sent-by-me flag. A sent
 * message reuses the received layout, mirrored right to left by inflate, so each kind needs only
 * one layout file.
 */
package app.net;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valdelor.lite.R;
import com.valdelor.lite.utils.chat_utils.BaseMsgViewHolder;
import com.valdelor.lite.utils.chat_utils.MsgFileViewHolder;
import com.valdelor.lite.utils.chat_utils.MsgImageViewHolder;
import com.valdelor.lite.utils.chat_utils.MsgLiveViewHolder;
import com.valdelor.lite.utils.chat_utils.MsgNoticeViewHolder;
import com.valdelor.lite.utils.chat_utils.MsgRedEnevlopeViewHolder;
import com.valdelor.lite.utils.chat_utils.MsgSafeTipsViewHolder;
import com.valdelor.lite.utils.chat_utils.MsgShockViewHolder;
import com.valdelor.lite.utils.chat_utils.MsgSystemMsgViewHolder;
import com.valdelor.lite.utils.chat_utils.MsgTextViewHolder;
import com.valdelor.lite.utils.chat_utils.MsgTransferViewHolder;
import com.valdelor.lite.utils.chat_utils.MsgVideoViewHolder;
import com.valdelor.lite.utils.chat_utils.MsgVoiceViewHolder;

/**
 * The row of each chat message type. A MsgBean's msgType is its row: a received message has the
 * type's number (1 text, 2 image, 3 video, 4 voice, 5 red packet, 6 transfer, 7 sticker, 8 notice,
 * 9 shake, 11 file, 12 call), the same message sent by this account that number times ten
 * (a sent sticker is 17, a sent red packet 140 as its send presenters save it, a sent transfer
 * 160); 50 is a system line and 60 the safety tip.
 */
public class ChatViewHolderFactory {

    /**
     * Identity mapping: the row number itself is the view type, so ChatMessageEvent.rowType and
     * this factory must agree on every number.
     */
    public static int getItemViewType(int msgType) {
        return msgType;
    }

    public static BaseMsgViewHolder createViewHolder(Context context, ViewGroup parent, int viewType, boolean isGroupChat) {
        // Example: 20 counts as self (20 % 10 == 0), 17 counts by its own test, and 11 does not
        // (11 % 10 == 1). 50 and 60 are excluded although divisible by ten, while 140 and 160
        // pass.
        boolean isSelf = viewType == 17 || (viewType >= 10 && viewType % 10 == 0 && viewType != 50 && viewType != 60);
        // Reduces a sent row to its kind: 17 to 7, 140 to 5, 160 to 6, 110 to 11 and 20 to 2.
        // Received rows pass through unchanged.
        int type = viewType == 17 ? 7 : viewType == 140 ? 5 : viewType == 160 ? 6 : isSelf ? viewType / 10 : viewType;
        LayoutInflater inflater = LayoutInflater.from(context);
        switch (type) {
            case 2:
            // Stickers share the image holder and layout.
            case 7:
                return new MsgImageViewHolder(inflate(inflater, R.layout.chat_item_image, parent, isSelf), isSelf, isGroupChat);
            case 3:
                return new MsgVideoViewHolder(inflate(inflater, R.layout.chat_item_video, parent, isSelf), isSelf, isGroupChat);
            case 4:
                return new MsgVoiceViewHolder(inflate(inflater, R.layout.chat_item_voice, parent, isSelf), isSelf, isGroupChat);
            case 5:
                return new MsgRedEnevlopeViewHolder(inflate(inflater, R.layout.chat_item_red_envelope, parent, isSelf), isSelf, isGroupChat);
            case 6:
                return new MsgTransferViewHolder(inflate(inflater, R.layout.chat_item_transfer, parent, isSelf), isSelf, isGroupChat);
            case 8:
                return new MsgNoticeViewHolder(inflate(inflater, R.layout.chat_item_notice, parent, isSelf), isSelf, isGroupChat);
            case 9:
                return new MsgShockViewHolder(inflate(inflater, R.layout.chat_item_shock, parent, isSelf), isSelf, isGroupChat);
            case 11:
                return new MsgFileViewHolder(inflate(inflater, R.layout.chat_item_file, parent, isSelf), isSelf, isGroupChat);
            case 12:
                return new MsgLiveViewHolder(inflate(inflater, R.layout.chat_item_live, parent, isSelf), isSelf, isGroupChat);
            case 50:
                // The system line and the safety tip get false directly, since neither is ever
                // counted as sent.
                return new MsgSystemMsgViewHolder(inflate(inflater, R.layout.chat_item_system, parent, false), false, isGroupChat);
            case 60:
                return new MsgSafeTipsViewHolder(inflate(inflater, R.layout.chat_item_safe_tips, parent, false), false, isGroupChat);
            // Row 1 and any unrecognised kind fall back to plain text.
            default:
                return new MsgTextViewHolder(inflate(inflater, R.layout.chat_item_text, parent, isSelf), isSelf, isGroupChat);
        }
    }

    /** A sent message's row is the mirror of a received one's: its avatar and bubble on the right. */
    private static View inflate(LayoutInflater inflater, int layout, ViewGroup parent, boolean isSelf) {
        View row = inflater.inflate(layout, parent, false);
        if (isSelf) {
            // RTL layout direction mirrors a layout built with start and end attributes, so the
            // avatar and bubble change sides without a second layout file.
            row.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        }
        return row;
    }
}

/*
 * Adapts ConversationBean rows to ItemMsgBinding views. convert fills each row and uses the static
 * preview to turn the last message into one line. It wires four clicks to the single listener
 * given by setListener, passing the holder's position as read at click time, so a row that moved
 * after binding reports where it is now. Without a listener the clicks do nothing. Counter id "0"
 * is named as system messages, and "_1" is named as the payment assistant, whose preview never
 * depends on its message type.
 */
package com.valdelor.lite.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valdelor.lite.R;
import com.valdelor.lite.databinding.ItemMsgBinding;
import com.valdelor.module_base.app.BaseApplication;
import com.valdelor.module_base.model.bean.database_table.ConversationBean;
import com.valdelor.module_base.model.bean.database_table.MsgBean;

import org.jetbrains.annotations.NotNull;

import java.util.List;

import app.net.ChatDatabaseHelper;
import app.net.ChatUtils;
import app.net.ImageLoader;
import app.net.NicknameFormatter;
import app.net.StringResourceEncryptor;
import app.net.TextFormatter;
import app.net.TimeUtils;

/**
 * 会话列表适配器: one row per conversation (avatar, name, last message or draft, time, unread
 * count), with a swipe menu to pin, mark read/unread and delete.
 */
public class MessageAdapter extends BaseQuickAdapter<ConversationBean, BaseViewHolder> {

    public interface MessageActionListener {
        void onItemClick(int position);

        void onTopClick(int position);

        void onReadClick(int position);

        void onDeleteClick(int position);
    }

    private MessageActionListener listener;

    public MessageAdapter(Context context, int layoutResId, List<ConversationBean> data) {
        super(layoutResId, data);
    }

    public void setListener(MessageActionListener listener) {
        this.listener = listener;
    }

    public boolean isGroupChat(ConversationBean bean) {
        return ChatUtils.getInstance().isGroupChat(bean.getChat_type());
    }

    /** The last message as one line: a text's words, a recall's notice, else its kind. */
    public static String preview(ConversationBean bean) {
        if ("_1".equals(bean.getCounterId())) {
            // the payment assistant's last message is a PaymentAssistantMessage's bytes
            return "[支付通知]";
        }
        // A switch on a null String throws NullPointerException, so every bean needs a type; the
        // empty type gives an empty preview.
        switch (bean.getMsg_type()) {
            case "":
                return "";
            case "0":
            case "3":
                return TextFormatter.format(bean.getMsg_content()).toString();
            case "1":
                return "[图片]";
            case "2":
                return "[语音]";
            case "4":
                return "[转账]";
            case "5":
                return "[文件]";
            case "6":
                return "[视频]";
            case "13":
                return "[表情]";
            case "15":
                return "[红包]";
            case "12": { // a recall reads as the chat's notice of it (MsgSystemMsgViewHolder); its stored row tells whose
                MsgBean recall = ChatDatabaseHelper.getInstance().getMessageByFp(bean.getCounterId(), bean.getMsgFp());
                Context app = BaseApplication.getInstance();
                // The recall row is looked up by counter id and message fp. The user's own recall
                // wins, then a row with message_mode 2 names its sender, and anything else,
                // including a row that isn't found, reads as the other party's recall.
                if (recall != null && recall.isMeSend()) return StringResourceEncryptor.getString(app, R.string.you_retracted_a_message);
                if (recall != null && recall.getMessage_mode() == 2) return StringResourceEncryptor.getString(app, R.string.who_withdraw_msg,
                        NicknameFormatter.getDisplayName(recall.getFromUid(), recall.getFromNickName()));
                return StringResourceEncryptor.getString(app, R.string.the_other_party_retracted_a_message);
            }
            default:
                // Content that is empty or starts with a brace shows as the generic tag; any other
                // content, such as "hi", is shown as it is.
                return TextUtils.isEmpty(bean.getMsg_content()) || bean.getMsg_content().startsWith("{") ? "[消息]" : bean.getMsg_content();
        }
    }

    @Override
    protected void convert(@NotNull BaseViewHolder holder, ConversationBean bean) {
        // rows are bound here: the list's header (item_msg_head) is a plain layout
        ItemMsgBinding binding = DataBindingUtil.bind(holder.itemView);
        if (binding == null) {
            return;
        }
        boolean isGroup = isGroupChat(bean);
        String name;
        // Names are chosen in this order: the two fixed counter ids, then the group name for group
        // chats or the nickname otherwise. An empty name falls back to the counter id, so an
        // unnamed chat with counter id 12345 shows 12345.
        if ("0".equals(bean.getCounterId())) {
            name = "系统消息";
        } else if ("_1".equals(bean.getCounterId())) {
            name = "支付助手";
        } else {
            name = isGroup ? bean.getG_name() : bean.getNickname();
        }
        binding.tvNickName.setText(TextUtils.isEmpty(name) ? bean.getCounterId() : name);
        // A draft outranks an @-mention, and both outrank the plain preview; the mention text goes
        // before the preview, not in place of it.
        if (!TextUtils.isEmpty(bean.getDraft())) {
            binding.tvContent.setText("[草稿]" + TextFormatter.format(bean.getDraft()));
        } else if (bean.isAtMe()) {
            binding.tvContent.setText(getContext().getString(R.string.someone_at_me) + preview(bean));
        } else {
            binding.tvContent.setText(preview(bean));
        }
        // Long.parseLong throws NumberFormatException for null, empty and non-numeric text, so
        // those leave time at 0 and the time field empty, as a stored 0 does.
        long time = 0;
        try {
            time = Long.parseLong(bean.getMsg_time2());
        } catch (NumberFormatException ignored) {
        }
        binding.tvTime.setText(time > 0 ? TimeUtils.formatTime(time) : "");
        // 150 unread shows as 99+, and 7 shows as 7. A muted chat (isNoProm) with 3 unread hides
        // the number and shows the dot vMsgHint and the mute mark isHint instead.
        binding.tvMsgNum.setText(bean.getOffline_num() > 99 ? "99+" : "" + bean.getOffline_num());
        binding.tvMsgNum.setVisibility(bean.getOffline_num() > 0 && !bean.isNoProm() ? View.VISIBLE : View.GONE);
        binding.vMsgHint.setVisibility(bean.getOffline_num() > 0 && bean.isNoProm() ? View.VISIBLE : View.GONE);
        binding.isHint.setVisibility(bean.isNoProm() ? View.VISIBLE : View.GONE);
        binding.ivTopIcon.setVisibility(bean.isTop() ? View.VISIBLE : View.GONE);
        // The labels follow the current state, so the same button undoes itself: a pinned row
        // offers unpin, and a row with unread messages offers mark read.
        binding.tvTop.setText(bean.isTop() ? "取消置顶" : "置顶");
        binding.tvHaveRead.setText(bean.getOffline_num() > 0 ? "标为已读" : "标为未读");
        binding.tvDel.setText(R.string.delete);
        ImageLoader.loadUserAvatar(getContext(), binding.rivHeadImg, bean.getAvatarFileName(), bean.getCounterId());
        // Listeners are set again on every bind, and each lambda reads listener only when clicked,
        // so a listener set after binding still gets the clicks.
        binding.clRoot.setOnClickListener(v -> {
            if (listener != null) listener.onItemClick(holder.getLayoutPosition());
        });
        binding.tvTop.setOnClickListener(v -> {
            if (listener != null) listener.onTopClick(holder.getLayoutPosition());
        });
        binding.tvHaveRead.setOnClickListener(v -> {
            if (listener != null) listener.onReadClick(holder.getLayoutPosition());
        });
        binding.tvDel.setOnClickListener(v -> {
            if (listener != null) listener.onDeleteClick(holder.getLayoutPosition());
        });
    }
}

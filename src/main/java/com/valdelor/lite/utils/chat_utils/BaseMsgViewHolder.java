/*
 * Abstract RecyclerView holder shared by chat message rows: it binds the avatar, headwear, send
 * and read status, time and selection checkbox, and builds the long-press menu, while subclasses
 * bind the bubble content through bindView and onBindLongClick. A subclass constructs it with
 * whether the row is the user's own and whether the chat is a group. Callers set the callback with
 * setItemListener and call bind for each position. Overridable hooks such as showTime, showAvatar,
 * showName and shouldRefreshStatus switch parts on or off. User actions leave through the
 * ChatItemListener callback with the adapter position read at tap time. The long-press popup is
 * inflated once per holder and reused: each show rebuilds the entries from createLongClickItems,
 * strips some with removeLongClickItem by message type, sender, role and age, then sizes and
 * places the popup and its arrow around the pressed view.
 */
package com.valdelor.lite.utils.chat_utils;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valdelor.lite.R;
import com.valdelor.lite.adapter.LongClickAdapter;
import com.valdelor.lite.view.chat.GroupChatActivity;
import com.valdelor.module_base.app.BaseApplication;
import com.valdelor.module_base.costom_view.CornersGifView;
import com.valdelor.module_base.model.bean.ChatLongClicheBean;
import com.valdelor.module_base.model.bean.GroupInfo;
import com.valdelor.module_base.model.bean.database_table.GroupBean;
import com.valdelor.module_base.model.bean.database_table.MsgBean;
import com.google.gson.reflect.TypeToken;
import com.google.protobuf.InvalidProtocolBufferException;
import com.protoc.message.Message;

import java.util.ArrayList;
import java.util.List;

import app.net.AppLogger2;
import app.net.TimeHelper;
import app.net.AvatarDefaults;
import app.net.AvatarManager;
import app.net.ChatDatabaseHelper;
import app.net.ChatItemListener;
import app.net.DensityUtil;
import app.net.EmojiCache;
import app.net.GsonHolder;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import app.net.ImageLoader;
import app.net.MsgLongClickListener;
import app.net.StringResourceEncryptor;
import app.net.StringUtils3;
import app.net.TimeUtils;
import app.net.ToastUtils;

public abstract class BaseMsgViewHolder extends RecyclerView.ViewHolder {

    public Context context;
    /**
     * Created on the first long press and reused for every later menu on this holder; popupView,
     * the arrows, recyclerView and longClickAdapter are filled at the same time.
     */
    private PopupWindow popupWindow;
    /**
     * Read by setSelectMode and by the add-emoticon menu action; nothing in this class assigns it,
     * so it must be set before those run.
     */
    public MsgBean msgBean;
    private View popupView;
    /**
     * Menu entries for the current long press; the same list object is kept across shows so the
     * click listener and removeLongClickItem work on the current entries.
     */
    private List<ChatLongClicheBean> chatLongClicheBeans;
    private ImageView upArrow;
    private ImageView downArrow;
    private LongClickAdapter longClickAdapter;
    /**
     * Message of the most recent long press; the forward and withdraw actions read it because the
     * click listener outlives any single press.
     */
    private MsgBean longClickBean;
    /**
     * Withdraw window in milliseconds: 180000 ms is 3 minutes.
     */
    private long withdrawTime = 180000;
    private RecyclerView recyclerView;
    private final CornersGifView ivAvatar;
    private final ImageView headWear;
    public ChatItemListener callback;
    private final ImageView ivSendStatus;
    /**
     * 显示状态（是否是自己发送的消息）
     */
    public boolean isSelf;
    public boolean isGroup;
    private ImageView stobusCation;
    private CheckBox checkBox;
    private ConstraintLayout bg;
    /**
     * Selection cap checked before another box is checked; with 100 already selected, the new
     * check is refused with a toast.
     */
    private static final int MAX_SELECT_COUNT = 100;
    private TextView tvTime;
    private TextView tvNickName;

    /**
     * tvTime and tvNickName are looked up only when the showTime and showName hooks allow it.
     * These hooks run during construction, before subclass fields are initialized, so overrides
     * should return a constant. Resend clicks are wired only for own messages, and the nickname
     * view is made visible only for others' messages in a group.
     */
    public BaseMsgViewHolder(View itemView, boolean isSelf, boolean isGroup) {
        super(itemView);
        this.context = itemView.getContext();
        this.isSelf = isSelf;
        this.isGroup = isGroup;
        ivAvatar = itemView.findViewById(R.id.riv_image);
        headWear = itemView.findViewById(R.id.iv_head_wear);
        ivSendStatus = itemView.findViewById(R.id.iv_send_status);
        checkBox = itemView.findViewById(R.id.checkBox);
        bg = itemView.findViewById(R.id.bg);
        if (showTime()) {
            tvTime = itemView.findViewById(R.id.tv_time);
        }
        if (isSelf) {
            if (ivSendStatus != null) {
                ivSendStatus.setOnClickListener(this::onResendClick);
            }
        }
        if (!isSelf && isGroup && showName()) {
            tvNickName = itemView.findViewById(R.id.tv_nick_name);
            show(tvNickName);
        }
    }

    /**
     * Null-safe; only a VISIBLE view is changed to GONE, so an INVISIBLE view stays INVISIBLE.
     */
    public static void hide(View view) {
        if (view != null) {
            if (view.getVisibility() == View.VISIBLE) {
                view.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Null-safe; only a VISIBLE view becomes INVISIBLE and keeps its layout space; a GONE view
     * stays GONE.
     */
    public static void invisible(View view) {
        if (view != null) {
            if (view.getVisibility() == View.VISIBLE) {
                view.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Null-safe; makes a GONE or INVISIBLE view VISIBLE and leaves a visible one untouched.
     */
    public static void show(View view) {
        if (view != null) {
            if (view.getVisibility() == View.GONE || view.getVisibility() == View.INVISIBLE) {
                view.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Entering select mode shows the checkbox with the message's stored selection. Leaving it
     * clears both the checkbox and the stored selector flag, so the message is not still selected
     * later. Without a checkbox nothing happens; with one, msgBean must be set.
     */
    public void setSelectMode(boolean selectMode) {
        if (checkBox == null) return;
        if (selectMode) {
            checkBox.setVisibility(View.VISIBLE);
            if (msgBean.isSelector()) {
                checkBox.setChecked(true);
            } else {
                checkBox.setChecked(false);
            }
        } else {
            msgBean.setSelector(false);
            checkBox.setChecked(false);
            checkBox.setVisibility(View.GONE);
        }

    }

    /**
     * Only the avatar receives this listener. The wrapper decides at tap time, so switching
     * multi-select on or off needs no rebinding.
     */
    public void setOnContentClickListener(View.OnClickListener clickListener) {
        if (ivAvatar != null) {
            ivAvatar.setOnClickListener(view -> onContentClick(clickListener, view));
        }
    }


    public void setOnContentLongClickListener(View.OnLongClickListener longClickListener) {
        if (ivAvatar != null) {
            ivAvatar.setOnLongClickListener(longClickListener);
        }
    }

    /**
     * Toggles the checkbox by hand for taps on the row background or the avatar. Unchecking is
     * always allowed. Checking asks the callback for the current count through getUnreadPosition
     * and refuses at MAX_SELECT_COUNT or more, returning before onCheckChanged so nothing is
     * reported. Without a callback no limit applies.
     */
    public void onCheckClick() {
        if (checkBox == null || checkBox.getVisibility() != View.VISIBLE) return;

        int position = getAdapterPosition();
        if (checkBox.isChecked()) {
            checkBox.setChecked(false);
        } else {
            if (callback != null) {
                int currentCount = callback.getUnreadPosition();
                if (currentCount >= MAX_SELECT_COUNT) {
                    ToastUtils.showToast(StringResourceEncryptor.getString(BaseApplication.getInstance(), R.string.select_up_to_100_chat_records));
                    return;
                }
            }
            checkBox.setChecked(true);
        }
        // Reports the new state, after any toggle, with the position read at tap time.
        onCheckChanged(position, checkBox.isChecked());
    }

    /**
     * In multi-select mode a tap selects the row instead of running the content action.
     */
    private void onContentClick(View.OnClickListener clickListener, View view) {
        if (callback != null && callback.isMultiSelect()) {
            onCheckClick();
        } else {
            clickListener.onClick(view);
        }
    }


    /**
     * 点击发送失败图标时重发
     *
     * @param view
     */
    private void onResendClick(View view) {
        if (callback != null) {
            if (msgBean == null) return;
            // Only a failed send (status -1, drawn as the error icon) triggers a resend; taps
            // while status 1 shows the spinner are ignored.
            if (msgBean.getSendStatus() == -1) {
                callback.onItemResend(getAdapterPosition());
            }
        }
    }

    /**
     * For own messages, decides whether read-receipt icons are drawn; see handleStatusView.
     */
    public abstract boolean isShowBubble();


    /**
     * The isSelf parameter shadows the field, and bind passes its isGroup argument into it. Own
     * rows (field isSelf) load the current user's stored avatar file and headwear. For other rows
     * with the parameter true, the sender's nickname is shown with an avatar URL keyed by fromUid.
     * With it false, avatarUri is loaded for the current chat, or a default avatar URL for the
     * current chat id when avatarUri is empty.
     */
    private void bindAvatar(boolean isSelf, MsgBean bean, String avatarUri) {
        String uid = StringUtils3.getCurrentUserUid();
        if (this.isSelf) {
            setHeadWearByRole(isSelf, uid);
            ImageLoader.loadUserAvatar(itemView.getContext(), ivAvatar, BaseApplication.getInstance().getUserInfoBean().getUserAvatarFileName(), uid);
        } else {
            setHeadWearByRole(isSelf, bean.getFromUid());
            if (isSelf) {
                if (tvNickName != null) {
                    tvNickName.setText(bean.getFromNickName());
                }
                ImageLoader.loadImage(itemView.getContext(), AvatarDefaults.getInstance().getAvatarUrl(bean.getFromUid()), R.drawable.default_head_icon, R.drawable.default_head_icon, ivAvatar);
            } else {
                if (TextUtils.isEmpty(avatarUri)) {
                    String defaultAvatar = AvatarManager.getInstance().getAvatarUrl(BaseApplication.getInstance().getCurrentChatId(), AvatarDefaults.getInstance().getDefaultAvatar(BaseApplication.getInstance().getCurrentChatId()));
                    ImageLoader.loadImage(itemView.getContext(), defaultAvatar, R.drawable.default_head_icon, R.drawable.default_head_icon, ivAvatar);
                    AppLogger2.logDebug("头像：" + defaultAvatar);
                } else {
                    ImageLoader.loadUserAvatar(itemView.getContext(), ivAvatar, avatarUri, BaseApplication.getInstance().getCurrentChatId());
                    AppLogger2.logDebug("头像：" + AvatarManager.getInstance().getAvatarUrl(BaseApplication.getInstance().getCurrentChatId(), avatarUri));
                }

            }
        }
    }

    /**
     * Headwear comes from GroupChatActivity.imageInfoMap keyed by uid. A missing or empty entry
     * hides it, "2" shows icon_group_king_head and any other value shows icon_group_manger_head.
     * When the isSelf argument (filled from isGroup) is false, the headwear is always hidden.
     */
    private void setHeadWearByRole(boolean isSelf, String uid) {
        if (isSelf) {
            String s = GroupChatActivity.imageInfoMap.get(uid);
            if (TextUtils.isEmpty(s)) {
                hide(headWear);
            } else {
                show(headWear);
            }
            if (!TextUtils.isEmpty(s)) {
                if (s.equals("2")) {
                    headWear.setImageResource(R.drawable.icon_group_king_head);

                } else {
                    headWear.setImageResource(R.drawable.icon_group_manger_head);

                }
            }
        } else {
            hide(headWear);
        }
    }

    /**
     * Reconciles the in-memory status with the database before drawing it, because the row's
     * MsgBean may be stale. Statuses 1 and -1 are reloaded by fp from the current chat. A row
     * still at 1 whose localSendTime is more than 180000 ms old is marked -1 in memory and in the
     * database. Example: sent at 1000, now 200000: 199000 > 180000, so the spinner becomes the
     * error icon.
     */
    private void bindSendStatus(MsgBean messageEntity) {
        Log.i("消息状态", "当前处理" + messageEntity.getSendStatus() + "");
        if (shouldRefreshStatus()) {
            if (messageEntity.getSendStatus() == 1 || messageEntity.getSendStatus() == -1) {
                MsgBean bean = ChatDatabaseHelper.getInstance().getMessageByFp(BaseApplication.getInstance().getCurrentChatId(), messageEntity.getFp());
                if (bean != null) {
                    messageEntity.setSendStatus(bean.getSendStatus());
                }
                if (messageEntity.getSendStatus() == 1 && bean != null) {
                    if (TimeHelper.getCurrentTimeMillis() - bean.getLocalSendTime() > 60 * 3 * 1000) {
                        messageEntity.setSendStatus(-1);
                        ChatDatabaseHelper.getInstance().updateSendStatus(BaseApplication.getInstance().getCurrentChatId(), bean.getFp(), -1);
                    }
                }
            }
            // Status 1 shows an animated spinner, -1 shows the error icon that onResendClick
            // reacts to, and any other status hides the view.
            switch (messageEntity.getSendStatus()) {
                case 1:
                    ivSendStatus.setVisibility(View.VISIBLE);
                    ivSendStatus.setImageResource(R.drawable.common_loading_small1);
                    // The animation runs only if the drawable resource is an AnimationDrawable,
                    // and it has to be started explicitly.
                    if (ivSendStatus.getDrawable() != null && ivSendStatus.getDrawable() instanceof AnimationDrawable) {
                        AnimationDrawable animationDrawable = (AnimationDrawable) ivSendStatus.getDrawable();
                        animationDrawable.start();
                    }
                    break;
                case -1:
                    ivSendStatus.clearAnimation();
                    ivSendStatus.setVisibility(View.VISIBLE);
                    ivSendStatus.setImageResource(R.drawable.send_error_icon);

                    break;
                default:
                    ivSendStatus.clearAnimation();
                    ivSendStatus.setVisibility(View.GONE);
                    break;
            }
        }

    }

    /**
     * For others' messages, the status view is made INVISIBLE and read receipts are skipped. For
     * own messages, isShowBubble() decides.
     */
    private boolean handleStatusView(View view) {
        if (isSelf) {
            return isShowBubble();
        } else {
            View statusView = view.findViewById(R.id.iv_msg_status);
            if (statusView != null) {
                statusView.setVisibility(View.INVISIBLE);
            }
            return false;
        }
    }

    /**
     * Used only for own one-to-one messages (see bind). Status 4 shows a read-over icon and 3 a
     * send-over icon, blue for messageType 5 and white otherwise; other statuses hide the icon.
     */
    private void bindReadStatus(MsgBean messageEntity) {
        if (handleStatusView(itemView)) {
            stobusCation = itemView.findViewById(R.id.iv_msg_status);
            switch (messageEntity.getSendStatus()) {
                case 4:
                    stobusCation.setVisibility(View.VISIBLE);
                    if (messageEntity.getMessageType() != 5) {
                        stobusCation.setImageResource(R.drawable.msg_status_white_read_over);
                    } else {
                        stobusCation.setImageResource(R.drawable.msg_status_blue_read_over);
                    }
                    break;
                case 3:
                    stobusCation.setVisibility(View.VISIBLE);
                    if (messageEntity.getMessageType() != 5) {
                        stobusCation.setImageResource(R.drawable.msg_status_white_send_over);
                    } else {
                        stobusCation.setImageResource(R.drawable.msg_status_blue_send_over);
                    }
                    break;
                default:
                    stobusCation.setVisibility(View.GONE);
                    break;
            }
        }
    }

    /**
     * Subclasses return false to leave the send-status view untouched.
     */
    public boolean shouldRefreshStatus() {
        return true;
    }

    /**
     * Subclass hook for binding message content into its bubble view.
     */
    public abstract void bindView(View bubbleView, MsgBean bean, boolean isGroup);

    public void bindLongClick(View view, MsgBean bean, int itemPosition) {
        // Installed only when isLongClickable allows it; the listener is given this holder, the
        // view, the message and its position.
        if (isLongClickable()) view.setOnLongClickListener(new MsgLongClickListener(this, view, bean, itemPosition));
    }

    public boolean onLongPress(View viewTarget, MsgBean bean, int position, View view) {
        // Always consumes the long press; the last view argument is not used.
        showLongClickMenu(viewTarget, bean, position);
        return true;
    }

    private void removeForwardIfUnsupported(MsgBean bean) {
        // Keeps forward (type 1) only for messageType 0, 1, 5, 6 and 13; any other type loses it.
        if (bean.getMessageType() != 0 && bean.getMessageType() != 1
                && bean.getMessageType() != 6 && bean.getMessageType() != 5
                && bean.getMessageType() != 13) {
            removeLongClickItem(1);
        }
    }

    private void removeEmojiIfCached(MsgBean bean) {
        // Keeps add-emoticon (type 5) only for messageType 1 or 13 whose protobuf content parses
        // and whose name is not yet in EmojiCache.cache. Example: a type 13 sticker whose name is
        // cached loses the item; a type 6 message always loses it.
        if (bean.getMessageType() != 1 && bean.getMessageType() != 13) {
            removeLongClickItem(5);
        } else {
            if (bean.getMessageType() == 1) {
                try {
                    Message.ImageMessage imageMessage = Message.ImageMessage.parseFrom(bean.getContentByte());
                    if (EmojiCache.cache.containsKey(imageMessage.getName())) {
                        removeLongClickItem(5);
                        return;
                    }
                } catch (InvalidProtocolBufferException e) {
                    // A parse failure is logged and the item stays.
                    e.printStackTrace();
                }
            } else if (bean.getMessageType() == 13) {
                try {
                    Message.StickersMessage stickersMessage = Message.StickersMessage.parseFrom(bean.getContentByte());
                    if (EmojiCache.cache.containsKey(stickersMessage.getName())) {
                        removeLongClickItem(5);
                        return;
                    }
                } catch (InvalidProtocolBufferException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    private void copyMessage(int position) {
        if (callback != null) {
            // Menu type 0 lands here; the position is passed to callback.onItemRemoved.
            callback.onItemRemoved(position);
        }
    }

    private void onMultiSelectClick(int position) {
        if (callback != null) {
            // Menu type 2 lands here and passes the position to callback.onLoadData.
            callback.onLoadData(position);
        }
    }

    private void onDeleteClick(int position) {
        if (callback != null) {
            // Menu type 3 lands here and passes the position to callback.onItemUpdated.
            callback.onItemUpdated(position);
        }
    }

    private void onWithdrawClick(int position) {
        if (callback != null) {
            // Menu type 4 lands here and passes the position to callback.onAvatarClick.
            callback.onAvatarClick(position);
        }
    }

    /**
     * Withdraw rules for others' messages. The item is removed when there is no callback, no group
     * info, a one-to-one chat, or a role other than "2" or "1". Role "2" keeps it for any sender.
     * Role "1" keeps it only when the sender is neither in the parsed member list nor the group's
     * g_owner_user_uid.
     */
    private void checkWithdrawPermission(MsgBean bean) {
        if (callback != null) {
            GroupBean groupBean = callback.getGroupInfo();
            if (groupBean == null || !isGroup || (!groupBean.getRole().equals("2") && !groupBean.getRole().equals("1"))) {
                removeLongClickItem(4);
            } else {
                switch (groupBean.getRole()) {
                    case "1":
                        String fromUid = bean.getFromUid();
                        String groupMemberList = groupBean.getGroupMemberList();
                        boolean notManager = true;
                        // If the member JSON is null or empty, fromJson returns null and
                        // no member is matched.
                        List<GroupInfo.GroupMemberListBean> list = GsonHolder.getGson().fromJson(groupMemberList, new TypeToken<List<GroupInfo.GroupMemberListBean>>() {
                        }.getType());
                        for (int i = 0; list != null && i < list.size(); i++) {
                            // User ids are compared as strings, so the numeric id is concatenated
                            // onto an empty string.
                            if (fromUid.equals("" + list.get(i).getUserId())) {
                                notManager = false;
                                break;
                            }
                        }
                        if (groupBean.getG_owner_user_uid().equals(fromUid)) {
                            notManager = false;
                        }
                        // 管理员不能撤回群主或其他管理员的消息
                        if (!notManager) {
                            removeLongClickItem(4);
                        }
                        break;
                }
            }
        } else {
            removeLongClickItem(4);
        }
    }

    /**
     * 是否绑定头像
     *
     * @return boolean
     */
    public boolean showAvatar() {
        // Off by default, so bind skips bindAvatar unless a subclass returns true.
        return false;
    }

    /**
     * Steps run in this order: avatar, own send status, read receipts, time, selection listeners,
     * and finally the subclass long-click hook. Read receipts appear only for own messages outside
     * groups when getShowUserRead() is the string "true". Listeners are set on every bind because
     * the holder is reused for other rows; they read getAdapterPosition at tap time rather than
     * itemPosition.
     */
    public void bind(MsgBean bean, int itemPosition, boolean isGroup, String uri) {


        if (showAvatar()) {
            bindAvatar(isGroup, bean, uri);
        }
        if (isSelf) {
            bindSendStatus(bean);
        }
        if (!isGroup && isSelf && BaseApplication.getInstance().getConfig().getShowUserRead().equals("true")) {
            bindReadStatus(bean);
        }
        if (showTime()) {
            // tvTime was looked up only when showTime() returned true in the constructor, so this
            // relies on the hook returning the same value.
            tvTime.setText(TimeUtils.formatTime(bean.getLocalSendTime()));
        }
        // 设置选择状态

        if (checkBox != null) {
            // The CheckBox toggles itself before this runs, so isChecked is already the new state;
            // a new check past the cap is reverted and not reported.
            checkBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (checkBox.isChecked()) {
                        if (callback != null) {
                            int currentCount = callback.getUnreadPosition();
                            if (currentCount >= MAX_SELECT_COUNT) {
                                ToastUtils.showToast(StringResourceEncryptor.getString(BaseApplication.getInstance(), R.string.select_up_to_100_chat_records));
                                checkBox.setChecked(false);
                                return;
                            }
                        }
                    }
                    onCheckChanged(getAdapterPosition(), checkBox.isChecked()); // 通知回调
                }
            });
        }
        if (bg != null) {
            bg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onCheckClick();
                }
            });
        }
        // Subclasses choose which view gets long-press handling; bindLongClick is available for
        // that.
        onBindLongClick(itemView, bean, itemPosition);

    }

    public abstract void onBindLongClick(View itemView, MsgBean bean, int itemPosition);


    /**
     * Builds, filters, sizes and shows the menu for a long press, and shows nothing in
     * multi-select mode. The list is cleared and refilled instead of replaced, so
     * chatLongClicheBeans stays the object given to longClickAdapter and read by its click
     * listener.
     */
    public boolean showLongClickMenu(View view, MsgBean bean, int position) {
        if (callback != null) {
            if (callback != null && callback.isMultiSelect()) {
                return true; // 多选时不弹出菜单
            }
        }
        longClickBean = bean;
        if (chatLongClicheBeans != null) {
            chatLongClicheBeans.clear();
            chatLongClicheBeans.addAll(createLongClickItems());
        } else {
            chatLongClicheBeans = createLongClickItems();
        }
        // On the first press only, the popup, its grid and its click listener are created; later
        // presses reuse them.
        if (popupWindow == null) {
            popupView = LayoutInflater.from(view.getContext()).inflate(R.layout.chat_msg_list_menu, null);
            upArrow = popupView.findViewById(R.id.up);
            recyclerView = popupView.findViewById(R.id.rcv_long_click);
            downArrow = popupView.findViewById(R.id.down);
            longClickAdapter = new LongClickAdapter(chatLongClicheBeans);
            GridLayoutManager linearLayoutManager = new GridLayoutManager(context, 4);
            recyclerView.setLayoutManager(linearLayoutManager);
            recyclerView.setAdapter(longClickAdapter);
            // This listener is created once. It reads the item type through chatLongClicheBeans,
            // and the message from longClickBean, while itemPos is read fresh each time.
            longClickAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int pos) {
                    int itemPos = getAdapterPosition();
                    // Dispatch uses the entry's type, not its grid position, because removed
                    // entries shift positions.
                    switch (chatLongClicheBeans.get(pos).getType()) {
                        case 0:
                            popupWindow.dismiss();
                            copyMessage(itemPos);
                            break;
                        case 2:
                            popupWindow.dismiss();
                            onMultiSelectClick(itemPos);
                            break;
                        case 3:
                            popupWindow.dismiss();
                            onDeleteClick(itemPos);
                            break;
                        case 4:
                            // Withdraw rules are checked again at tap time because time passes
                            // while the menu is open. A sender without group privilege whose
                            // message is older than 180000 ms, or has status -1 or 1, gets a toast
                            // and the menu stays open.
                            if (isSelf) {
                                GroupBean group = callback.getGroupInfo();
                                if ((group == null || !isGroup || (!group.getRole().equals("2") && !group.getRole().equals("1")))
                                        && (TimeHelper.getCurrentTimeMillis() - longClickBean.getLocalSendTime() > withdrawTime || longClickBean.getSendStatus() == -1 || longClickBean.getSendStatus() == 1)) {
                                    ToastUtils.showToast(StringResourceEncryptor.getString(BaseApplication.getInstance(), R.string.sent_more_than_3_minutes_and_cannot_be_withdrawn));
                                    return;
                                }
                            }
                            popupWindow.dismiss();
                            AppLogger2.logDebug("撤回pos" + itemPos);
                            onWithdrawClick(itemPos);
                            break;
                        case 5:
                            popupWindow.dismiss();
                            if (callback != null) {
                                // Passes the msgBean field rather than longClickBean.
                                callback.onCollectImage(msgBean);
                            }
                            break;
                        case 1:
                            if (popupWindow != null) {
                                popupWindow.dismiss();
                            }
                            if (callback != null) {
                                callback.onForward(longClickBean);
                            }
                            break;
                    }
                }
            });
            popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            popupWindow.setContentView(popupView);
            // Focusable plus outside-touchable lets a tap outside the popup dismiss it.
            popupWindow.setFocusable(true);
            popupWindow.setTouchable(true);
            popupWindow.setOutsideTouchable(true);
        }
        // Filtering starts here on the freshly built list; each remove call drops at most one
        // entry of the given type.
        if (!isSelf) {
            checkWithdrawPermission(bean);
        } else {
            // Expects callback to be set. Without group privilege (role "2" or "1" in a group),
            // own messages can be withdrawn only within 180000 ms and when not in status -1 or 1;
            // with it, only the status check applies. Example: a one-to-one message sent 120000 ms
            // ago with status 3 keeps withdraw.
            GroupBean group = callback.getGroupInfo();
            if (group == null || !isGroup || (!group.getRole().equals("2") && !group.getRole().equals("1"))) {
                if (TimeHelper.getCurrentTimeMillis() - bean.getLocalSendTime() > withdrawTime || bean.getSendStatus() == -1 || bean.getSendStatus() == 1) {
                    removeLongClickItem(4);
                }
            } else {
                if (bean.getSendStatus() == -1 || bean.getSendStatus() == 1) {
                    removeLongClickItem(4);
                }
            }
        }
        // Copy is offered only by MsgTextViewHolder rows.
        if (!(this instanceof MsgTextViewHolder)) {
            removeLongClickItem(0);
        }

        // 过滤不支持的消息 转发
        removeForwardIfUnsupported(bean);
        //过滤不支持的消息 保存传图
        removeEmojiIfCached(bean);

        //过滤
        if (bean.getMsgType() == 17) {
            // A getMsgType() of 17 never offers withdraw, whatever the role or age.
            removeLongClickItem(4);
        }


        if (recyclerView != null) {
            // The grid span equals the entry count up to 4, so 3 entries form one row of 3 and 6
            // entries form rows of 4 and 2.
            GridLayoutManager linearLayoutManager = new GridLayoutManager(context, chatLongClicheBeans.size() < 4 ? chatLongClicheBeans.size() : 4);
            recyclerView.setLayoutManager(linearLayoutManager);
        }
        longClickAdapter.notifyDataSetChanged();
        int[] location = new int[2];
        // The pressed view's window coordinates decide whether the menu fits above it.
        view.getLocationInWindow(location);
        int x = location[0];
        int y = location[1];
        popupWindow.update();
        AppLogger2.logDebug("当前长按：" + getAdapterPosition() + "   " + longClickAdapter.getData().size());
        // More than 4 entries need two grid rows, so the popup is 146 dp high instead of 86 dp.
        // Width is 60 dp per entry plus 10 dp below 4 entries, else 250 dp; for example, 3 entries
        // give 190 dp.
        int popHeight = DensityUtil.dpToPx(chatLongClicheBeans.size() > 4 ? 146f : 86f);
        int width = DensityUtil.dpToPx(chatLongClicheBeans.size() < 4 ? chatLongClicheBeans.size() * 60 + 10 : 250f);
        int yOffset;
        // If the view's top minus 60 dp is no more than popHeight, the popup drops 4 dp below the
        // view and shows the up arrow. Otherwise the negative offset lifts it from the view's
        // bottom by its own height, the view height and a 4 dp gap. Example at one pixel per dp:
        // popHeight 86 and view height 200 give -290, placing the popup 4 above the view.
        if (y - DensityUtil.dpToPx(60f) <= popHeight) {
            yOffset = DensityUtil.dpToPx(4f);
        } else {
            yOffset = -(popHeight + view.getHeight() + DensityUtil.dpToPx(4f));
        }
        int xOffset;
        // Own rows anchor the popup's left edge at view width minus popup width, so this offset
        // puts the arrow's left edge at the view's centre: (w - width) + w/2 - (w - width) = w/2.
        // Other rows anchor at the view's left, so the arrow sits 4 dp left of centre.
        if (isSelf) {
            xOffset = view.getWidth() / 2 - (view.getWidth() - width);
        } else {
            xOffset = view.getWidth() / 2 - DensityUtil.dpToPx(4f);
        }
        if (y - DensityUtil.dpToPx(60f) <= popHeight) {
            upArrow.setVisibility(View.VISIBLE);
            downArrow.setVisibility(View.GONE);
            // The arrow is placed by hand after each layout pass of the popup, since the parent
            // layout would otherwise reset its position.
            popupView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                    upArrow.layout(xOffset, 0, xOffset + upArrow.getWidth(), upArrow.getHeight());

                }
            });

        } else {
            upArrow.setVisibility(View.GONE);
            downArrow.setVisibility(View.VISIBLE);
            popupView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                    // The down arrow sits just under the grid, at the grid's height.
                    downArrow.layout(xOffset, recyclerView.getHeight(), xOffset + downArrow.getWidth(), recyclerView.getHeight() + downArrow.getHeight());

                }
            });
        }
        if (isSelf) {
            // Own rows align the popup's right edge with the view's right edge.
            popupWindow.showAsDropDown(view, view.getWidth() - width, yOffset, 0);
        } else {
            popupWindow.showAsDropDown(view, 0, yOffset, 0);
        }
        return true;
    }

    /**
     * 显示时间
     *
     * @return boolean
     */
    public boolean showTime() {
        // On by default; read both in the constructor and in bind.
        return true;
    }

    /** Whether a group row from someone else shows the sender's nickname. */
    public boolean showName() {
        return true;
    }

    /** Whether a long press opens the message menu. */
    public boolean isLongClickable() {
        return true;
    }

    public void setItemListener(ChatItemListener callback) {
        // Until this is set, every callback action is skipped, and the own-message branch of
        // showLongClickMenu needs it.
        this.callback = callback;
    }

    private void onCheckChanged(int position, boolean isChecked) {
        if (callback != null) {
            // Selection changes are reported through callback.onReadState with the row position.
            callback.onReadState(position, isChecked);
        }
    }

    /**
     * Six entries in display order: copy, forward, multi-select, add-emoticon, delete, withdraw.
     * Their types 0, 1, 2, 5, 3, 4 are what the click switch and removeLongClickItem match, so
     * display order and type numbers differ. Names are resolved with context on each call.
     */
    public List<ChatLongClicheBean> createLongClickItems() {
        ArrayList<ChatLongClicheBean> items = new ArrayList<>();
        // 基础功能
        ChatLongClicheBean copy = new ChatLongClicheBean();
        copy.setName(StringResourceEncryptor.getString(context, R.string.copy));
        copy.setResID(R.drawable.popu_copy);
        copy.setType(0);
        items.add(copy);
        //转发
        ChatLongClicheBean forward = new ChatLongClicheBean();
        forward.setName(StringResourceEncryptor.getString(context, R.string.forward));
        forward.setResID(R.drawable.popu_forward);
        forward.setType(1);
        items.add(forward);

        // 多选
        ChatLongClicheBean multiSelect = new ChatLongClicheBean();
        multiSelect.setName(StringResourceEncryptor.getString(context, R.string.multiple_choice));
        multiSelect.setResID(R.drawable.popu_multiple_choice);
        multiSelect.setType(2);
        items.add(multiSelect);

        // 添加表情
        ChatLongClicheBean add_emo = new ChatLongClicheBean();
        add_emo.setName(StringResourceEncryptor.getString(context, R.string.add_emoticons));
        add_emo.setResID(R.drawable.popu_emoji);
        add_emo.setType(5);
        items.add(add_emo);


        // 删除
        ChatLongClicheBean delete = new ChatLongClicheBean();
        delete.setName(StringResourceEncryptor.getString(context, R.string.delete));
        delete.setResID(R.drawable.popu_delete);
        delete.setType(3);
        items.add(delete);
        // 撤回
        ChatLongClicheBean withdraw = new ChatLongClicheBean();
        withdraw.setName(StringResourceEncryptor.getString(context, R.string.withdraw));
        withdraw.setResID(R.drawable.popu_withdraw);
        withdraw.setType(4);
        items.add(withdraw);
        return items;
    }


    /**
     * Removes the first entry with that type and returns at once; returning right after remove
     * also keeps the for-each loop from iterating a modified list. When no entry matches, the list
     * is unchanged and longClickAdapter is notified.
     */
    public void removeLongClickItem(int type) {
        if (chatLongClicheBeans != null) {
            for (ChatLongClicheBean bean : chatLongClicheBeans) {
                if (type == bean.getType()) {
                    chatLongClicheBeans.remove(bean);
                    return;
                }
            }
            longClickAdapter.notifyDataSetChanged();
        }
    }

    public void notifyPlay(int position) {
        if (callback != null) {
            // Forwards the position to callback.onItemChanged.
            callback.onItemChanged(position);
        }
    }
}

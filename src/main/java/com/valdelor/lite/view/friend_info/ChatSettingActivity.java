/*
 * Chat settings screen for one friend, built from the FriendBean passed in the "friend" extra.
 * initViews fills in the avatar, name and switches, gives the friend to ChatSettingPresenter and
 * asks it for the expire time. Taps on pin, do-not-disturb, clear history, two-way delete and burn
 * time are passed to the presenter. Its answers come back through the ChatSettingView callbacks
 * here, which update the views, the local message store and EventBus. The burn time chosen on the
 * picker screen (request 101) is held in pendingBurnTime and shown only after onBurnTimeUpdated.
 */
package com.valdelor.lite.view.friend_info;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valdelor.lite.R;
import com.valdelor.lite.databinding.ActivityChatSettingBinding;
import com.valdelor.lite.model.bean.TwoWayDeleteBean;
import com.valdelor.lite.model.bus_event.ClearAllMsgEvent;
import com.valdelor.lite.model.bus_event.DeleteFriendEvent;
import com.valdelor.lite.presenter.ChatSettingPresenter;
import com.valdelor.lite.shell.ShellBurnAfterReadingTimeA;
import com.valdelor.lite.shell.ShellChatSearchA;
import com.valdelor.lite.shell.ShellCreateGroupA;
import com.valdelor.lite.shell.ShellFriendDetailA;
import com.valdelor.module_base.app.BaseApplication;
import com.valdelor.module_base.base_presenter.BasePresenter;
import com.valdelor.module_base.model.bean.database_table.FriendBean;

import java.util.ArrayList;

import app.net.AppLogger2;
import app.net.ActionSheetDialog;
import app.net.ChatSettingView;
import app.net.ChatUtils;
import app.net.ConfirmDialog;
import app.net.DialogFactory;
import org.greenrobot.eventbus.EventBus;
import app.net.ExpireTimeFormatter;
import app.net.ImageLoader;
import app.net.NicknameFormatter;
import app.net.NoPromptSwitchListener;
import app.net.OptionsPopup;
import app.net.StringUtils3;
import app.net.ToastUtils;
import app.net.TopSwitchListener;
import app.net.MessageStore;

public class ChatSettingActivity extends FriendRelatedBaseActivity<ChatSettingPresenter, ActivityChatSettingBinding>
        implements ChatSettingView {
    /**
     * Set in initViews; the callbacks and click handlers read it, so they depend on initViews
     * having found a non-null friend.
     */
    public FriendBean friend;

    @Override
    public void onGroupNameUpdated(String name) {
        super.onGroupNameUpdated(name);
    }

    @Override
    public void onGroupNoticeUpdated(String notice) {
        super.onGroupNoticeUpdated(notice);
    }

    @Override
    public void onGroupMemberUpdated(String nameCard) {
        super.onGroupMemberUpdated(nameCard);
        // The new name card is stored as the friend's remark and the name is rebuilt, so
        // NicknameFormatter can show the new remark.
        friend.setRemarks(nameCard);
        binding.tvNickname.setText(NicknameFormatter.getDisplayName(friend));
    }

    @Override
    public void onFriendDeleted(DeleteFriendEvent event) {
        // The toast is shown only when someone else removed the friendship; the screen closes
        // either way.
        if (!event.isSelf()){
            ToastUtils.showToast(getFormattedString(R.string.they_have_deleted_you));
        }
        finish();
    }

    @Override
    public void showTopChat(boolean isTopEd) {
        binding.chatTop.setChecked(isTopEd);
    }

    /**
     * Only forwards to the presenter; the switch itself is set in showTopChat.
     */
    public void onImportPressed(Object v) {
        presenter.toggleTop();
    }

    @Override
    public void onChatRecordsCleared() {
        // Local messages for this friend are cleared first, then ClearAllMsgEvent carrying the
        // same uid is posted to EventBus subscribers.
        ChatUtils.getInstance().clearMessages(friend.getUser_uid());
        EventBus.getDefault().post(new ClearAllMsgEvent(friend.getUser_uid()));
        ToastUtils.showToast(getFormattedString(R.string.cleared));
    }

    public void onPublicPressed(Object v) {
        presenter.toggleNoPrompt();
    }

    @Override
    public void showNoPrompt(boolean isNoPromptEd) {
        binding.chatShielding.setChecked(isNoPromptEd);
    }

    @Override
    public int getCenterTitleRes() {
        return R.string.chat_settings;
    }

    @NonNull
    @Override
    public ChatSettingPresenter createPresenter() {
        return new ChatSettingPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_chat_setting;
    }

    @Override
    public void initListeners() {
        bindClick(binding.chatTop, new TopSwitchListener(this));
        bindClick(binding.findChat, v -> {
            Intent intent = new Intent(ChatSettingActivity.this,
                    ShellChatSearchA.class);
            intent.putExtra("id", friend.getUser_uid());
            intent.putExtra("isGroup", false);
            startActivity(intent);
        });
        bindClick(binding.clearChat, v -> {
            // The popup holds a single entry, so position 0 is the only clear action and is tinted
            // with color_FF5A50.
            ArrayList<String> items = new ArrayList<>();
            items.add(getFormattedString(R.string.Clear_chat_records));
            final OptionsPopup pop = new OptionsPopup(ChatSettingActivity.this, items,
                    true, new OptionsPopup.ItemBinder() {
                @Override
                public void bindItem(TextView item, int position) {
                    if (position == 0) {
                        item.setTextColor(getResources().getColor(R.color.color_FF5A50));
                    }
                }
            });
            pop.setOnOptionClickListener(new OptionsPopup.OnOptionClickListener() {
                @Override
                public void onOptionClick(OptionsPopup pop, View anchor, int position) {
                    // The static helper returns BasePresenter, so it is cast back to reach
                    // deleteFriendChat.
                    if (position == 0) {
                        ((ChatSettingPresenter) presenterForClear(ChatSettingActivity.this)).deleteFriendChat();
                    }
                    // Dismissed for every position, not only after a clear.
                    pop.dismiss();
                }
            });
            pop.show();
        });
        bindClick(binding.head, v -> {

            Intent intent = new Intent(ChatSettingActivity.this,
                    ShellFriendDetailA.class);
            intent.putExtra("uid", friend.getUser_uid());
            startActivity(intent);
        });
        bindClick(binding.chatShielding, new NoPromptSwitchListener(ChatSettingActivity.this));
        bindClick(binding.createGroup, v -> {

            Intent intent = new Intent(ChatSettingActivity.this,
                    ShellCreateGroupA.class);
            intent.putExtra("friendbean", friend);
            startActivity(intent);

        });

        // burn after reading
        bindClick(binding.llBurnAfterReading, o -> {
            Intent intent = new Intent(ChatSettingActivity.this, ShellBurnAfterReadingTimeA.class);
            // Sends the last shown burnTime so the picker can check-mark it; this is 0 until
            // showBurnTime has run.
            intent.putExtra("time", burnTime);
            // Request code 101 must match the case in onActivityResult.
            startActivityForResult(intent, 101);
        });
        // two-way deletion
        bindClick(binding.llClearAll, o -> {

            final ConfirmDialog.ConfirmDialogBuilder builder = DialogFactory.createConfirmBuilder(ChatSettingActivity.this,
                    getFormattedString(R.string.message_two_way_deletion),
                    getFormattedString(R.string.clear_all_msg_dialog_content),
                    getFormattedString(R.string.determine));
            final ActionSheetDialog dialog = new ActionSheetDialog(ChatSettingActivity.this, builder);
            dialog.setOnDialogListener(new ConfirmDialog.ConfirmDialogListener(){

                @Override
                public void onCancel() {
                    dialog.dismiss();
                }

                @Override
                public void onConfirm() {
                    dialog.dismiss();

                    // The two-way deletion is requested for the signed-in user.
                    String uid = StringUtils3.getCurrentUserUid();
                    ((ChatSettingPresenter) presenterFrom(ChatSettingActivity.this))
                            .twoWayDelete(uid, 0, friend.getUser_uid());
                }
            });
            dialog.show();
        });
    }

    /**
     * Both helpers return the same presenter field typed as BasePresenter, and callers cast it to
     * ChatSettingPresenter.
     */
    public static BasePresenter presenterForClear(ChatSettingActivity activity) {
        return activity.presenter;
    }
    public static BasePresenter presenterFrom(ChatSettingActivity activity) {
        return activity.presenter;
    }

    /**
     * The burn time now shown; a new pick is compared with it so that an unchanged value sends no
     * request.
     */
    private long burnTime;
    @Override
    public void showBurnTime(long burnTime) {
        this.burnTime = burnTime;
        // The stored seconds are mapped to the formatter option whose text labels the row.
        ExpireTimeFormatter.Option option = ExpireTimeFormatter.getInstance().optionForTime(this.burnTime);
        binding.tvBurnAfterReadingTime.setText(option.text);
    }

    /**
     * Holds a picked time until the presenter reports success, so a failed update leaves the shown
     * time unchanged.
     */
    private long pendingBurnTime;
    @Override
    public void onActivityResult(@Nullable int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode){
            case 101:
                // Any result other than RESULT_OK, such as backing out of the picker, is ignored.
                if (resultCode == RESULT_OK) {
                    int type = data.getIntExtra("type", 0);
                    pendingBurnTime = data.getLongExtra("time", 0);
                    // E.g. shown 30 and picked 30 sends nothing; picked 60 calls
                    // setExpireTime(type, 60).
                    if (this.burnTime != pendingBurnTime){
                        presenter.setExpireTime(type, pendingBurnTime);
                    }
                }
                break;
        }
    }

    @Override
    public void showEmptyError() {
        ToastUtils.showToast(getFormattedString(R.string.empty_error));
    }

    @Override
    public void onBurnTimeUpdated() {
        // Shows the pending value; showBurnTime also makes it the new burnTime for later
        // comparisons.
        showBurnTime(pendingBurnTime);
    }

    @Override
    public void onTwoWayDeleted(TwoWayDeleteBean bean) {
        // The store is updated before the toast and the event, so EventBus subscribers see
        // messages that have already been deleted.
        MessageStore.applyTwoWayDelete(friend.getUser_uid(), bean);
        ToastUtils.showToast(getFormattedString(R.string.successful_two_way_deletion));
        EventBus.getDefault().post(new ClearAllMsgEvent(friend.getUser_uid()));
    }

    @Override
    public void initViews() {
        super.initViews();
        // When the extras hold no friend, the screen toasts and closes, and the early return keeps
        // the code below from using a null friend.
        friend = (FriendBean) getIntent().getExtras().getSerializable("friend");
        if (friend == null) {
            ToastUtils.showToast(getFormattedString(R.string.Information_is_empty));
            finish();
            return;
        }

        binding.textView9.setText(getFormattedString(R.string.Find_chat_content));
        binding.tvSetTop.setText(getFormattedString(R.string.Chat_set_top));
        binding.tvFree.setText(getFormattedString(R.string.Message_free));
        binding.tvTwoWayDeletion.setText(getFormattedString(R.string.message_two_way_deletion));
        binding.clearChat.setText(getFormattedString(R.string.Clear_chat_records));
        binding.tvBurnAfter.setText(getFormattedString(R.string.burn_after_reading));

        ImageLoader.loadUserAvatar(this, binding.head, friend.getUserAvatarFileName(), friend.getUser_uid());
        binding.tvNickname.setText(NicknameFormatter.getDisplayName(friend));

        // The presenter must have the friend before getExpireTime is called.
        presenter.setFriend(friend);
        presenter.getExpireTime();

        // Only the exact string "1" marks the chat as pinned; any other value leaves the switch
        // off.
        if (friend.getMsg_top().equals("1")) {
            binding.chatTop.setChecked(true);
        } else {
            binding.chatTop.setChecked(false);
        }

        AppLogger2.logDebug("ChatSettingActivity"+
                "\u514d\u6253\u6270\uff1a" + friend.getMsg_no_promt());
        // Same rule for do-not-disturb: only "1" turns the switch on.
        if (friend.getMsg_no_promt().equals("1")) {
            binding.chatShielding.setChecked(true);
        }
        else{
            binding.chatShielding.setChecked(false);
        }

        // The two-way deletion row shows only when the config value is exactly "true"; any other
        // value hides it with GONE.
        if (BaseApplication.getInstance().getConfig().getMessageBilateralDel().equals("true")) {
            binding.llClearAll.setVisibility(View.VISIBLE);
        }else{
            binding.llClearAll.setVisibility(View.GONE);
        }
    }
}

/*
 * Asks to confirm deleting a friend. setUser must be called before initView runs, because initView
 * reads the user to build the prompt. Tapping delete calls the server, and only on success does it
 * remove the local friend record, dismiss the dialog and post a DeleteFriendEvent for this user's
 * own deletion. Whose friendship ended travels as the sender of a bare message bean.
 */
package app.net;

import android.app.Activity;

import com.valdelor.lite.R;
import com.valdelor.lite.databinding.DialogDeleteFriendBinding;
import com.valdelor.lite.model.bus_event.DeleteFriendEvent;
import com.valdelor.module_base.model.bean.database_table.MsgBean;
import com.valdelor.module_base.model.bean.database_table.UserInfoBean;
import com.valdelor.module_base.net_utils.BaseNetCallback;
import com.valdelor.module_base.net_utils.NewBaseData;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import java.util.HashMap;

/**
 * Asks whether to delete the friend; on "delete" the server ends the friendship, the friend row
 * goes from the device and the friend screens hear of it (DeleteFriendEvent, from the friend).
 */
public class FriendProfileDialog extends BaseBindingDialog<DialogDeleteFriendBinding> {
    private UserInfoBean user;

    public FriendProfileDialog(Activity activity) {
        super(activity);
    }

    public void setUser(UserInfoBean user) {
        this.user = user;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_delete_friend;
    }

    @Override
    public void initView() {
        // The prompt fills the delete_friend_tip format with the name
        // NicknameFormatter.getDisplayName picks from the uid and nickname.
        binding.tvContent.setText(String.format(getContext().getString(R.string.delete_friend_tip), NicknameFormatter.getDisplayName(user.getUser_uid(), user.getNickname())));
        binding.tvDelete.setText(R.string.delete);
        binding.tvCancel.setText(R.string.cancel);
        binding.tvCancel.setOnClickListener(v -> dismiss());
        binding.tvDelete.setOnClickListener(v -> deleteFriend());
    }

    private void deleteFriend() {
        HashMap<String, Object> map = new HashMap<>();
        // The request names both the friend and the signed-in user.
        map.put("friendUserUid", user.getUser_uid());
        map.put("userUid", StringUtils3.getCurrentUserUid());
        ApiClient.getInstance().deleteFriend(map).subscribe(new BaseNetCallback<JSONObject>() {
            @Override
            public void onSuccess(NewBaseData<JSONObject> data) {
                NicknameFormatter.deleteFriend(user.getUser_uid(), StringUtils3.getCurrentUserUid());
                // A bare MsgBean whose only set field is the friend's uid as sender, so the event
                // identifies the friend.
                MsgBean msgBean = new MsgBean(0);
                msgBean.setFromUid(user.getUser_uid());
                DeleteFriendEvent event = new DeleteFriendEvent();
                event.setMsgBean(msgBean);
                // Marks the event as this user's own deletion.
                event.setSelf(true);
                // Dismissed before posting, so the dialog is gone when subscribers react.
                dismiss();
                EventBus.getDefault().post(event);
            }
        });
    }
}

/*
 * Group-management bus event that adds one payload to the message type kept by GroupMangerEvent.
 * The constructor overload picks the payload: a rename content, a general MsgDataContent, a group
 * status message or a name-group message. The static handlerGroupManageEvent reacts to three type
 * codes for a given activity. If that activity is in front and not destroyed, it shows a confirm
 * dialog with a fixed title and a message for that case; otherwise it finishes the activity. Every
 * other type code reaches default and does nothing.
 */
package com.valdelor.lite.model.bus_event;

import android.app.Activity;

import com.valdelor.lite.R;
import com.valdelor.lite.view.group_manager.GroupRelatedBaseActivity;
import com.valdelor.module_base.model.bean.MsgDataContent;
import com.valdelor.module_base.model.bean.MsgDataGroupChangeNameContent;
import com.protoc.message.Message;

import com.blankj.utilcode.util.ActivityUtils;
import app.net.StringResourceEncryptor;

public class ExtendGroupManageEvent extends GroupMangerEvent {

    private MsgDataGroupChangeNameContent mMsgDataGroupChangeNameContent;
    private MsgDataContent mMsgDataContent;
    private Message.GroupStatusMessage mGroupLockBody;

    private Message.NameGroupMessage groupNameChangeBody;

    /**
     * False unless setArg_bool is called; no constructor sets it.
     */
    private boolean arg_bool = false;

    public ExtendGroupManageEvent(int messageType) {
        super(messageType);
    }

    public ExtendGroupManageEvent(int messageType, MsgDataGroupChangeNameContent msgDataGroupChangeNameContent) {
        super(messageType);
        this.mMsgDataGroupChangeNameContent = msgDataGroupChangeNameContent;
    }

    public ExtendGroupManageEvent(int messageType, Message.GroupStatusMessage groupLockBody) {
        super(messageType);
        this.mGroupLockBody = groupLockBody;
    }

    public Message.NameGroupMessage getGroupNameChangeBody() {
        return groupNameChangeBody;
    }

    public void setGroupNameChangeBody(Message.NameGroupMessage groupNameChangeBody) {
        this.groupNameChangeBody = groupNameChangeBody;
    }

    /**
     * Java chooses among these overloads by the static type of the second argument, so a bare null
     * literal there would not compile as ambiguous.
     */
    public ExtendGroupManageEvent(int messageType, Message.NameGroupMessage groupNameChangeBody) {
        super(messageType);
        this.groupNameChangeBody = groupNameChangeBody;

    }

    public ExtendGroupManageEvent(int messageType, MsgDataContent msgDataContent) {
        super(messageType);
        this.mMsgDataContent = msgDataContent;
    }

    public Message.GroupStatusMessage getGroupLockBody() {
        return mGroupLockBody;
    }

    public void setGroupLockBody(Message.GroupStatusMessage groupLockBody) {
        this.mGroupLockBody = groupLockBody;
    }

    public boolean isArg_bool() {
        return arg_bool;
    }

    public void setArg_bool(boolean arg_bool) {
        this.arg_bool = arg_bool;
    }

    public static void handlerGroupManageEvent(Activity activity, ExtendGroupManageEvent event) {

        switch (event.getMessageType()) {
            //解散群聊
            case GroupMangerEvent.GROUP_DISMISSED_EVENT: {
                // A dialog needs a live activity in front, so it is shown only then; a background
                // or destroyed activity is finished instead.
                if (ActivityUtils.getTopActivity().equals(activity) && !activity.isDestroyed()) {

                    // Both title and message are fetched through
                    // StringResourceEncryptor.getString, with the activity as the context.
                    GroupRelatedBaseActivity.showConfirmDialog(activity, StringResourceEncryptor.getString(activity,R.string.point), StringResourceEncryptor.getString(activity,R.string.The_group_has_disbanded_the_group));

                } else {
                    activity.finish();
                }
            }
            break;
            //被踢出群聊
            case GroupMangerEvent.GROUP_KICOUT_EVENT: {
                // Same front-and-alive check as the dismissed case, showing the removed-from-group
                // message.
                if (ActivityUtils.getTopActivity().equals(activity) && !activity.isDestroyed()) {
                    GroupRelatedBaseActivity.showConfirmDialog(activity, StringResourceEncryptor.getString(activity, R.string.point), StringResourceEncryptor.getString(activity,R.string.You_have_been_removed_from_the_group_chat));
                } else {
                    activity.finish();
                }

            }
            break;
            //退出群聊
            case GroupMangerEvent.GROUP_ME_KICOUT_EVENT: {
                // Same check again for GROUP_ME_KICOUT_EVENT, with its own message string.
                if (ActivityUtils.getTopActivity().equals(activity) && !activity.isDestroyed()) {
                    GroupRelatedBaseActivity.showConfirmDialog(activity, StringResourceEncryptor.getString(activity,R.string.point), StringResourceEncryptor.getString(activity,R.string.You_have_been_out_from_the_group_chat));
                } else {
                    activity.finish();
                }
            }
            break;
            // Any other code, including the settings codes from GroupMangerEvent, is ignored here.
            default:
                break;
        }
    }
}

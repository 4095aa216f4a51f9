/*
 * Turns a received group shake into a ShockRemindBean built from the message's JSON content and
 * its sender, then shows it one of two ways: posted as a GROUP_SHOCK event when anything
 * subscribes to ShockRemindEventBus, otherwise by starting the reminder activity with the bean.
 */
package app.net;

import android.content.Intent;

import com.valdelor.lite.model.bean.ShockRemindBean;
import com.valdelor.lite.model.bus_event.ShockRemindEventBus;
import com.valdelor.module_base.app.BaseApplication;
import com.valdelor.module_base.model.bean.database_table.MsgBean;
import com.valdelor.module_base.model.bean.msg_content.ShockMsgContent;

import org.greenrobot.eventbus.EventBus;
import com.valdelor.lite.view.ShockRemindActivity;

/**
 * A group shake another member sent: the shake reminder opens for it, or, when one is already on
 * screen, it takes the new shake.
 */
public class GroupShockReminder {

    public static void remind(MsgBean msg, String groupId) {
        // Group name, bubble text and sender name come from the JSON content, while the sender's
        // uid and avatar come from the message itself.
        ShockMsgContent content = GsonHolder.getGson().fromJson(msg.getContent(), ShockMsgContent.class);
        ShockRemindBean bean = new ShockRemindBean();
        bean.setGid(groupId);
        bean.setGroupName(content.getGroup_name());
        bean.setRemark(content.getBubble_message());
        bean.setUserId(msg.getFromUid());
        bean.setUserName(content.getOwner_name());
        bean.setUserHead(msg.getHeadName());
        if (EventBus.getDefault().hasSubscriberForEvent(ShockRemindEventBus.class)) {
            ShockRemindEventBus event = new ShockRemindEventBus(ShockRemindEventBus.GROUP_SHOCK);
            event.setShockRemindBean(bean);
            EventBus.getDefault().post(event);
            // Returning here keeps a second reminder screen from opening over the one already
            // listening.
            return;
        }
        Intent intent = new Intent(BaseApplication.getInstance(), ShockRemindActivity.class);
        intent.putExtra("data", bean);
        // The activity is started from the application context, which has no activity task, so
        // Android requires NEW_TASK.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        BaseApplication.getInstance().startActivity(intent);
    }
}

/*
 * Broadcasts a changed group setting on the default EventBus so every subscribed group screen can
 * update; nothing is stored here, so persisting the value (GroupStore) stays with the caller.
 */
package app.net;

import com.valdelor.lite.model.bus_event.GroupMangerEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * Tells the open group screens (chat, info) that a group setting changed: the key is the
 * GroupMangerEvent type (1 mute all, 2 private chat, 3 join verification, 15 group type, 16 member
 * display), the value its new state.
 */
public class GroupSettingSyncer {

    public static void syncSetting(int messageType, String value) {
        GroupMangerEvent event = new GroupMangerEvent(messageType);
        event.setValue(value);
        EventBus.getDefault().post(event);
    }
}

/*
 * Base for the friend screens: it registers on the default EventBus in initViews and unregisters
 * in release, turns DeleteFriendEvent into the onFriendDeleted hook, and gives empty bodies for
 * the group callbacks that FriendGroupRelatedActivity declares. Group sync events are dispatched
 * to those callbacks only for the chat currently open.
 */
package com.valdelor.lite.view.friend_info;

import androidx.databinding.ViewDataBinding;

import com.valdelor.lite.app.LiteApplication;
import com.valdelor.lite.model.bus_event.DeleteFriendEvent;
import com.valdelor.lite.model.bus_event.GroupVerificationChangeEvent;
import com.valdelor.lite.model.bus_event.SynchronizationGroupEvent;
import com.valdelor.lite.view.FriendGroupRelatedActivity;
import com.valdelor.module_base.base_presenter.BasePresenter;
import com.protoc.message.Message;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.EventBus;

public abstract class FriendRelatedBaseActivity<P extends BasePresenter, B extends ViewDataBinding> extends FriendGroupRelatedActivity<P, B> {
    @Override
    public void initViews() {
        // Subclasses must call super.initViews to get any events, and release must run to drop the
        // registration.
        EventBus.getDefault().register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(DeleteFriendEvent deleteFriendEvent) {
        onFriendDeleted(deleteFriendEvent);
    }

    @Override
    public void release() {
        super.release();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Empty by default; subclasses override it to react when a friendship is removed.
     */
    public void onFriendDeleted(DeleteFriendEvent deleteFriendEvent) {

    }

    @Override
    public void onGroupNameUpdated(String name) {

    }

    @Override
    public void onGroupNoticeUpdated(String notice) {

    }

    @Override
    public void onGroupMemberUpdated(String notice) {

    }

    @Override
    public void onGroupStatusMessage(Message.GroupStatusMessage groupStatusMessage) {

    }

    @Override
    public void onGroupVerificationChanged(GroupVerificationChangeEvent event) {

    }

    /**
     * 按通知类型分发当前会话的群组同步通知
     * @param synchronizationGroupEvent
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void synchronizationGroupEvent(SynchronizationGroupEvent synchronizationGroupEvent) {
        //判断群id
        if (!LiteApplication.getInstance().getCurrentChatId().equals(synchronizationGroupEvent.getId())) {
            return;
        }
        // Events for any other chat id were dropped above. Type 0 carries a new group name, 1 a
        // notice, 3 a member change; type 2 and all others are ignored.
        switch (synchronizationGroupEvent.getType()) {
            case 0:
                onGroupNameUpdated(synchronizationGroupEvent.getContent());
                break;
            case 1:
                onGroupNoticeUpdated(synchronizationGroupEvent.getContent());
                break;
            case 3:
                onGroupMemberUpdated(synchronizationGroupEvent.getContent());
                break;
            default:
                break;
        }
    }

}

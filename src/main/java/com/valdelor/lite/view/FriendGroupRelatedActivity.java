/*
 * Base activity that turns two EventBus events into overridable hooks, delivered on the main
 * thread and only while the instance is registered with EventBus. Group verification events pass
 * straight to one hook. Group sync events are filtered to the open chat and dispatched by type
 * code to four hooks.
 */
package com.valdelor.lite.view;

import androidx.databinding.ViewDataBinding;

import com.valdelor.lite.app.LiteApplication;
import com.valdelor.lite.model.bus_event.GroupVerificationChangeEvent;
import com.valdelor.lite.model.bus_event.SynchronizationGroupEvent;
import com.valdelor.module_base.base_presenter.BasePresenter;
import com.valdelor.module_base.base_view.BaseActivity;
import com.protoc.message.Message;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class FriendGroupRelatedActivity<P extends BasePresenter, B extends ViewDataBinding> extends
        BaseActivity<P, B> {

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void GroupVerificationEvent(GroupVerificationChangeEvent event) {
        if (event != null) {
            onGroupVerificationChanged(event);
        }
    }

    /**
     * Empty by default; subclasses override only the hooks they need.
     */
    public void onGroupVerificationChanged(GroupVerificationChangeEvent event) {
    }

    /**
     * The current chat id must be non-null, because equals is called on it before the event id is
     * checked.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void synchronizationGroupEvent(SynchronizationGroupEvent event) {
        // Only react to events for the chat that is currently open
        if (!LiteApplication.getInstance().getCurrentChatId().equals(event.getId()))
            return;
        // Type codes 0 to 3 select the name, notice, avatar and member hooks; any other code is
        // ignored.
        switch (event.getType()) {
            case 0:
                onGroupNameUpdated(event.getContent());
                break;
            case 1:
                onGroupNoticeUpdated(event.getContent());
                break;
            case 2:
                onGroupAvatarUpdated(event.getContent());
                break;
            case 3:
                onGroupMemberUpdated(event.getContent());
                break;
        }
    }

    public void onGroupNameUpdated(String content) {
    }

    public void onGroupNoticeUpdated(String content) {
    }

    public void onGroupAvatarUpdated(String content) {
    }

    public void onGroupMemberUpdated(String content) {
    }

    /**
     * Unlike the empty hooks, the default reaction to a group status message closes the screen.
     */
    public void onGroupStatusMessage(Message.GroupStatusMessage message) {
        finish();
    }
}

/*
 * Base for group screens that registers the activity with EventBus in initViews and unregisters it
 * in release, so subclasses must call super.initViews() to receive events. ExtendGroupManageEvent
 * messages are routed by type to a name-change hook, the group-status handler or a shared static
 * handler, and KingChangeEvent is forwarded to the abstract onKingChanged. A static helper shows a
 * confirm dialog that cannot be cancelled and that finishes the given activity.
 */
package com.valdelor.lite.view.group_manager;

import android.app.Activity;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.valdelor.lite.R;
import com.valdelor.lite.model.bus_event.ExtendGroupManageEvent;
import com.valdelor.lite.model.bus_event.KingChangeEvent;
import com.valdelor.lite.view.FriendGroupRelatedActivity;
import com.valdelor.module_base.base_presenter.BasePresenter;
import com.protoc.message.Message;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.net.ConfirmDialog4;
import app.net.DialogFactory;
import app.net.StringResourceEncryptor;
import org.greenrobot.eventbus.EventBus;

public abstract class GroupRelatedBaseActivity<P extends BasePresenter, B extends ViewDataBinding> extends FriendGroupRelatedActivity<P, B> {

    @Override
    public void initViews() {
        // Does not call super.initViews(). The EventBus registration made here is undone in release().
        EventBus.getDefault().register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void groupEvent(ExtendGroupManageEvent event) {
        // Type 11 goes to onGroupNameChanged, 13 to onGroupStatusMessage, and every other type to
        // ExtendGroupManageEvent.handlerGroupManageEvent with this activity.
        if (event == null) return;
        if (event.getMessageType() == 11) {
            onGroupNameChanged(event.getGroupNameChangeBody());
        } else if (event.getMessageType() == 13) {
            onGroupStatusMessage(event.getGroupLockBody());
        } else {
            ExtendGroupManageEvent.handlerGroupManageEvent(this, event);
        }
    }

    /**
     * Empty by default; subclasses override it to react to a group rename.
     */
    public void onGroupNameChanged(Message.NameGroupMessage body) {}

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void kingChangeEvent(KingChangeEvent event) {
        if (event == null) return;
        onKingChanged(event);
    }

    @Override
    public void onGroupStatusMessage(Message.GroupStatusMessage body) {
        super.onGroupStatusMessage(body);
    }

    public abstract void onKingChanged(KingChangeEvent event);

    @Override
    public void release() {
        super.release();
        // Unregistering balances the register call in initViews; EventBus throws if the same
        // object is registered twice, so initViews must not run again before release.
        EventBus.getDefault().unregister(this);
    }

    public static void showConfirmDialog(Activity activity, String title, String content) {
        ConfirmDialog4 dialog = new ConfirmDialog4(activity, DialogFactory.createMessageView(activity, StringResourceEncryptor.getString(activity, R.string.i_know), title, content));
        // Back presses and outside taps cannot dismiss the dialog; confirm dismisses it and
        // finishes the activity, while the cancel callback does nothing.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnButtonClickListener(new ConfirmDialog4.DialogButtonListener() {
            @Override
            public void onConfirm(View view) {
                dialog.dismiss();
                activity.finish();
            }

            @Override
            public void onCancel(View view) {

            }
        });
        dialog.show();
    }
}

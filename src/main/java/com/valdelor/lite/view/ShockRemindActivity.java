/*
 * Alert screen for a group alarm described by a ShockRemindBean. initViews reads the bean from the
 * intent, shows sender, group and remark, and starts the presenter's alarm. Later
 * ShockRemindEventBus events either close the screen or replace the shown bean and restart the
 * countdown. Accept and ignore clicks send status "1" or "0" through the presenter, whose
 * onShockStatusChanged callback opens the group chat for "1" and then closes. EventBus
 * registration in initViews is paired with unregistration in onDestroy.
 */
package com.valdelor.lite.view;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.valdelor.lite.R;
import com.valdelor.lite.databinding.ActivityShockRemindBinding;
import com.valdelor.lite.model.bean.ShockRemindBean;
import com.valdelor.lite.model.bus_event.ShockRemindEventBus;
import com.valdelor.lite.presenter.ShockRemindPresenter;
import com.valdelor.module_base.base_view.BaseActivity;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.EventBus;
import app.net.ImageLoader;
import app.net.ShockRemindView;
import com.valdelor.lite.shell.ShellGroupChatA;

public class ShockRemindActivity extends BaseActivity<ShockRemindPresenter, ActivityShockRemindBinding> implements
        ShockRemindView {

    /**
     * The bean currently on screen; it is replaced by later events and read by the click handlers
     * and the status callback.
     */
    public ShockRemindBean shockRemindBean;

    @Override
    public int getLayoutId() {
        return R.layout.activity_shock_remind;
    }

    @NonNull
    @Override
    public ShockRemindPresenter createPresenter() {
        return new ShockRemindPresenter();
    }

    /**
     * An event of any type other than GROUP_SHOCK for the group already shown closes the screen.
     * Every other event replaces the bean and, when the new bean is non-null, rebinds and restarts
     * the countdown. Both beans must be non-null for the gid comparison.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void alarm(ShockRemindEventBus shockRemindEventBus) {
        if (shockRemindEventBus.getType() != ShockRemindEventBus.GROUP_SHOCK) {
            if (shockRemindEventBus.getShockRemindBean().getGid().equals(shockRemindBean.getGid())) {
                presenter.release();
                finish();
                return;
            }
        }

        shockRemindBean = shockRemindEventBus.getShockRemindBean();
        if (shockRemindBean != null) {
            bindShockData();
            presenter.restartCountDown();
        }
    }

    @Override
    public void onShockFinished() {
        finish();
    }

    @Override
    public void onShockStatusChanged(String id) {
        // Status "1" is what acceptShock sends, so only acceptance opens the chat, passing the
        // group id as g_id. Both outcomes then release the presenter and close.
        if (id.equals("1")) {
            Intent intent = new Intent(this, ShellGroupChatA.class);
            intent.putExtra("g_id", shockRemindBean.getGid());
            startActivity(intent);
        }
        presenter.release();
        finish();
    }

    @Override
    public void initListeners() {
        bindClick(binding.ignore, this::rejectShock);
        bindClick(binding.intoGroup, this::acceptShock);
    }

    @Override
    public void initViews() {
        setViewHeight(binding.out);
        EventBus.getDefault().register(this);
        Bundle bundle = getIntent().getExtras();
        // The intent must carry extras, since getSerializable is called on the bundle directly.
        shockRemindBean = (ShockRemindBean) bundle.getSerializable("data");
        // The alarm (vibration, sound, timer) starts only when a bean was passed in; without one,
        // the screen stays unbound.
        if (shockRemindBean != null) {
            bindShockData();
            presenter.startShock(this);
        }
    }

    private void bindShockData() {
        ImageLoader.loadUserAvatar(this, binding.head, shockRemindBean.getUserHead(), shockRemindBean.getUserId());
        binding.sendName.setText(shockRemindBean.getUserName());
        binding.groupName.setText(String.format(getFormattedString(R.string.come_on), shockRemindBean.getGroupName()));
        binding.remark.setVisibility(View.VISIBLE);
        binding.up.setVisibility(View.VISIBLE);
        // TextUtils.isEmpty covers both null and empty, so either case shows the default alarm
        // text.
        if (TextUtils.isEmpty(shockRemindBean.getRemark())) {
            binding.remark.setText(getFormattedString(R.string.shock_default_alarm));
        } else {
            binding.remark.setText(shockRemindBean.getRemark());
        }
    }

    private void acceptShock(Object o) throws Exception {
        presenter.updateShockStatus(shockRemindBean.getGid(), "1", shockRemindBean.getUserId());
    }

    private void rejectShock(Object o) throws Exception {
        presenter.updateShockStatus(shockRemindBean.getGid(), "0", shockRemindBean.getUserId());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (presenter != null)
            presenter.release();
    }
}

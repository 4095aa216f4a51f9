/*
 * Routes to a withdrawal screen and has no screen work of its own. Once the pay config loads, it
 * either opens the channel picker or goes straight to the withdrawal screen with the only channel,
 * or with null when there is none. Results come back to onActivityResult. A successful pick opens
 * the withdrawal screen for that channel; any other result is passed up to this screen's caller
 * and the screen finishes. The channel list is held in a field between the config callback and the
 * picker's result.
 */
package com.valdelor.lite.view.newmywallet.view;

import android.app.Activity;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valdelor.lite.R;
import com.valdelor.lite.databinding.ActivityChannelBinding;
import com.valdelor.lite.model.ChannelBean;
import com.valdelor.module_base.base_presenter.BasePresenter;
import com.valdelor.module_base.base_view.BaseActivity;
import com.valdelor.module_base.model.bean.database_table.WithdrawalItemBean;

import java.util.List;

import app.net.AmountFormatter;
import com.valdelor.lite.shell.ShellWithdrawalA;
import com.valdelor.lite.shell.ShellWithdrawalChannelA;

/**
 * The money channel of the wallet: type 1 is withdrawal. With several withdrawal channels in the
 * pay config the user picks one first; the channel's screen gets it as "data", and its result goes
 * back to the caller.
 */
public class ChannelActivity extends BaseActivity<BasePresenter, ActivityChannelBinding> {
    /**
     * Keeps the withdrawal screen's result apart from the picker's. Only REQUEST_PICK with
     * RESULT_OK is handled differently.
     */
    private static final int REQUEST_CHANNEL = 1;
    private static final int REQUEST_PICK = 2;
    /**
     * Filled by the pay config callback. The "pos" the picker returns is an index into this list.
     */
    private List<WithdrawalItemBean> channels;

    /**
     * Whatever result the withdrawal flow ends with comes back to activity under requestCode.
     */
    public static void startChannelForResult(Activity activity, int type, int requestCode) {
        activity.startActivityForResult(new Intent(activity, ChannelActivity.class).putExtra("type", type), requestCode);
    }

    @NonNull
    @Override
    public BasePresenter createPresenter() {
        // An empty anonymous presenter, since BaseActivity requires one and this screen has no
        // presenter logic.
        return new BasePresenter() {
        };
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_channel;
    }

    @Override
    public void initViews() {
        AmountFormatter.loadPayConfig(this, this, config -> {
            channels = config.getWithdrawChannelList();
            // Example: two or more channels open the picker. One channel opens the withdrawal
            // screen with it directly. A null or empty list opens the withdrawal screen with null
            // as "data".
            if (channels != null && channels.size() > 1) {
                startActivityForResult(new Intent(this, ShellWithdrawalChannelA.class), REQUEST_PICK);
            } else {
                openChannel(channels == null || channels.isEmpty() ? null : channels.get(0));
            }
        });
    }

    private void openChannel(ChannelBean channel) {
        startActivityForResult(new Intent(this, ShellWithdrawalA.class).putExtra("data", channel), REQUEST_CHANNEL);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_PICK && resultCode == RESULT_OK) {
            // pos falls back to 0, the first channel, when the picker leaves it out.
            openChannel(channels.get(data.getIntExtra("pos", 0)));
            return;
        }
        // Every other case, such as the withdrawal screen's result or a cancelled pick, ends this
        // screen and relays the code and data unchanged.
        setResult(resultCode, data);
        finish();
    }
}

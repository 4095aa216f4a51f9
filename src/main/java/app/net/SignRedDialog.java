/*
 * Two display states driven by showOpened: initView starts closed and wires the open button to
 * signIn and the close button to dismiss. signIn posts the user's uid through ApiClient; success
 * stores the result fields, fills the texts and flips to the opened state, while failure leaves it
 * closed and re-enables the button. After dismissal the owning screen reads the three getters.
 */
package app.net;

import android.app.Activity;
import android.view.View;

import androidx.annotation.NonNull;

import com.valdelor.lite.R;
import com.valdelor.lite.app.LiteApplication;
import com.valdelor.lite.databinding.DialogSignRedBinding;
import com.valdelor.lite.model.bean.SignRedBean;
import com.valdelor.module_base.net_utils.BaseNetCallback;
import com.valdelor.module_base.net_utils.NewBaseData;

/**
 * 签到红包弹窗：点“开”签到并领取今天的红包（连续签到满奖励天数另有奖励），显示领到的金额和连续天数。
 * 关闭后 isRewardClaimed 告诉签到页是否领到，getRewardMoney/getContinuityDays 给出新的累计金额和连续天数。
 */
public class SignRedDialog extends BaseBindingDialog<DialogSignRedBinding> {

    private final Activity activity;
    /**
     * Set to true only by a successful sign-in; stays false if the dialog is closed first or every
     * attempt fails.
     */
    private boolean rewardClaimed;
    /**
     * The server's running sign total from getSignTotalMoney, not today's amount; 0 until a
     * success.
     */
    private long rewardMoney;
    private int continuityDays;

    public SignRedDialog(@NonNull Activity activity) {
        super(activity);
        this.activity = activity;
    }

    public boolean isRewardClaimed() {
        return rewardClaimed;
    }

    public long getRewardMoney() {
        return rewardMoney;
    }

    public int getContinuityDays() {
        return continuityDays;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_sign_red;
    }

    @Override
    public void initView() {
        binding.closeTitle.setText(R.string.sign_red);
        binding.closeTitle2.setText(R.string.sign_red_open_tip);
        // Start closed: the amount views stay hidden until a sign-in succeeds.
        showOpened(false);
        binding.openBt.setOnClickListener(v -> signIn());
        binding.close.setOnClickListener(v -> dismiss());
    }

    /** 未开：红包和“开”；已开：金额、单位和连续签到天数 */
    private void showOpened(boolean opened) {
        int open = opened ? View.VISIBLE : View.GONE;
        int closed = opened ? View.GONE : View.VISIBLE;
        binding.title2.setVisibility(open);
        binding.money.setVisibility(open);
        binding.unit.setVisibility(open);
        binding.signDay.setVisibility(open);
        binding.openBt.setVisibility(closed);
        binding.closeTitle.setVisibility(closed);
        binding.closeTitle2.setVisibility(closed);
    }

    private void signIn() {
        // Disabled for the request so repeated taps cannot send several sign-ins; it is re-enabled
        // only on error.
        binding.openBt.setEnabled(false);
        ApiClient.getInstance().signIn(StringUtils3.mapOf("userUid", LiteApplication.getInstance().getUserInfoBean().getUser_uid()))
                .subscribeWith(new BaseNetCallback<SignRedBean>() {
                    @Override
                    public void onSuccess(NewBaseData<SignRedBean> response) {
                        SignRedBean sign = response.getData();
                        rewardClaimed = true;
                        rewardMoney = sign.getSignTotalMoney();
                        continuityDays = sign.getContinuityDay();
                        // With isBonus == 1 the title names the formatted bonus; any other value
                        // shows the plain sign_red title.
                        binding.title2.setText(sign.getIsBonus() == 1
                                ? activity.getString(R.string.sign_red_bonus, AmountFormatter.formatAmount(sign.getBonus())) : activity.getString(R.string.sign_red));
                        // Today's money and the bonus are summed before formatting, e.g. 100 + 50
                        // shows the formatted 150.
                        binding.money.setText(AmountFormatter.formatAmount(sign.getMoney() + sign.getBonus()));
                        binding.unit.setText(R.string.unit);
                        binding.signDay.setText(activity.getString(R.string.continuous_check_in, String.valueOf(sign.getContinuityDay())));
                        showOpened(true);
                    }

                    @Override
                    public void onError(int code, String message) {
                        // The base callback's error handling runs first, then the button is
                        // re-enabled so the user can try again.
                        super.onError(code, message);
                        binding.openBt.setEnabled(true);
                    }
                });
    }
}

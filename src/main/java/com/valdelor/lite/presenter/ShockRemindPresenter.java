/*
 * Runs the shake reminder. startShock starts a repeating vibration pattern and a looping sound,
 * then a 20-second countdown whose finish releases both and tells the view. release stops
 * whichever of the player, the timer and the vibrator exist, and it can also be called early.
 * updateShockStatus reports a group member's shake status to the server and passes that status to
 * the view on success.
 */
package com.valdelor.lite.presenter;

import android.app.Activity;
import android.media.MediaPlayer;
import android.os.CountDownTimer;
import android.os.Vibrator;
import android.util.ArrayMap;

import com.valdelor.lite.R;
import com.valdelor.lite.app.LiteApplication;
import com.valdelor.module_base.base_presenter.BasePresenter;
import com.valdelor.module_base.net_utils.BaseNetCallback;
import com.valdelor.module_base.net_utils.NewBaseData;

import app.net.ApiClient;
import app.net.ShockRemindView;

public class ShockRemindPresenter extends BasePresenter<ShockRemindView> {


    /**
     * Created only by startCountDown; restartCountDown dereferences it, so it must run after
     * startCountDown and before release clears the field.
     */
    private CountDownTimer countDownTimer;

    public MediaPlayer mediaPlayer;

    /**
     * release only cancels the vibrator and keeps the field, so a later startShock reuses the same
     * system service.
     */
    public Vibrator vibrator;

    public void release() {

        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
        }

        if (countDownTimer != null) {
            countDownTimer.cancel();
        }

        if (vibrator != null) {
            vibrator.cancel();
        }

        // 置空
        mediaPlayer = null;
        countDownTimer = null;
    }

    public void startCountDown(long millis) {
        // The 1000 ms tick interval has no effect on behaviour because onTick is empty; only
        // onFinish acts.
        countDownTimer = new CountDownTimer(millis, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                release();
                view.onShockFinished();
            }
        };
        countDownTimer.start();
    }

    @Override
    public void onDestroy() {

    }

    public void updateShockStatus(String groupId, String status,String shockUserId) {
        view.showLoading("");
        ArrayMap<String, Object> map = new ArrayMap<>();
        map.put("groupId", groupId);
        map.put("userUid", LiteApplication.getInstance().getUserInfoBean().getUser_uid());
        map.put("shockUserId", shockUserId);
        map.put("status", status);
        addDisposable(ApiClient.getInstance().setShockStatus(map).subscribeWith(new BaseNetCallback<String>() {
            @Override
            public void onError(int code, String msg) {
                super.onError(code, msg);
                view.hideLoading();
            }

            @Override
            public void onSuccess(NewBaseData<String> result) {
                view.hideLoading();
                view.onShockStatusChanged(status);
            }
        }));
    }

    public void restartCountDown() {
        // Calling cancel and then start restarts the timer from its full original length, for
        // example another 20000 ms after startShock.
        countDownTimer.cancel();
        countDownTimer.start();
    }

    public void startShock(Activity activity) {
        try {
            if (vibrator == null) {
                vibrator = (Vibrator) activity.getSystemService(Activity.VIBRATOR_SERVICE);
            }
            if (vibrator.hasVibrator()) {
                // The pattern waits 500 ms, vibrates for 2000 ms, waits 500 ms and vibrates for
                // 2000 ms. The repeat index 0 loops it from the start until vibrator.cancel is
                // called.
                vibrator.vibrate(new long[]{500, 2000, 500, 2000}, 0);
            }
            // MediaPlayer.create returns an already-prepared player, so start can follow directly.
            // Any failure in this block is caught, and the countdown is then not started.
            mediaPlayer = MediaPlayer.create(activity, R.raw.groupshakesound);
            mediaPlayer.setLooping(true);
            mediaPlayer.start();
            startCountDown(20000);
        } catch (Exception e) {

        }
    }

}

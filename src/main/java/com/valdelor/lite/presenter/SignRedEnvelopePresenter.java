/*
 * Drives a sign-in reward screen. loadSignInfo fetches the user's sign record, stores the reward
 * days, and pushes a seven-day strip, the sign button state, the tips switch, the total money and
 * the streak to the view. renderSignDays builds that strip and remembers today's slot, which the
 * dismiss handler in showSignDialog later marks once the dialog reports a claimed reward.
 * updateSignInTips sends the tips preference to the server and mirrors it in the view on success.
 * onCreate must run before loadSignInfo, because the success callback appends to the reward-day
 * list it creates.
 */
package com.valdelor.lite.presenter;

import android.app.Activity;
import android.content.DialogInterface;
import android.util.ArrayMap;

import com.valdelor.lite.R;
import com.valdelor.lite.app.LiteApplication;
import com.valdelor.lite.model.bean.ItemSignBean;
import com.valdelor.lite.model.bean.SignRedDetailBean;
import com.valdelor.module_base.base_presenter.BasePresenter;
import com.valdelor.module_base.net_utils.BaseNetCallback;
import com.valdelor.module_base.net_utils.NewBaseData;

import java.util.ArrayList;
import java.util.List;

import app.net.ApiClient;
import app.net.SignRedDialog;
import app.net.SignRedEnvelopeView;
import app.net.StringResourceEncryptor;

public class SignRedEnvelopePresenter extends BasePresenter<SignRedEnvelopeView> {
    /**
     * Slot of today in the strip, from 1 to 7, set by the latest renderSignDays; it keeps its
     * previous value (0 at first) when no slot matched.
     */
    private int todayPosition;
    /**
     * Latest total, from the server or from the dialog's reward.
     */
    private long signTotalMoney;
    /**
     * Keeps a second dialog from opening on top of the first; the dismiss listener clears it.
     */
    private boolean isDialogShowing;

    /**
     * Reward day numbers held as strings and matched with contains; loadSignInfo appends without
     * clearing, so repeated loads can add duplicates, which contains tolerates.
     */
    private List<String> signRewardDays;

    public void renderSignDays(int continueDays, boolean isSignIn) {
        // Days are shown in weeks of seven, starting with the week that holds today
        int index = isSignIn ? continueDays - 1 : continueDays;
        // Example: continueDays 8 signed gives index 7, week 1, days 8 to 14, today day 8 in slot
        // 1; unsigned gives index 8, week 1, today day 9 in slot 2; continueDays 7 unsigned rolls
        // to week 1 with today as day 8 in slot 1.
        int currentWeek = index / 7;
        // Today is the last signed day if already signed, else the next one; startDay always
        // equals index + 1, so it lands inside the chosen week. With continueDays 0 and isSignIn
        // true, index is -1, integer division gives week 0, startDay 0 matches no slot.
        int startDay = isSignIn ? continueDays : continueDays + 1;

        ArrayList<ItemSignBean> list = new ArrayList<>();
        for (int position = 1; position < 8; position++) {
            ItemSignBean bean = new ItemSignBean();
            int day = currentWeek * 7 + position;
            if (day == startDay) {
                todayPosition = position;
                bean.setToday(true);
                bean.setDay(StringResourceEncryptor.getString(LiteApplication.getInstance().getBaseContext(), R.string.today));
            } else {
                bean.setDay(day + StringResourceEncryptor.getString(LiteApplication.getInstance().getBaseContext(), R.string.day));
            }
            // Every day up to the streak counts as received, so after signing today's slot is
            // received too.
            if (day <= continueDays) {
                bean.setReceive(true);
            }
            if (null != signRewardDays && signRewardDays.size() > 0) {
                // The day number is turned into a string to match the server's entries.
                if (signRewardDays.contains("" + day)) {
                    bean.setReward(true);
                }
            }
            list.add(bean);
        }
        view.showSignDays(list);
    }

    @Override
    public void onCreate() {
        signRewardDays = new ArrayList<>();
    }

    public void loadSignInfo() {
        addDisposable(
                ApiClient.getInstance().getSignRedDetail(LiteApplication.getInstance().getUserInfoBean().getUser_uid())
                        .subscribeWith(new BaseNetCallback<SignRedDetailBean>() {
                            @Override
                            public void onSuccess(NewBaseData<SignRedDetailBean> data) {
                                // A missing payload leaves the view untouched.
                                if (data.getData() == null) {
                                    return;
                                }
                                List<String> values = data.getData().getSignContinueReward();
                                if (null != values && values.size() > 0) {
                                    signRewardDays.addAll(values);
                                }
                                // A record flag of 1 is read as signed today, which also disables
                                // the sign button below.
                                renderSignDays(data.getData().getContinuityDay(),
                                        data.getData().getIsSignInRecord() == 1);
                                view.setSignEnabled(data.getData().getIsSignInRecord() != 1);
                                if (LiteApplication.getInstance().getUserInfoBean() != null) {
                                    // The tips switch is shown on only when the cached user's
                                    // signInTips equals 1.
                                    view.setSignInTipsEnabled(LiteApplication.getInstance().getUserInfoBean().getSignInTips() == 1 ? true : false);
                                }
                                signTotalMoney = data.getData().getSignTotalMoney();
                                view.showTotalMoney(data.getData().getSignTotalMoney());
                                view.showContinuityDays(data.getData().getContinuityDay());
                            }
                        }));
    }

    public void showSignDialog(Activity mContext) {
        // A second call while the dialog is open does nothing.
        if (isDialogShowing) {
            return;
        }
        SignRedDialog dialog = new SignRedDialog(mContext);
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                isDialogShowing = false;
                // The view may be detached by now, and only a claimed reward changes the screen.
                if (null != view && dialog.isRewardClaimed()) {
                    view.markSignedToday();
                    // Uses the slot recorded by the most recent renderSignDays.
                    view.markTodaySigned(todayPosition);
                    // The dialog's reward money replaces the stored total.
                    signTotalMoney = dialog.getRewardMoney();
                    view.showTotalMoney(signTotalMoney);
                    view.showContinuityDays(dialog.getContinuityDays());
                }
            }
        });
        dialog.show();
        isDialogShowing = true;
    }

    public void updateSignInTips(boolean isHide) {
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("userUid", LiteApplication.getInstance().getUserInfoBean().getUser_uid());
        // Hiding sends 0 and showing sends 1, the same values loadSignInfo reads back.
        params.put("signInTips", isHide ? 0 : 1);
        addDisposable(ApiClient.getInstance().updateSignInTips(params)
                .subscribeWith(new BaseNetCallback<String>() {
                    @Override
                    public void onError(int code, String msg) {
                        super.onError(code, msg);
                    }

                    @Override
                    public void onSuccess(NewBaseData<String> data) {
                        // The switch changes only after the server accepts; onError just defers to
                        // the base callback.
                        view.setSignInTipsEnabled(!isHide);
                    }
                }));
    }

}

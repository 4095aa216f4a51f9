/*
 * Shows a two-row popup asking whether to end the login on another client, and on confirmation
 * calls the logout API. On success it posts a WebLoginEvent with login set to false on the default
 * EventBus and finishes the activity, so subscribers learn of the logout.
 */
package com.valdelor.lite.presenter;

import android.app.Activity;
import android.util.TypedValue;

import com.valdelor.lite.R;
import com.valdelor.lite.model.bus_event.WebLoginEvent;
import com.valdelor.module_base.base_presenter.BasePresenter;
import com.valdelor.module_base.net_utils.BaseNetCallback;
import com.valdelor.module_base.net_utils.NewBaseData;

import java.util.ArrayList;

import org.json.JSONObject;

import app.net.ApiClient;
import app.net.OptionsPopup;
import app.net.StringResourceEncryptor;
import app.net.WebExitLoginView;
import org.greenrobot.eventbus.EventBus;

public class WebExitLoginPresenter extends BasePresenter<WebExitLoginView> {
    @Override
    public void init() {
    }

    public void showExitLoginDialog(Activity activity, String item) {
        ArrayList<String> dataList = new ArrayList<>();
        // Row 0 is the question naming the item; row 1 is the exit label read through
        // StringResourceEncryptor.
        String format = "是否退出" + item +"端登录？";
        dataList.add(format);
        dataList.add(StringResourceEncryptor.getString(activity, R.string.exit));
        OptionsPopup popup = new OptionsPopup(activity, dataList,true);
        // Styles by row: the question in the grey color at 14dip, the exit label in the
        // color_FF5A50 color; other positions keep the popup's default look.
        popup.setItemBinder((text, position) -> {
            switch (position) {
                case 0:
                    text.setTextColor(activity.getResources().getColor(R.color.color_999999));
                    text.setTextSize(TypedValue.COMPLEX_UNIT_DIP,14);
                    break;
                case 1:
                    text.setTextColor(activity.getResources().getColor(R.color.color_FF5A50));
                    break;
                default:
                    break;
            }
        });
        popup.setOnOptionClickListener((view1, v, position) -> {
            // Only the exit row acts; tapping the question row leaves the popup open.
            if (position == 1) {
                view1.dismiss();

                addDisposable(
                        ApiClient.getInstance()
                                .logout()
                                .subscribeWith(new BaseNetCallback<JSONObject>() {
                                    @Override
                                    public void onSuccess(NewBaseData<JSONObject> result) {
                                        WebLoginEvent webLoginEvent = new WebLoginEvent();
                                        webLoginEvent.setLogin(false);
                                        EventBus.getDefault().post(webLoginEvent);
                                        activity.finish();
                                    }
                                }));
            }
        });
        popup.show();
    }
}

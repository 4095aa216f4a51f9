/*
 * Checks a team name entered by the user and then asks the server to create a team under the
 * current user's uid. The view shows loading during the request and is told the name once the
 * server accepts it. createTeam does not check the name itself, so validateTeamName is meant to be
 * called first.
 */
package com.valdelor.lite.presenter;

import android.widget.EditText;

import com.valdelor.lite.R;
import com.valdelor.lite.app.LiteApplication;
import com.valdelor.module_base.base_presenter.BasePresenter;
import com.valdelor.module_base.net_utils.BaseNetCallback;
import com.valdelor.module_base.net_utils.NewBaseData;

import java.util.HashMap;

import org.json.JSONObject;

import app.net.AddNewTeamView;
import app.net.ApiClient;
import app.net.StringResourceEncryptor;
import app.net.StringUtils2;
import app.net.ToastUtils;

public class AddNewTeamPresenter extends BasePresenter<AddNewTeamView> {

    @Override
    public void onDestroy() {

    }

    public boolean validateTeamName(EditText etTeamName) {
        // Trimmed before the check, so a name of only spaces counts as empty, and the toast is
        // shown with false returned.
        String name = etTeamName.getText().toString().trim();
        if (StringUtils2.isEmpty(name)) {
            ToastUtils.showToast(StringResourceEncryptor.getString(LiteApplication.getInstance().getBaseContext(), R.string.please_enter_a_team_name));
            return false;
        }
        return true;
    }

    public void createTeam(String name) {
        view.showLoading(null);
        HashMap<String, Object> params = new HashMap<>();
        params.put("userUid", LiteApplication.getInstance().getUserInfoBean().getUser_uid());
        // The label is sent exactly as the caller passes it; only validateTeamName trims, and it
        // does not return the trimmed text.
        params.put("label", name);

        addDisposable(ApiClient.getInstance().addTeam(params).subscribeWith(new BaseNetCallback<JSONObject>() {
            @Override
            public void onError(int status, String msg) {
                // Keeps the base callback's error handling, then only hides loading; the view gets
                // no failure callback.
                super.onError(status, msg);
                view.hideLoading();
            }

            @Override
            public void onSuccess(NewBaseData<JSONObject> baseData) {
                view.hideLoading();
                // The response body is not read, and the view only gets back the name that was
                // sent.
                view.onTeamAdded(name);
            }
        }));
    }
}

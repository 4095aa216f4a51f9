/*
 * Ends both the registration and the login flow in one place. submitInformation first uploads a
 * picked avatar that has no server file name yet, then posts the account fields to the register
 * call, and on success hands the returned user to navigate. navigate hides the loading view,
 * caches the user in the application, reports the kept push token and starts the main activity.
 * The upload step calls submitInformation again with the file name set, so the register request
 * goes out only after the upload has succeeded.
 */
package app.net;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.lifecycle.LifecycleOwner;

import com.valdelor.module_base.app.BaseApplication;
import com.valdelor.module_base.model.bean.database_table.UserInfoBean;
import com.valdelor.module_base.net_utils.BaseNetCallback;
import com.valdelor.module_base.net_utils.NewBaseData;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * Where a finished login goes: the user becomes the current (cached) user and the main screen
 * opens on a fresh task, so back does not return to the login screens.
 */
public class LoginNavigator {

    public static void navigate(LifecycleOwner owner, UserInfoBean userInfo, String server, BaseView view, Context context, boolean fromRegister) {
        view.hideLoading();
        // Stored before the token report and the activity start, so both run with this user as the
        // current one.
        BaseApplication.getInstance().setUserInfoBean(userInfo);
        PushTokenReporter.getInstance().reportKeptToken(context);
        Intent intent = new Intent(context, BaseApplication.getInstance().getMainActivityClass());
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    /**
     * Registers the account the register screens filled in (phone and SMS code, or user name and
     * security answers; a WeChat/QQ open id when the user came from there) with the avatar picked
     * for it, uploaded first, then logs it in.
     */
    public static void submitInformation(LifecycleOwner owner, BaseView view, UserInfoBean userInfo, Context context, boolean userNameAccount, Map<String, Object> extra) {
        // Uploads only when a local image was picked and no server name is set yet. After a good
        // upload the name is set, so the recursive call skips this branch and goes on to the
        // request.
        if (!TextUtils.isEmpty(userInfo.getHeadPath()) && TextUtils.isEmpty(userInfo.getUserAvatarFileName())) {
            FileUploader.upload(context, userInfo.getUserName(), null, "", new File(userInfo.getHeadPath()), 1, (success, result) -> {
                if (success) {
                    userInfo.setUserAvatarFileName(result);
                    submitInformation(owner, view, userInfo, context, userNameAccount, extra);
                } else {
                    // A failed upload registers nothing; result carries the message that is shown.
                    view.hideLoading();
                    ToastUtils.showToast(result);
                }
            });
            return;
        }
        // Keys are the server's field names. A getter that returns null is put into the map as
        // null.
        Map<String, Object> map = new HashMap<>();
        map.put("userName", userInfo.getUserName());
        map.put("userPhone", userInfo.getUser_phone());
        map.put("areaCode", userInfo.getArea_code());
        map.put("code", userInfo.getCode());
        map.put("password", userInfo.getUser_psw());
        map.put("parentId", userInfo.getParent_id());
        map.put("teamId", userInfo.getTeam_id());
        map.put("nickname", userInfo.getNickname());
        map.put("sex", userInfo.getUser_sex());
        map.put("openId", userInfo.getOpenId());
        map.put("threeType", userInfo.getThreetype());
        map.put("answers", userInfo.getEncryptedBeanList());
        map.put("walletAddress", userInfo.getWallet_address());
        map.put("userAvatarFileName", userInfo.getUserAvatarFileName());
        ApiClient.getInstance().registerAccount(map).subscribe(new BaseNetCallback<UserInfoBean>(UserInfoBean.class) {
            @Override
            public void onSuccess(NewBaseData<UserInfoBean> data) {
                navigate(owner, data.getData(), "", view, context, true);
            }

            @Override
            public void onError(int code, String message) {
                // The base callback's error handling runs first. The loading view is then hidden
                // here because navigate, which would hide it, is never reached.
                super.onError(code, message);
                view.hideLoading();
            }
        });
    }
}

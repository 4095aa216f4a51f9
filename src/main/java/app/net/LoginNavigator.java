package app.net;

import android.content.Context;
import android.content.Intent;

import androidx.lifecycle.LifecycleOwner;

import com.valdelor.lite.shell.ShellMainA;
import com.valdelor.module_base.app.BaseApplication;
import com.valdelor.module_base.model.bean.database_table.UserInfoBean;

/**
 * Where a finished login goes: the user becomes the current (cached) user and the main screen
 * opens on a fresh task, so back does not return to the login screens.
 */
public class LoginNavigator {

    public static void navigate(LifecycleOwner owner, UserInfoBean userInfo, String server, BaseView view, Context context, boolean fromRegister) {
        view.hideLoading();
        BaseApplication.getInstance().setUserInfoBean(userInfo);
        Intent intent = new Intent(context, ShellMainA.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }
}

/*
 * Callbacks the card password-login presenter makes: show the loaded user, show a wallet error,
 * and turn the submit button on or off.
 */
package app.net;

import com.valdelor.module_base.model.bean.database_table.UserInfoBean;

/** View of the card login with a password. */
public interface LoginPasswordView extends BaseView {

    void showUserInfo(UserInfoBean userInfo);

    void showWalletError();

    void setSubmitEnabled(boolean enabled);
}

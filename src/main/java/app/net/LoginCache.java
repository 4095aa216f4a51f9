/*
 * Keeps the logged-in user as a greenDAO UserInfoBean row, with its uid stored under
 * login_current_uid in PreferenceStore. getUserInfo looks the row up by that uid, so an empty uid
 * means nobody is logged in. The login-screen fields are plain preference keys, read with "" or
 * false as defaults. Nothing here deletes rows, so a user's row outlives a logout.
 */
package app.net;

import android.text.TextUtils;

import com.greendao.UserInfoBeanDao;
import com.valdelor.module_base.app.BaseApplication;
import com.valdelor.module_base.model.bean.database_table.UserInfoBean;

/**
 * The saved login: the logged-in user's row in the local "account" table with its uid in the
 * preferences, and what the login screen remembers (mode, user name, phone and country code).
 */
public class LoginCache {
    private static final String CURRENT_UID = "login_current_uid";
    private static final LoginCache INSTANCE = new LoginCache();

    public static LoginCache getInstance() {
        return INSTANCE;
    }

    /**
     * Looked up on every call; this singleton keeps no DAO of its own.
     */
    private UserInfoBeanDao dao() {
        return BaseApplication.getInstance().getDaoSession().getUserInfoBeanDao();
    }

    public String getCurrentUid() {
        return PreferenceStore.getInstance().getString(CURRENT_UID, "");
    }

    /** The logged-in user, or null when nobody is logged in. */
    public UserInfoBean getUserInfo() {
        return getUserInfo(getCurrentUid());
    }

    public UserInfoBean getUserInfo(String uid) {
        if (TextUtils.isEmpty(uid)) {
            return null;
        }
        // unique() gives null when no row has this uid.
        return dao().queryBuilder().where(UserInfoBeanDao.Properties.User_uid.eq(uid)).unique();
    }

    /** Stores the user over its earlier row and makes it the logged-in user. */
    public void saveUserInfo(UserInfoBean bean) {
        UserInfoBean saved = getUserInfo(bean.getUser_uid());
        // A known user keeps its row id, so insertOrReplace overwrites that row. A new user gets
        // the row count plus one, e.g. 3 rows give id 4.
        bean.setId(saved != null ? saved.getId() : dao().count() + 1);
        dao().insertOrReplace(bean);
        // The uid is saved after the row is written, so getUserInfo finds the new row at once.
        PreferenceStore.getInstance().putString(CURRENT_UID, bean.getUser_uid());
    }

    /** Logs out: the user's row stays, but no user is logged in any more. */
    public void clear() {
        PreferenceStore.getInstance().putString(CURRENT_UID, "");
    }

    public void saveLoginInfo(String uid, String encryptedPassword) {
        // The key carries the uid, so each account keeps its own value under "login_password_"
        // plus its uid.
        PreferenceStore.getInstance().putString("login_password_" + uid, encryptedPassword);
    }

    /** True when the user last logged in by user name. */
    public boolean isAutoLogin() {
        // Reads the same "login_user_mode" key that saveUserLoginMode writes; it is false until
        // first saved.
        return PreferenceStore.getInstance().getBoolean("login_user_mode", false);
    }

    public void saveUserLoginMode(boolean userLoginMode) {
        PreferenceStore.getInstance().putBoolean("login_user_mode", userLoginMode);
    }

    public void saveUserName(String userName) {
        PreferenceStore.getInstance().putString("login_user_name", userName);
    }

    public String getUserName() {
        return PreferenceStore.getInstance().getString("login_user_name", "");
    }

    public void savePhoneAccount(String phone) {
        PreferenceStore.getInstance().putString("login_phone", phone);
    }

    public String getPhoneAccount() {
        return PreferenceStore.getInstance().getString("login_phone", "");
    }

    public void saveCountryCodeText(String countryCodeText) {
        PreferenceStore.getInstance().putString("login_country_text", countryCodeText);
    }

    public String getCountryCodeText() {
        return PreferenceStore.getInstance().getString("login_country_text", "");
    }

    public void savePhoneCode(String phoneCode) {
        PreferenceStore.getInstance().putString("login_phone_code", phoneCode);
    }

    public String getPhoneCode() {
        return PreferenceStore.getInstance().getString("login_phone_code", "");
    }
}

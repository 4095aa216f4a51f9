/*
 * Toggles the presenter sets on the account-and-security screen. Some control which rows show:
 * phone, third-party logins, alarm card, security question and their status labels. Others show
 * whether the phone, QQ and WeChat are bound.
 */
package app.net;

/** The account-and-security screen (AccountSafeActivity), driven by AccountSafePresenter. */
public interface AccountSafeView extends BaseView {

    void setPhoneVisible(boolean visible);

    void setThirdPartyVisible(boolean visible);

    void setPhoneStatusVisible(boolean visible);

    void setAlarmCardVisible(boolean visible);

    void setQuestionStatusVisible(boolean visible);

    void setSecurityQuestionVisible(boolean visible);

    void setPhoneBound(boolean bound);

    void setQqBound(boolean bound);

    void setWxBound(boolean bound);
}

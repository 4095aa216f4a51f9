/*
 * The phone step of password recovery as its presenter drives it: enabling the next button and
 * moving on with the verified phone.
 */
package app.net;

/** View of the forgotten-password phone check, driven by ForgetPasswordPresenter. */
public interface ForgetPasswordView extends BaseView {

    void setNextEnabled(boolean enabled);

    void onPhoneVerified(String phone);
}

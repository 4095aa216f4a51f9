/*
 * Callbacks of the phone binding screen: the submit button state, and success with the bound
 * number.
 */
package app.net;

/** The bind-a-phone screen (BoundPhonePresenter). */
public interface BoundPhoneView extends BaseView {

    void setSubmitEnabled(boolean enabled);

    void onPhoneBound(String areaCode, String phoneNumber);
}

/*
 * Lets the presenter toggle the Next button and launch the following screen by Intent.
 */
package app.net;

import android.content.Intent;

/** View of the phone check: forgot password by phone, bind or rebind a phone. */
public interface VerifyPhoneView extends BaseView {

    void setNextEnabled(boolean enabled);

    void openActivity(Intent intent);
}

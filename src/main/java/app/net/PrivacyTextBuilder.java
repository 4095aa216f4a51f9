/*
 * Returns the login module's agreement text resource as it is, with no link or styling added.
 */
package app.net;

import android.content.Context;
import android.view.View;

import com.example.login.R;

/** The agreement line under the register and set-password forms. */
public class PrivacyTextBuilder {

    public static CharSequence build(Context context, View.OnClickListener onAgreementClick, boolean dark) {
        return context.getString(R.string.login_agreement_text);
    }
}

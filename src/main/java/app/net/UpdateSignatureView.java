/*
 * Its one callback hands the screen the new signature text.
 */
package app.net;

/** The change-signature screen (UpdateSignatureActivity). */
public interface UpdateSignatureView extends BaseView {
    void onSignatureUpdated(String newSignature);
}

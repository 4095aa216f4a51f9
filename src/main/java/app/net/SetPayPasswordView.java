/*
 * One callback: the presenter reports that the pay password was saved.
 */
package app.net;

/** The set-pay-password screen (SetPayPasswordActivity). */
public interface SetPayPasswordView extends BaseView {
    void onPayPasswordSet();
}

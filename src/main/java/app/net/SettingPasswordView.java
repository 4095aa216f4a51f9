/*
 * All three callbacks default to doing nothing, so each screen overrides only those it needs.
 */
package app.net;

/** View of the set-password screens: reset in the login module, first password of a card account. */
public interface SettingPasswordView extends BaseView {

    default void setNextEnabled(boolean enabled) {
    }

    default void setConfirmEnabled(boolean enabled) {
    }

    default void onPasswordSet() {
    }
}

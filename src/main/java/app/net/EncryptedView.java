/*
 * Callbacks the security-question screen implements to show the three questions, fill in the three
 * answers, choose between two titles and enable or disable its next button.
 */
package app.net;

import android.content.Intent;

/** View of the security questions screen: set, answer to recover, correct. */
public interface EncryptedView extends BaseView {

    /** Opens the next screen; null ends this one. */
    void openNextPage(Intent intent);

    void setNextEnabled(boolean enabled);

    /** Re-checks the answers typed so far. */
    void updateButton();

    void showQuestion1(String question);

    void showQuestion2(String question);

    void showQuestion3(String question);

    void setAnswer1(String answer);

    void setAnswer2(String answer);

    void setAnswer3(String answer);

    void showLoginTitle();

    void showSettingTitle();
}

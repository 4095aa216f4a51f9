package app.net;

import android.content.Intent;

/** View of the security questions screen: set, answer to recover, correct. */
public interface EncryptedView extends BaseView {

    /** Opens the next screen; null ends this one. */
    void openNextPage(Intent intent);

    void setNextEnabled(boolean enabled);

    /** Re-checks the answers typed so far. */
    void updateButton();

    void setQuestionOne(String question);

    void setQuestionTwo(String question);

    void setQuestionThree(String question);

    void setAnswerOne(String answer);

    void setAnswerTwo(String answer);

    void setAnswerThree(String answer);

    void showLoginTitle();

    void showSettingTitle();
}

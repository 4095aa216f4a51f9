/*
 * Callbacks a screen implements to list the questions, end a refresh, and pick one of two titles.
 */
package app.net;

import com.example.login.bean.EncyptedBean;

import java.util.List;

/** View of the security question picker. */
public interface EncryptedQuestionView extends BaseView {

    void showQuestions(List<EncyptedBean> list);

    void finishRefresh();

    void showLoginTitle();

    void showSettingTitle();
}

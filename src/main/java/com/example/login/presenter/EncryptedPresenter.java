/*
 * Manages the three security questions and their answers on a page that creates, changes, binds or
 * checks them. Questions come from the server, either a default set or the user's own saved set.
 * populateQuestions and setupAnswer place them in slots 1 to 3 of answerMap, and checkQuestion
 * refuses any question id already held by another slot. checkInput and verifyAnswers decide
 * whether the next button is enabled, keeping it disabled when the user's saved answers were
 * loaded and are left unchanged. goNext builds one EncryptedBean per slot from the typed answers,
 * then submits, verifies or forwards to the next page depending on type.
 */
package com.example.login.presenter;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.ArrayMap;

import com.example.login.R;
import com.example.login.bean.EncyptedBean;
import com.example.login.shell.ShellLoginSetInformationA;
import com.example.login.shell.ShellLoginSettingPasswordA;
import com.valdelor.module_base.app.BaseApplication;
import com.valdelor.module_base.base_presenter.BasePresenter;
import com.valdelor.module_base.model.bean.database_table.EncryptedBean;
import com.valdelor.module_base.net_utils.BaseNetCallback;
import com.valdelor.module_base.net_utils.NewBaseData;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.net.ApiClient;
import app.net.EncryptedView;
import app.net.StringResourceEncryptor;
import app.net.ToastUtils;

/**
 * Function: sets the answer question presenter
 */

public class EncryptedPresenter extends BasePresenter<EncryptedView> {
    /**
     * Holds the current question for each slot, keyed 1 to 3. goNext and getQuestionKey read every
     * slot, so all three must be filled before they run.
     */
    private Map<Integer, EncyptedBean> answerMap;
    /**
     * Holds the questions together with the user's saved answers, and is filled only when
     * populateQuestions runs with verifyAnswer true. While it stays null, verifyAnswers does
     * nothing.
     */
    private Map<Integer, EncyptedBean> originalAnswers;

    /**
     * These are the question ids accepted for slots 1 to 3. checkQuestion compares against them to
     * refuse duplicates, and checkInput requires all three to be non-empty.
     */
    private String question1;
    private String question2;
    private String question3;

    @Override
    public void start() {

    }

    /** 添加问题与需要回答示例的语句 */
    public void populateQuestions(List<EncyptedBean> encyptedBeanList, boolean verifyAnswer) {
        if (answerMap == null) {
            answerMap = new ArrayMap<>();
        }
        if (verifyAnswer && originalAnswers == null) {
            originalAnswers = new ArrayMap<>();
        }
        // List index i maps to slot i + 1, so a list of three beans fills slots 1, 2 and 3.
        for (int i = 0; i < encyptedBeanList.size(); i++) {
            // An empty slot is stored before setupAnswer runs, as the check's view callbacks read
            // it; a slot that already holds a question keeps it unless setupAnswer takes the new one.
            if (!answerMap.containsKey(i + 1)) {
                answerMap.put(i + 1, encyptedBeanList.get(i));
            }
            if (verifyAnswer) {
                // Saved answers overwrite any earlier entry for the same slot.
                originalAnswers.put(i + 1, encyptedBeanList.get(i));
            }
            setupAnswer(i + 1, encyptedBeanList.get(i));
        }
    }

    /**
     * 设置问题和答案
     *
     * @param tag 问题序号
     * @param answer 答案
     */
    public void setupAnswer(int tag, EncyptedBean answer) {
        // The id prefers getId and falls back to getQuestionId, and the label prefers getQuestion
        // over getQuestionName. When it accepts a question, checkQuestion also records the id and
        // updates the label.
        if (!checkQuestion( tag,
                TextUtils.isEmpty(answer.getId()) ? answer.getQuestionId() : answer.getId(),
                TextUtils.isEmpty(answer.getQuestion()) ? answer.getQuestionName() : answer.getQuestion())) {
            return;
        }

        // This guard covers a call to setupAnswer before populateQuestions has created the map.
        if (answerMap == null) {
            answerMap = new ArrayMap<>();
        }
        answerMap.put(tag, answer);
        // The answer is filled in only once the question is taken, so a rejected question leaves
        // the field as it was.
        if (!TextUtils.isEmpty(answer.getAnswer())) {
            fillAnswer(tag, answer.getAnswer());
        }
        // The next button is refreshed after every accepted question.
        view.updateButton();
    }

    /** 加载系统问题 */
    @SuppressWarnings("unchecked")
    public void loadDefaultQuestions(String username) {
        // The loading indicator shown here is hidden on every callback path.
        view.showLoading("");
        addDisposable(ApiClient.getInstance().getDefaultQuestions(username)
                .subscribeWith(new BaseNetCallback<List<EncyptedBean>>() {
                    @Override
                    public void onSuccess(NewBaseData<List<EncyptedBean>> data) {
                        view.hideLoading();
                        if (data.getData() != null) {
                            // Default questions come with no saved answers, so originalAnswers is
                            // not filled.
                            populateQuestions(data.getData(), false);
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        // After BaseNetCallback's own handling, only the loading indicator is
                        // hidden.
                        super.onError(code, msg);
                        view.hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        view.hideLoading();
                    }
                }));
    }

    /** 加载当前用户问题 */
    @SuppressWarnings("unchecked")
    public void loadUserQuestions(String username) {
        view.showLoading("");
        addDisposable(ApiClient.getInstance().getUserQuestions(username)
                .subscribeWith(new BaseNetCallback<List<EncyptedBean>>() {
                    @Override
                    public void onSuccess(NewBaseData<List<EncyptedBean>> data) {
                        view.hideLoading();
                        if (data.getData() != null) {
                            // Passing true also stores the user's saved questions and answers in
                            // originalAnswers, so checkInput with type 2 can detect unchanged
                            // answers.
                            populateQuestions(data.getData(), true);
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        super.onError(code, msg);
                        view.hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        view.hideLoading();
                    }
                }));
    }

    /**
     * 设置问题和答案之后根据类型进行下一步
     */
    public void goNext(Activity activity, int type, String userName, String answer1, String answer2, String answer3, String openID) {
        ArrayList<EncryptedBean> list = new ArrayList<>();

        // answerMap must hold slots 1 to 3 here, because a missing slot returns null and the getId
        // call throws.
        for (int i = 0; i < 3; i++) {
            EncryptedBean bean = new EncryptedBean();
            switch (i) {
                case 0:
                    bean.setAnswer(answer1);
                    break;
                case 1:
                    bean.setAnswer(answer2);
                    break;
                case 2:
                    bean.setAnswer(answer3);
                    break;
            }
            // The id is chosen the same way as in getQuestionKey: getId first, then getQuestionId.
            bean.setQuestionId(TextUtils.isEmpty(answerMap.get(i + 1).getId()) ? answerMap.get(i + 1).getQuestionId() : answerMap.get(i+ 1).getId());
            list.add(bean);
        }
        // Type 1 verifies the answers for a password reset, while 0 and 2 save them with different
        // toasts. Type 3 keeps them on the user info and opens the information page without a
        // request, and any other type does nothing.
        switch (type) {
            case 1: // 用户重置密码
                submitUserAnswers(activity, userName, list);
                break;
            case 0: // 新建密保
                submitAnswers(list, 0);
                break;

            case 2: // 用户修改密保
                submitAnswers(list, 2);
                break;

            case 3: // 用户绑定密保
                // For binding, the answers are kept on the shared user info bean rather than sent
                // here.
                BaseApplication.getInstance().getUserInfoBean().setEncryptedBeanList(list);

                Intent intent = new Intent();
                intent.putExtra("isUser", true);
                intent.putExtra("openID" , openID);
                intent.setClass(activity, ShellLoginSetInformationA.class);
                view.openNextPage(intent);
                break;
        }
    }

    /** 对输入的新答案和之前已回答的问题进行判断，用于防止密保问题重复 */
    public boolean checkQuestion(int tag, String questionId, String question) {
        // Each slot is compared only with the other two slots. For example, with question1 = "5"
        // and question2 = "7", tag 2 with "5" is refused, but tag 2 with "7" is accepted, so the
        // same question can be chosen again for the same slot.
        switch (tag) {
            case 3:
                if (questionId.equals(question1) || questionId.equals(question2)) {
                    ToastUtils.showToast(StringResourceEncryptor.getString(BaseApplication.getInstance(), R.string.the_confidentiality_problem_is_repeated));
                    return false;
                }
                question3 = questionId;
                view.showQuestion3("三、" + question);
                return true;
            case 2:
                if (questionId.equals(question3) || questionId.equals(question1)) {
                    ToastUtils.showToast(StringResourceEncryptor.getString(BaseApplication.getInstance(), R.string.the_confidentiality_problem_is_repeated));
                    return false;
                }
                question2 = questionId;
                view.showQuestion2("二、" + question);
                return true;
            case 1:
                if (questionId.equals(question3) || questionId.equals(question2)) {
                    ToastUtils.showToast(StringResourceEncryptor.getString(BaseApplication.getInstance(), R.string.the_confidentiality_problem_is_repeated));
                    return false;
                }
                question1 = questionId;
                view.showQuestion1("一、" + question);
                return true;
            // A tag outside 1 to 3 is rejected without a toast.
            default:
                return false;

        }
    }

    /** 在密保问题中填入答案 */
    public void fillAnswer(int tag, String value) {
        // A tag outside 1 to 3 is ignored.
        switch (tag) {
            case 1:
                view.setAnswer1(value);
                break;
            case 2:
                view.setAnswer2(value);
                break;

            case 3:
                view.setAnswer3(value);
                break;
        }
    }

    /** 验证答案 */
    public boolean checkAnswer(String questionIds, String questionValue) {
        boolean result = false;
        // The loop reads keys 1 to size, which assumes the contiguous keys that populateQuestions
        // produces. The result is true if any saved entry has this id and exactly this answer;
        // with {1: id "4", answer "cat"}, the pair ("4", "cat") matches but ("4", "Cat") does not.
        for (int i = 1; i <= originalAnswers.size(); i++) {
            EncyptedBean encyptedBean = originalAnswers.get(i);
            // The saved side is compared through getQuestionId only.
            String id = encyptedBean.getQuestionId();
            String value = encyptedBean.getAnswer();
            if (questionIds.equals(id) && questionValue.equals(value)) {
                result = true;
            }
        }
        return result;
    }

    /** 验证输入的答案是否与原有答案一致，一致时禁用下一步 */
    public void verifyAnswers(String answer1, String answer2, String answer3) {
        if (originalAnswers != null) {
            boolean result1 = checkAnswer(getQuestionKey(1), answer1);
            boolean result2 = checkAnswer(getQuestionKey(2), answer2);
            boolean result3 = checkAnswer(getQuestionKey(3), answer3);

            // Next is disabled only when all three answers match the saved ones; changing any
            // single answer or question enables it.
            if (result1 && result2 && result3) {
                view.setNextEnabled(false);
            } else {
                view.setNextEnabled(true);
            }
        }

    }

    public String getQuestionKey(int index) {
        // Returns the slot's question id, preferring getId. The slot must exist, or this throws.
        return TextUtils.isEmpty(answerMap.get(index).getId()) ? answerMap.get(index).getQuestionId() : answerMap.get(index).getId();
    }


    /** 答案输入看监听器 */
    public TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Every edit to an answer only asks the view to refresh the next button.
            view.updateButton();
        }
    };

    /** 提交用户密保问题答案 */
    @SuppressWarnings("unchecked")
    public void submitUserAnswers(Activity activity, String userName, List<EncryptedBean> list) {
        view.showLoading("");
        ArrayMap<String, Object> map = new ArrayMap<>();
        // The request body carries the username and the three answer beans.
        map.put("userName", userName);
        map.put("answers", list);
        addDisposable(ApiClient.getInstance().verifyQuestionAnswers(map)
                .subscribeWith(new BaseNetCallback<String>() {
                    @Override
                    public void onSuccess(NewBaseData<String> data) {
                        // After a successful check, the password-setting page opens with the
                        // username, the answers, type 1 and isLogin set to true.
                        view.hideLoading();
                        Intent intent = new Intent();
                        intent.setClass(activity, ShellLoginSettingPasswordA.class);
                        intent.putExtra("userName", userName);
                        // The raw cast depends on the list being an ArrayList, which is what
                        // goNext builds.
                        intent.putParcelableArrayListExtra("encrypted", (ArrayList) list);
                        intent.putExtra("type", 1);
                        intent.putExtra("isLogin", true);
                        view.openNextPage(intent);
                    }

                    @Override
                    public void onError(int code, String msg) {
                        super.onError(code, msg);
                        view.hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        view.hideLoading();
                    }
                }));
    }

    /** 提交密保数据 */
    @SuppressWarnings("unchecked")
    public void submitAnswers(List<EncryptedBean> list, int type) {
        view.showLoading("");
        ArrayMap<String, Object> map = new ArrayMap<>();
        // This request identifies the user by the uid on the shared user info rather than by a
        // username.
        map.put("userUID", BaseApplication.getInstance().getUserInfoBean().getUser_uid());
        map.put("answers", list);
        addDisposable(ApiClient.getInstance().saveQuestionAnswers(map)
                .subscribeWith(new BaseNetCallback<String>() {
                    @Override
                    public void onSuccess(NewBaseData<String> data) {
                        view.hideLoading();
                        // Type 0 shows the creation message, and any other type shows the changed
                        // message.
                        if (type == 0) {
                            ToastUtils.showToast(StringResourceEncryptor.getString(BaseApplication.getInstance(), R.string.fill_in_the_secret_protection_problem));
                        } else {
                            ToastUtils.showToast(StringResourceEncryptor.getString(BaseApplication.getInstance(), R.string.the_encryption_problem_has_been_modified));
                        }
                        // The local bind flag is set to 1 before the page closes through
                        // openNextPage with no intent.
                        BaseApplication.getInstance().getUserInfoBean().getBindInfoBean().setIsBindQuestion(1);
                        view.openNextPage(null);
                    }

                    @Override
                    public void onError(int code, String msg) {
                        super.onError(code, msg);
                        view.hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        view.hideLoading();
                    }
                }));
    }

    /** 检查用户输入结果是否有空 */
    public void checkInput(String answer1, String answer2, String answer3, int type) {
        // Next stays disabled while any slot lacks an accepted question or any answer is empty.
        if (TextUtils.isEmpty(question1) || TextUtils.isEmpty(question2) || TextUtils.isEmpty(question3)  ||
                TextUtils.isEmpty(answer1) || TextUtils.isEmpty(answer2) || TextUtils.isEmpty(answer3)) {
            view.setNextEnabled(false);
        } else {
            // Only type 2 compares against saved answers; when originalAnswers is null,
            // verifyAnswers leaves the button as it was.
            if(type ==2){
                verifyAnswers(answer1, answer2, answer3);

            }else {
                        view.setNextEnabled(true);
            }
        }

    }
}

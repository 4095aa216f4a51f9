/*
 * Callbacks of the single-chat settings presenter. The show methods report current state, and the
 * on methods report completed actions.
 */
package app.net;

import com.valdelor.lite.model.bean.TwoWayDeleteBean;

/**
 * One-to-one chat settings as the presenter updates them: pin, mute, the burn-after-reading time,
 * clearing the chat and two-way deletion.
 */
public interface ChatSettingView extends BaseView {
    void showTopChat(boolean isTopEd);

    void showNoPrompt(boolean isNoPromptEd);

    void onChatRecordsCleared();

    void showEmptyError();

    void showBurnTime(long burnTime);

    void onBurnTimeUpdated();

    void onTwoWayDeleted(TwoWayDeleteBean bean);
}

/*
 * The screen side of one group join request or invitation. It shows the reason, the inviter and
 * the waiting users. It also takes the result of answering the request as a whole, or one waiting
 * user at a time by position.
 */
package app.net;

import com.valdelor.module_base.model.bean.IntoGroupDetailItemBean;

import java.util.List;

/**
 * View of one join request or invitation (IntoGroupNewsDetailActivity).
 */
public interface IntoGroupNewsDetailView extends BaseView {

    /** The reason given, with the visibility of its row. */
    void showDescription(int visibility, String description);

    /** The member who invited the users. */
    void showInviter(String nickname, String uid);

    /** The users waiting to join. */
    void showDetailList(List<IntoGroupDetailItemBean> list);

    /** The whole request is answered. */
    void onInviteHandled();

    void onItemAgreed(int position);

    void onItemRefused(int position);
}

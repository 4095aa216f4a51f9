package app.net;

/** View of the message-only search screen, driven by SearchMoreMsgPresenter, which calls nothing on it. */
public interface SearchMoreMsgView extends BaseView {
}

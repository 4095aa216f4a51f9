/*
 * The presenter sets each account's bound state and can hide each login option.
 */
package app.net;

/** View of the WeChat/QQ binding screen. */
public interface ThreeBindView extends BaseView {

    void setQqBound(boolean isBound);

    void setWeChatBound(boolean isBound);

    void hideQqLogin();

    void hideWeChatLogin();
}

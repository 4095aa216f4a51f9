package app.net;

/** View of the forgot-password-by-user-name screen. */
public interface VerifyUserNameView extends BaseView {

    /** The server knows the user name: go on to its security questions. */
    void start();
}

/*
 * Every callback has an empty default, so a screen implements only those its presenter calls. The
 * booleans choose the starting login mode, and the qq and wx flags of initOtherLoginOptions choose
 * which extra options show.
 */
package app.net;

import com.valdelor.module_base.model.bean.CardInfo;

/**
 * View of the login screens: the account login (LoginPresenter) and the card login
 * (LoginActivityPresenter). Each screen overrides the callbacks its presenter makes.
 */
public interface LoginView extends BaseView {

    default void initLoginTypeSwitch(boolean defIsUserLoginMode) {
    }

    default void setUserLoginMode(boolean isUserLoginMode) {
    }

    default void initSingleLoginView(boolean defIsUserLoginMode) {
    }

    default void initOtherLoginOptions(boolean qq, boolean wx) {
    }

    default void onCardLoaded(CardInfo cardInfo) {
    }
}

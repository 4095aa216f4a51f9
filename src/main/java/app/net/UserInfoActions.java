/*
 * Declares the contract of the post-registration profile screen. The layout's bindings call the
 * click methods, and the presenter calls the setters to recolour the gender choices, swap their
 * icons, show the avatar path and enable submit.
 */
package app.net;

/**
 * The profile screen after registering: the clicks its layout binds (back, gender, avatar, submit)
 * and what SetInformationPresenter shows on it.
 */
public interface UserInfoActions extends BaseView {

    void back();

    void onMan();

    void onWoman();

    void onSecret();

    /** The avatar. */
    void onNext();

    void onSubmit();

    void openNextPage();

    void setSubmitEnabled(boolean enabled);

    void setMaleTextColor(int color);

    void setFemaleTextColor(int color);

    void setUnknownGenderTextColor(int color);

    void setMaleIcon(int res);

    void setFemaleIcon(int res);

    void setHeadImage(String path);
}

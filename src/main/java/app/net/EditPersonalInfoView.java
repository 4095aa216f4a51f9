package app.net;

/** The edit-profile screen (EditPersonalInfoActivity), driven by EditPersonalInfoPresenter. */
public interface EditPersonalInfoView extends BaseView {

    void onAvatarUpdated(String avatarFile);

    void onAvatarUploadFailed(String err);

    void onNicknameChanged(String nickname);

    void onSexUpdated(int sex);

    void openIdEditor();
}

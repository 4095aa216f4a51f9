/*
 * Avatar screen contract: uploads end in the file name or an error, and saves report their path
 * and outcome.
 */
package app.net;

/** The avatar screen (ImageBrowseActivity), driven by HeadImagePresenter. */
public interface HeadImageView extends BaseView {

    void onAvatarUploaded(String fileName);

    void onUploadFailed(String error);

    void onImageSaved(String filePath, boolean success);
}

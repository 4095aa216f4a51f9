/*
 * onSaveSuccess gets the saved QR picture's path; onSaveFailed gets the path it tried and the
 * error.
 */
package app.net;

/**
 * The add-friend hub (scan, search, share my invite): the outcome of saving the invite's QR picture.
 */
public interface AddFriendView extends BaseView {
    void onSaveSuccess(String path);

    void onSaveFailed(String path, Throwable e);
}

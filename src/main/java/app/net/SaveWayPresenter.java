/*
 * Four button actions: back, save, and the local and cloud options.
 */
package app.net;

/** Clicks of the save-way screen (activity_save_way). */
public interface SaveWayPresenter {

    void back();

    void onSave();

    void onLocalSave();

    void onCloudSave();
}

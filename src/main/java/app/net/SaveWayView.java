/*
 * Calls back for the save result, the save button, and a background resource per type option.
 */
package app.net;

/** The screen that keeps a new card account's credentials (SaveWayPresenter). */
public interface SaveWayView extends BaseView {

    void onSaved();

    void setSaveEnabled(boolean enabled);

    void setZeroTypeBackground(int resId);

    void setOneTypeBackground(int resId);
}

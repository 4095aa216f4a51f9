/*
 * Callbacks: show the cache size as text, and report that clearing finished.
 */
package app.net;

/** The settings screen (SettingActivity), driven by SettingPresenter. */
public interface SettingView extends BaseView {

    void onCacheCleared();

    void showCacheSize(String size);
}

/*
 * Two callbacks: the alarm ended, or the server accepted the status string that was sent.
 */
package app.net;

/**
 * The group shake reminder as ShockRemindPresenter drives it: the alarm ran out, or the user's
 * answer ("1" go to the group, "0" ignore) was accepted by the server.
 */
public interface ShockRemindView extends BaseView {
    void onShockFinished();

    void onShockStatusChanged(String status);
}

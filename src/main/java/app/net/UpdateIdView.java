/*
 * The presenter's one callback hands the screen the new ID as a string.
 */
package app.net;

/** The change-ID screen (UpdateIdActivity). */
public interface UpdateIdView extends BaseView {
    void onUpdateSuccess(String id);
}

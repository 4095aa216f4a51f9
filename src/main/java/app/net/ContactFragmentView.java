package app.net;

/**
 * The contacts tab's frame (the pager holding the contact list and the add-friend button).
 */
public interface ContactFragmentView extends BaseView {
}

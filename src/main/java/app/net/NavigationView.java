package app.net;

/** View of the navigation screen, driven by NavigationPresenter, which calls nothing on it. */
public interface NavigationView extends BaseView {
}

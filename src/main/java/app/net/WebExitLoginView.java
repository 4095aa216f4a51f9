package app.net;

/** The logged-in web session screen (WebExitLoginActvity). */
public interface WebExitLoginView extends BaseView {
}

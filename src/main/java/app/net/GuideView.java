package app.net;

/** The background/permission guide screen (GuideActivity). */
public interface GuideView extends BaseView {
}

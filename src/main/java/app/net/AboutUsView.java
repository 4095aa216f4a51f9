package app.net;

/** The about-us screen (AboutUsActivity). */
public interface AboutUsView extends BaseView {
}

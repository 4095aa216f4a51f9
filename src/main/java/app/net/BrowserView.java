package app.net;

/**
 * 内置浏览器页面（H5BrowserActivity）的视图接口
 */
public interface BrowserView extends BaseView {
}

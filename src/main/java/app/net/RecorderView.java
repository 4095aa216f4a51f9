package app.net;

/**
 * 拍照/录像页的视图接口
 */
public interface RecorderView extends BaseView {
}

package app.net;

/**
 * The remark and description editor.
 */
public interface SetRemarkDescView extends BaseView {
}

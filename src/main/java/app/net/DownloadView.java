package app.net;

/** A received file's detail screen (FileDetailActivity) as FileDetailPresenter drives it. */
public interface DownloadView extends BaseView {
    /** The action button's text; downloaded: the file is on the phone and the button opens it. */
    void setActionButton(String text, boolean downloaded);
}

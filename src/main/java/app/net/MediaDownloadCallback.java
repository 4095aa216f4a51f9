/*
 * Adapts the image loader's download callback to the preview presenter.
 */
package app.net;

import com.valdelor.lite.presenter.ImageAndVideoPreviewPresenter;

/** Ends the preview's loading state once the media file's download has finished. */
public class MediaDownloadCallback implements ImageLoader.DownloadCallback {
    private final ImageAndVideoPreviewPresenter presenter;

    public MediaDownloadCallback(ImageAndVideoPreviewPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResult(boolean success) {
        // success is ignored, so loading also ends after a failed download and the preview never
        // stays in its loading state.
        presenter.setLoading(false);
    }
}

/*
 * Extends BaseView with the stickers of one store pack and the progress, completion and failure
 * callbacks for adding that pack.
 */
package app.net;

import com.valdelor.lite.model.bean.BigEmojiStoreDetailBean;

import java.util.List;

/** One sticker pack of the store: its stickers and the adding of the pack to my packs. */
public interface BigEmojiStoreDetailView extends BaseView {

    void showStickers(List<BigEmojiStoreDetailBean> list);

    /** progress 0..100 of adding the pack. */
    void onDownloadProgress(int progress);

    void onDownloadComplete();

    void onDownloadFailed();
}

/*
 * View callbacks for the sticker store: the packs on offer, then the progress, completion or
 * failure of adding the pack at a list position.
 */
package app.net;

import com.valdelor.lite.model.bean.BigEmojiStoreBean;

import java.util.List;

/** The sticker store: the packs on offer and the adding of one to my packs. */
public interface BigEmojiStoreView extends BaseView {

    void showStickersSets(List<BigEmojiStoreBean> list);

    /** progress 0..100 of adding the pack at position. */
    void onDownloadProgress(int progress, int position);

    void onDownloadComplete(int position);

    void onDownloadFailed(int position);
}

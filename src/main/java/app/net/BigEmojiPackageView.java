/*
 * Extends BaseView with the list of my sticker packs and a callback naming the pack just removed.
 */
package app.net;

import com.valdelor.lite.model.bean.BigEmojiPackageBean;

import java.util.List;

/** My sticker packs: listed, removed one by one and sorted. */
public interface BigEmojiPackageView extends BaseView {

    void showPackages(List<BigEmojiPackageBean> list);

    void onPackageRemoved(BigEmojiPackageBean packageBean);
}

/*
 * View of one sticker page: showEmojis hands it the stickers to display.
 */
package app.net;

import com.valdelor.lite.model.bean.MyLikeEmojiBean;

import java.util.List;

/** A sticker page (a package, or the liked stickers) of the chat's emoji panel. */
public interface BigEmojiView extends BaseView {
    void showEmojis(List<MyLikeEmojiBean> emojis);
}

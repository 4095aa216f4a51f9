/*
 * Lets the built-in emoji page be handed the list of emojis to show.
 */
package app.net;

import com.valdelor.lite.model.bean.EmojiBean;

import java.util.ArrayList;

/** The built-in emoji page of the chat's emoji panel. */
public interface EmojiView extends BaseView {
    void showEmojis(ArrayList<EmojiBean> emojis);
}

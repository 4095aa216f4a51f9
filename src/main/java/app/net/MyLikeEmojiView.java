/*
 * Callbacks of the favourite stickers presenter: setList replaces the shown list, and
 * resetSelection follows a successful change.
 */
package app.net;

import com.valdelor.lite.model.bean.MyLikeEmojiBean;

import java.util.ArrayList;
import java.util.List;

/** My favourite stickers: listed, moved to the front, deleted and added from the album. */
public interface MyLikeEmojiView extends BaseView {

    void setList(List<MyLikeEmojiBean> list);

    /** A change went through: the selection is cleared and the list loaded again. */
    void resetSelection(ArrayList<MyLikeEmojiBean> list);
}

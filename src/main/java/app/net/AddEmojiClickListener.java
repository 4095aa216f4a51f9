/*
 * RxJava Consumer that hands every click on the empty page's add button to
 * MyLikeEmojiFragment.onAddEmojiEvent, holding the fragment strongly while it is subscribed.
 */
package app.net;

import com.valdelor.lite.view.emoji.MyLikeEmojiFragment;

import io.reactivex.functions.Consumer;

/** The add button of the empty liked-stickers page: opens the sticker management. */
public class AddEmojiClickListener implements Consumer<Object> {
    private final MyLikeEmojiFragment fragment;

    public AddEmojiClickListener(MyLikeEmojiFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(Object o) {
        fragment.onAddEmojiEvent(o);
    }
}

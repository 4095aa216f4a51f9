/*
 * Builds the emoji picker's flat list for EmojiView: a header row, the common emojis, a second
 * header, then every entry of EmojiInputFilter.emojiResIds. Common emojis come from EmojiCache,
 * which loadEmojiCache fills, and updateEmojiList writes the cache back into a list already shown.
 */
package com.valdelor.lite.presenter;

import android.content.Context;

import com.valdelor.lite.R;
import com.valdelor.lite.model.bean.EmojiBean;
import com.valdelor.module_base.base_presenter.BasePresenter;

import java.util.ArrayList;
import java.util.List;

import app.net.EmojiCache;
import app.net.EmojiInputFilter;
import app.net.EmojiView;
import app.net.StringResourceEncryptor;

public class EmojiFragmentPresenter extends BasePresenter<EmojiView> {

    /**
     * Headers are built as EmojiBean(0, 2) with a title, emoji rows from a resource id, 1 and
     * their index; an empty cache falls back to the first seven ids, so emojiResIds needs at least
     * seven entries.
     */
    private void addCommonEmojis(Context context, ArrayList<EmojiBean> list) {
        EmojiBean title = new EmojiBean(0, 2);
        title.title = StringResourceEncryptor.getString(context, R.string.common_emoticons);
        list.add(title);

        List<EmojiBean> commonEmojis = EmojiCache.getEmojis();
        if (!commonEmojis.isEmpty()) {
            list.addAll(commonEmojis);
        } else {
            for (int i = 0; i < 7; i++) {
                list.add(new EmojiBean(EmojiInputFilter.emojiResIds[i], 1, i));
            }
        }
    }

    @Override
    public void onDestroy() {

    }

    public void loadEmojiCache() {
        EmojiCache.load();
    }

    public void updateEmojiList(List<EmojiBean> dataList) {
        List<EmojiBean> list = EmojiCache.getEmojis();
        for (int i = 0; i < list.size(); i++) {
            // Offset by one to skip the header at index 0: three cached emojis overwrite positions
            // 1 to 3, and dataList must already hold size + 1 items or set throws.
            dataList.set(i + 1, list.get(i));
        }
    }

    public void showAllEmojis(Context context) {
        ArrayList<EmojiBean> data = new ArrayList<>();
        addCommonEmojis(context, data);
        EmojiBean title = new EmojiBean(0, 2);
        title.title = StringResourceEncryptor.getString(context, R.string.all_emoticons);
        data.add(title);
        for (int i = 0; i < EmojiInputFilter.emojiResIds.length; i++) {
            EmojiBean emojiBean = new EmojiBean(EmojiInputFilter.emojiResIds[i], 1, i);
            data.add(emojiBean);
        }
        view.showEmojis(data);
    }
}

/*
 * Shows a grid of sticker images from MyLikeEmojiBean through its own holder, which caches the
 * image view. A bean with displayType 0 shows the local add-sticker icon. Any other displayType
 * loads the file named by the bean, through FileUrlHelper and ImageLoader. emojiType is fixed when
 * the adapter is built.
 */
package com.valdelor.lite.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valdelor.lite.R;
import com.valdelor.lite.model.bean.MyLikeEmojiBean;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import app.net.FileUrlHelper;
import app.net.ImageLoader;

public class BigEmojiAdapter extends BaseQuickAdapter<MyLikeEmojiBean, BigEmojiAdapter.MyHolder> {

    private int emojiType;

    public BigEmojiAdapter(List<MyLikeEmojiBean> list, int emojiType) {
        super(R.layout.item_big_emoji, list);
        this.emojiType = emojiType;
    }

    @Override
    public void convert(@NotNull MyHolder helper, MyLikeEmojiBean item) {
        // displayType 0 shows the bundled add icon instead of a file, so the file name is not read
        // for that entry.
        if (item.displayType == 0) {
            ImageLoader.loadImage(getContext(), R.drawable.icon_add_emoji, helper.ivBigEmoji);
        } else {
            if (emojiType == 1) {
                ImageLoader.loadImage(getContext(), FileUrlHelper.getInstance().getFileUrl(item.getFileName()), helper.ivBigEmoji);
            } else {
                ImageLoader.loadImage(getContext(), FileUrlHelper.getInstance().getFileUrl(item.getFileName()), helper.ivBigEmoji);
            }
        }

    }

    /**
     * Looks up iv_big_emoji once when the holder is created, so each bind reuses the view instead
     * of searching the layout again.
     */
    public static class MyHolder extends BaseViewHolder {
        private ImageView ivBigEmoji;

        public MyHolder(@NotNull View view) {
            super(view);
            ivBigEmoji = view.findViewById(R.id.iv_big_emoji);
        }
    }
}

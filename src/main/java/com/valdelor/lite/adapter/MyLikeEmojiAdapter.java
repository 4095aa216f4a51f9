/*
 * Binds each liked-emoji item into a row that shows either a fixed "add" icon or the emoji image
 * with a check mark for its selection state. convert reads the bean's displayType, isSelect,
 * localPath and file name, and reaches the two image views through the holder's static accessors.
 * A local path takes precedence over a server file name, which FileUrlHelper turns into a URL
 * before ImageLoader loads it.
 */
package com.valdelor.lite.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valdelor.lite.R;
import com.valdelor.lite.model.bean.MyLikeEmojiBean;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.net.FileUrlHelper;
import app.net.ImageLoader;

public class MyLikeEmojiAdapter extends BaseQuickAdapter<MyLikeEmojiBean, MyLikeEmojiAdapter.MyLikeEmojiViewHolder> {

    public MyLikeEmojiAdapter(@Nullable int layoutResId, List<MyLikeEmojiBean> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(@NotNull MyLikeEmojiViewHolder holder, MyLikeEmojiBean bean) {
        // display type 0 is the "add" entry
        if (bean.displayType == 0) {
            // The add entry has no selection state, so its check mark is hidden. The other branch
            // must set it VISIBLE again because a recycled holder keeps the last visibility it was
            // given.
            MyLikeEmojiViewHolder.getSelectView(holder).setVisibility(View.GONE);
            MyLikeEmojiViewHolder.getEmojiView(holder).setImageResource(R.drawable.icon_add_my_like_emoji);
        } else {
            MyLikeEmojiViewHolder.getSelectView(holder).setVisibility(View.VISIBLE);
            if (bean.isSelect) {
                MyLikeEmojiViewHolder.getSelectView(holder).setImageResource(R.drawable.icon_emoji_check);
            } else {
                MyLikeEmojiViewHolder.getSelectView(holder).setImageResource(R.drawable.icon_emoji_un_check);
            }

            // The local path wins over the file name. When both are empty no load starts, so the
            // view keeps whatever image it last showed.
            if (!TextUtils.isEmpty(bean.localPath)) {
                ImageLoader.loadImage(getContext(), bean.localPath, MyLikeEmojiViewHolder.getEmojiView(holder));
            } else if (!TextUtils.isEmpty(bean.getFileName())) {
                String url = FileUrlHelper.getInstance().getFileUrl(bean.getFileName());
                ImageLoader.loadImage(getContext(), url, MyLikeEmojiViewHolder.getEmojiView(holder));
            }
        }
    }

    /**
     * Looks up the check and emoji views once, at construction, so convert does not call
     * findViewById on every bind.
     */
    public static class MyLikeEmojiViewHolder extends BaseViewHolder {
        private ImageView selectView;
        private ImageView emojiView;

        public MyLikeEmojiViewHolder(@NotNull View view) {
            super(view);
            selectView = view.findViewById(R.id.iv_select);
            emojiView = view.findViewById(R.id.iv_emoji);
        }

        public static ImageView getSelectView(MyLikeEmojiViewHolder holder) {
            return holder.selectView;
        }

        public static ImageView getEmojiView(MyLikeEmojiViewHolder holder) {
            return holder.emojiView;
        }
    }
}

/*
 * Renders the sticker store: each pack shows a title, a description, up to four preview stickers
 * and an add control that follows the pack's status. Status 0 shows an enabled add button and
 * status 1 a disabled "added" label. Status 2 replaces the button with a progress bar set to the
 * pack's progress. Taps on the button report the pack id and the row's adapter position to
 * StoreDownloadListener.onDownload. The adapter itself changes no status or progress.
 */
package com.valdelor.lite.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valdelor.lite.R;
import com.valdelor.lite.model.bean.BigEmojiStoreBean;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.net.FileUrlHelper;
import app.net.ImageLoader;
import app.net.StringResourceEncryptor;

public class BigEmojiStoreAdapter extends BaseQuickAdapter<BigEmojiStoreBean, BigEmojiStoreAdapter.MyViewHolder> {

    /**
     * Null until setListener is called; while it is null, add taps do nothing.
     */
    private StoreDownloadListener listener;

    public BigEmojiStoreAdapter(@Nullable int layoutResId, List<BigEmojiStoreBean> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(@NotNull MyViewHolder helper, BigEmojiStoreBean item) {
        helper.tvTitle.setText(item.getName());
        helper.tvDesc.setText(item.getDescribe());

        // All four previews are hidden first because holders are recycled. Without this, a pack
        // with fewer stickers would keep images from the pack the holder showed before.
        helper.ivEmoji1.setVisibility(View.GONE);
        helper.ivEmoji2.setVisibility(View.GONE);
        helper.ivEmoji3.setVisibility(View.GONE);
        helper.ivEmoji4.setVisibility(View.GONE);

        List<BigEmojiStoreBean.StickersList> stickersList = item.getStickersList();
        // Only indexes 0 to 3 map to preview views, so later stickers are looped over but never
        // shown. An entry with an empty file name leaves its slot hidden. For example, six
        // stickers with an empty name at index 1 show ivEmoji1, ivEmoji3 and ivEmoji4.
        for (int i = 0; i < stickersList.size(); i++) {
            if (i == 0 && !TextUtils.isEmpty(stickersList.get(i).getFileName())) {
                helper.ivEmoji1.setVisibility(View.VISIBLE);
                ImageLoader.loadImage(getContext(), FileUrlHelper.getInstance().getFileUrl(stickersList.get(i).getFileName()), helper.ivEmoji1);
            }
            if (i == 1 && !TextUtils.isEmpty(stickersList.get(i).getFileName())) {
                helper.ivEmoji2.setVisibility(View.VISIBLE);
                ImageLoader.loadImage(getContext(), FileUrlHelper.getInstance().getFileUrl(stickersList.get(i).getFileName()), helper.ivEmoji2);
            }
            if (i == 2 && !TextUtils.isEmpty(stickersList.get(i).getFileName())) {
                helper.ivEmoji3.setVisibility(View.VISIBLE);
                ImageLoader.loadImage(getContext(), FileUrlHelper.getInstance().getFileUrl(stickersList.get(i).getFileName()), helper.ivEmoji3);
            }
            if (i == 3 && !TextUtils.isEmpty(stickersList.get(i).getFileName())) {
                helper.ivEmoji4.setVisibility(View.VISIBLE);
                ImageLoader.loadImage(getContext(), FileUrlHelper.getInstance().getFileUrl(stickersList.get(i).getFileName()), helper.ivEmoji4);
            }

        }
        // Status 0 shows an enabled add button and hides the progress bar.
        if (item.getStatus() == 0) {
            helper.tvAdd.setEnabled(true);
            helper.progressBar.setVisibility(View.GONE);
            helper.tvAdd.setVisibility(View.VISIBLE);
            helper.tvAdd.setText(StringResourceEncryptor.getString(getContext(), R.string.add_to));
        } else if (item.getStatus() == 1) {
            // Status 1 keeps the button visible but disabled, so it shows the added label and a
            // disabled view does not fire its click listener.
            helper.tvAdd.setEnabled(false);
            helper.tvAdd.setVisibility(View.VISIBLE);
            helper.progressBar.setVisibility(View.GONE);
            helper.tvAdd.setText(StringResourceEncryptor.getString(getContext(), R.string.added));
        } else if (item.getStatus() == 2) {
            // Status 2 hides the button and shows the bar at getProgress(). A status other than 0,
            // 1 or 2 leaves these views as the recycled holder last had them.
            helper.progressBar.setVisibility(View.VISIBLE);
            helper.progressBar.setProgress(item.getProgress());

            helper.tvAdd.setVisibility(View.GONE);
        }

        // Reassigned on each bind so the lambda captures this row's bean and holder, replacing the
        // handler from the holder's previous item.
        helper.tvAdd.setOnClickListener(v -> onAddClick(item, helper, v));
    }

    /**
     * Reads the listener and getAdapterPosition when the tap happens, so the reported index is the
     * row's current one.
     */
    private void onAddClick(BigEmojiStoreBean item, MyViewHolder helper, View v) {
        if (this.listener != null) {
            listener.onDownload(item.getId(), helper.getAdapterPosition());
        }
    }

    public void setListener(StoreDownloadListener listener) {
        this.listener = listener;
    }

    public interface StoreDownloadListener {
        void onDownload(int id, int adapterPosition);
    }

    /**
     * Views are found once per holder. progressBar is private, but the enclosing adapter can still
     * reach it because this is a nested class.
     */
    public static class MyViewHolder extends BaseViewHolder {

        public final TextView tvTitle;
        public final TextView tvDesc;

        public final ImageView ivEmoji1;
        public final ImageView ivEmoji2;
        public final ImageView ivEmoji3;
        public final ImageView ivEmoji4;
        public final TextView tvAdd;
        private final ProgressBar progressBar;

        public MyViewHolder(@NotNull View view) {
            super(view);

            tvTitle = view.findViewById(R.id.tv_tilte);
            tvDesc = view.findViewById(R.id.tv_desc);

            ivEmoji1 = view.findViewById(R.id.iv_emoji_1);
            ivEmoji2 = view.findViewById(R.id.iv_emoji_2);
            ivEmoji3 = view.findViewById(R.id.iv_emoji_3);
            ivEmoji4 = view.findViewById(R.id.iv_emoji_4);
            tvAdd = view.findViewById(R.id.tv_add);
            progressBar = view.findViewById(R.id.pb_progress);

        }
    }
}

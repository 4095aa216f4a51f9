/*
 * Lists sticker packs; each row has a cover image resolved through FileUrlHelper, a name, a hidden
 * description and a delete icon. A tap on the delete icon calls the PackageClickListener's
 * onItemClick with the row's adapter position. dispatchDataChanged hands the same listener the
 * adapter's current data list whenever a caller asks. getDataList returns that same list to
 * callers.
 */
package com.valdelor.lite.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valdelor.lite.R;
import com.valdelor.lite.model.bean.BigEmojiPackageBean;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.net.FileUrlHelper;
import app.net.ImageLoader;

/**
 * 表情包适配器
 */
public class BigEmojiPackageAdapter extends BaseQuickAdapter<BigEmojiPackageBean, BigEmojiPackageAdapter.BigEmojiPackageViewHolder> {

    /**
     * One listener serves both the delete taps and the data-change reports; while it is null, both
     * are dropped.
     */
    private PackageClickListener listener;

    public BigEmojiPackageAdapter(@Nullable int layoutResId, List<BigEmojiPackageBean> list) {
        super(layoutResId, list);
    }

    @Override
    public void convert(@NotNull BigEmojiPackageViewHolder helper, BigEmojiPackageBean item) {
        // 设置表情包内容
        ImageLoader.loadImage(getContext(), FileUrlHelper.getInstance().getFileUrl(item.getCoverFile()), helper.ivEmoji);
        helper.tvEmojiName.setText(item.getName());
        // The description view is hidden for every pack in this list.
        helper.tvDesc.setVisibility(View.GONE);

        // Set on every bind. setOnClickListener replaces the earlier handler, so a recycled row
        // keeps a single one.
        helper.ivDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The position is read at click time, so it reflects the row's current place.
                    // RecyclerView returns NO_POSITION (-1) for a row that is being removed.
                    listener.onItemClick(helper.getAdapterPosition());
                }
            }
        });
    }

    // 通知监听器当前数据列表
    public void dispatchDataChanged() {
        if (listener != null) {
            // Passes the list from getData(), and does nothing when no listener is set.
            listener.onDataChanged(getData());
        }
    }

    public void setListener(PackageClickListener listener) {
        this.listener = listener;
    }

    // 获取完整数据列表
    public List<BigEmojiPackageBean> getDataList() {
        return getData();
    }

    /**
     * Holds the four views looked up once when the holder is built, so each bind skips
     * findViewById.
     */
    public static class BigEmojiPackageViewHolder extends BaseViewHolder {
        private final ImageView ivEmoji;
        private final TextView tvEmojiName;
        private final TextView tvDesc;
        private final ImageView ivDel;

        public BigEmojiPackageViewHolder(@NotNull View view) {
            super(view);

            ivEmoji = view.findViewById(R.id.iv_emoji);
            tvEmojiName = view.findViewById(R.id.tv_emoji_name);
            tvDesc = view.findViewById(R.id.tv_desc);
            ivDel = view.findViewById(R.id.iv_del);
        }
    }

    public interface PackageClickListener {
        // 点击某个表情包
        void onItemClick(int position);

        void onDataChanged(List<BigEmojiPackageBean> dataList);
    }
}

/*
 * Binds each Announcement into a notice card showing author, avatar, content, time, pin styling
 * and read state. Taps on the card, the delete icon and the pin icon go to one
 * NoticeActionListener with the row's current layout position. The operationVisible flag is read
 * inside convert, so a change through setOperationVisible only shows on rows bound after it. Each
 * GroupNoticeViewHolder looks up its views once, when its row view is created, and convert then
 * writes straight into those public fields.
 */
package com.valdelor.lite.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valdelor.lite.R;
import com.valdelor.module_base.costom_view.CornersGifView;
import com.valdelor.module_base.model.bean.Announcement;

import java.util.List;

import app.net.DensityUtil;
import app.net.ImageLoader;
import app.net.StringResourceEncryptor;

/**
 * 群公告项适配器，支持读/未读、置顶、删除等状态展示。
 */
public class GroupNoticeAdapter extends BaseQuickAdapter<Announcement, GroupNoticeAdapter.GroupNoticeViewHolder> {

    /**
     * May stay null; every click handler checks it, so taps before setListener are simply dropped.
     */
    private NoticeActionListener listener;
    /**
     * Starts true, so operation controls are shown until setOperationVisible(false) is called.
     */
    private boolean operationVisible = true;

    public interface NoticeActionListener {
         void onTop(int position);
         void onDelete(int position);
        void onItemClick(int position);
    }
    public void setListener(NoticeActionListener listener) {
        this.listener = listener;
    }
    /**
     * The data list may be null; R.layout.item_group_notice must contain every id that
     * GroupNoticeViewHolder looks up.
     */
    public GroupNoticeAdapter(@Nullable List<Announcement> data) {
        super(R.layout.item_group_notice, data);
    }

    @Override
    public void convert(@NonNull GroupNoticeViewHolder holder, Announcement item) {

        holder.topLabel.setText(StringResourceEncryptor.getString(getContext(), R.string.set_top));
        holder.nameText.setText(item.getNotice_create_nickname());
        holder.contentText.setText(item.getContent());

        // The modify time wins when present; TextUtils.isEmpty treats null and "" alike, so either
        // falls back to the create time.
        if (TextUtils.isEmpty(item.getModify_time())){
            holder.timeText.setText(item.getCreate_time());
        }else {
            holder.timeText.setText(item.getModify_time());
        }
        // The updater's nickname decides whose identity is shown: if it is empty, the creator's
        // uid and nickname are used for avatar and name, otherwise the updater's, overriding the
        // name set above.
        if (TextUtils.isEmpty(item.getNotice_update_nickname())){
            ImageLoader.loadUserAvatar(getContext(), holder.headImage, item.getUserHeader(), item.getNotice_create_uid());
            holder.nameText.setText(item.getNotice_create_nickname());
        }else {
            ImageLoader.loadUserAvatar(getContext(), holder.headImage, item.getUserHeader(), item.getNotice_update_uid());
            holder.nameText.setText(item.getNotice_update_nickname());
        }
        // Listeners are reattached on every bind, and the position is read at tap time, so after
        // inserts or removals it matches where the row is now rather than where it was bound.
        holder.bgLayout.setOnClickListener(v -> {
            if (listener!=null)
                listener.onItemClick(holder.getLayoutPosition());
        });
        holder.deleteImage.setOnClickListener(v -> {
            if (listener!=null)
                listener.onDelete(holder.getLayoutPosition());
        });
        holder.topImage.setOnClickListener(v -> {
            if (listener!=null)
                listener.onTop(holder.getLayoutPosition());
        });

        // Both branches set visibility because rows are recycled; a row once bound while hidden
        // would otherwise stay GONE.
        if (!this.operationVisible){
            holder.operationLayout.setVisibility(View.GONE);
        }else {
            holder.operationLayout.setVisibility(View.VISIBLE);
        }

        //置顶状态
        if (item.getTopStatus()==1){
            // Only topStatus 1 reaches this branch; any other value, such as 0 or 2, gets the
            // unpinned icon and plain shadow background.
            holder.topLabel.setVisibility(View.VISIBLE);
            holder.topImage.setBackgroundResource(R.drawable.notice_top);
            holder.bgLayout.setBackgroundResource(R.drawable.bg_gray_shadow_8);
        }else {
            holder.topLabel.setVisibility(View.GONE);
            holder.topImage.setBackgroundResource(R.drawable.notice_no_top);
            holder.bgLayout.setBackgroundResource(R.drawable.bg_shadow_8);
        }
        // Setting a background drawable can replace the view's padding with the drawable's own, so
        // 16dp on all four sides is applied again after the background is chosen.
        holder.bgLayout.setPadding(DensityUtil.dpToPx(16.0F), DensityUtil.dpToPx(16.0F), DensityUtil.dpToPx(16.0F), DensityUtil.dpToPx(16.0F));

        //读取状态
        if (item.getReadStatus()==1){
            // readStatus 1 disables the button with the read label; any other value leaves it
            // enabled with the unread label. No click handler is attached to it here.
            holder.readButton.setEnabled(false);
            holder.readButton.setText(StringResourceEncryptor.getString(getContext(), R.string.read));
        }else {
            holder.readButton.setEnabled(true);
            holder.readButton.setText(StringResourceEncryptor.getString(getContext(), R.string.unread));
        }

    }

    /**
     * Fields are public so convert can set them directly without repeated lookups.
     */
    public static class GroupNoticeViewHolder extends BaseViewHolder {
        public LinearLayout bgLayout;
        public TextView topLabel;
        public TextView readButton;
        public CornersGifView headImage;
        public TextView contentText;
        public TextView nameText;
        public TextView timeText;
        public ImageView deleteImage;
        public ImageView topImage;
        public LinearLayout operationLayout;

        /**
         * A missing id leaves its field null, and the matching call in convert would then throw a
         * NullPointerException.
         */
        public GroupNoticeViewHolder(View v) {
            super(v);
            bgLayout = v.findViewById(R.id.bg);
            topLabel = v.findViewById(R.id.label_top);
            readButton = v.findViewById(R.id.read);
            headImage = v.findViewById(R.id.head);
            contentText = v.findViewById(R.id.content);
            nameText = v.findViewById(R.id.name);
            timeText = v.findViewById(R.id.time);
            deleteImage = v.findViewById(R.id.delete);
            topImage = v.findViewById(R.id.top);
            operationLayout = v.findViewById(R.id.operation);

        }
    }

    /**
     * Only affects later binds; the caller must refresh the list for rows already on screen to
     * change.
     */
    public void setOperationVisible(boolean operationVisible) {
        this.operationVisible = operationVisible;
    }

}

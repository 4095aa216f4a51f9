/*
 * Binds GroupBean rows into the item_group layout for a RecyclerView through BaseQuickAdapter. For
 * each row, convert sets the group name and asks AvatarManager for an avatar URL, passing the
 * group id together with AvatarDefaults' group default for that id, then hands the URL to
 * ImageLoader. It also shows the mute icon from the msg_no_prom flag and shows a checkbox only
 * when the adapter's mode is 2. The view holder finds its child views once and exposes them
 * through static getters that convert uses.
 */
package com.valdelor.lite.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valdelor.lite.R;
import com.valdelor.module_base.model.bean.database_table.GroupBean;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

import app.net.AvatarDefaults;
import app.net.AvatarManager;
import app.net.ImageLoader;

public class GroupAdapter extends BaseQuickAdapter<GroupBean, GroupAdapter.GroupViewHolder> {

    /**
     * Fixed at construction; convert only tests for 2, so any other value, such as 0 or 1, hides
     * the checkbox on every row.
     */
    private int mode;

    public GroupAdapter(@Nullable List<GroupBean> data, int mode) {
        super(R.layout.item_group, data);
        this.mode = mode;
    }

    @Override
    public void convert(@NonNull GroupViewHolder holder, GroupBean item) {
        GroupViewHolder.getNameView(holder).setText(item.getG_name());
        ImageLoader.loadImage(getContext(), AvatarManager.getInstance().getAvatarUrl(
                item.getG_id(),
                AvatarDefaults.getInstance().getGroupDefaultAvatar(item.getG_id())), GroupViewHolder.getHeadView(holder));

        // getMsg_no_prom() must be non-null, since equals is called on it, and only the exact
        // string "1" shows the icon. Both branches set visibility because holders are recycled;
        // without the else, a row could keep the icon from a previously bound group.
        if (item.getMsg_no_prom().equals("1")) {
            GroupViewHolder.getMuteView(holder).setVisibility(View.VISIBLE);
        } else {
            GroupViewHolder.getMuteView(holder).setVisibility(View.GONE);
        }
        // The checked state comes only from item.isSelect(), so a change to that flag shows after
        // the row is bound again.
        if (mode == 2) {
            GroupViewHolder.getCheckBox(holder).setVisibility(View.VISIBLE);
            GroupViewHolder.getCheckBox(holder).setChecked(item.isSelect());
        } else {
            GroupViewHolder.getCheckBox(holder).setVisibility(View.GONE);
        }

    }

    /**
     * Caches the views of item_group at creation, so binding a row does no findViewById lookups.
     */
    public static class GroupViewHolder extends BaseViewHolder {

        private RelativeLayout backgroundLayout;
        private RoundedImageView headView;
        private TextView nameView;
        private ImageView muteView;
        private CheckBox checkBox;

        public GroupViewHolder(View itemView) {
            super(itemView);
            backgroundLayout = itemView.findViewById(R.id.bg);
            headView = itemView.findViewById(R.id.head);
            nameView = itemView.findViewById(R.id.nickname);
            muteView = itemView.findViewById(R.id.mute);
            checkBox = itemView.findViewById(R.id.cb_check);
        }

        public static TextView getNameView(GroupViewHolder holder) {
            return holder.nameView;
        }

        public static RoundedImageView getHeadView(GroupViewHolder holder) {
            return holder.headView;
        }

        public static ImageView getMuteView(GroupViewHolder holder) {
            return holder.muteView;
        }

        public static CheckBox getCheckBox(GroupViewHolder holder) {
            return holder.checkBox;
        }

    }
}

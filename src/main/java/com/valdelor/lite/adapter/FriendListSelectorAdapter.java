/*
 * Shows friends in item_friendlistselcetor rows with a checkbox for picking them. Each row shows
 * the remark or the nickname, highlighted against an optional search keyword, and its checkbox
 * mirrors the bean's selection flag. A tap does not change that flag: it reports the layout
 * position and the opposite of the current flag to the OnSelectListener. Because each bind sets
 * the checkbox from the bean, the listener must update the bean and refresh the row for the change
 * to last.
 */
package com.valdelor.lite.adapter;

import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valdelor.lite.R;
import com.valdelor.module_base.costom_view.CornersGifView;
import com.valdelor.module_base.model.bean.database_table.FriendBean;

import java.util.List;

import app.net.ImageLoader;
import app.net.KeywordHighlighter;

public class FriendListSelectorAdapter extends BaseQuickAdapter<FriendBean, FriendListSelectorAdapter.FriendSelectorViewHolder> {

    private OnSelectListener listener;

    private String keyword;

    /**
     * Recomputed from keyword at each bind.
     */
    private boolean hasKeyword = false;

    public FriendListSelectorAdapter(@Nullable List<FriendBean> data) {
        super(R.layout.item_friendlistselcetor, data);
    }

    private void onItemClick(FriendSelectorViewHolder holder, FriendBean item, View view) {
        if (listener != null) {
            // The requested state is the opposite of the stored flag; for example, a friend who is
            // not selected reports true.
            listener.onSelect(holder.getLayoutPosition(), !item.isItemSelecetor());
        }
    }

    @Override
    public void convert(@NonNull FriendSelectorViewHolder helper, FriendBean item) {

        // The label view is hidden on every bind.
        FriendSelectorViewHolder.getLabel(helper).setVisibility(View.GONE);

        if (TextUtils.isEmpty(keyword)) {
            hasKeyword = false;
        } else {
            hasKeyword = true;
        }
        ImageLoader.loadUserAvatar(getContext(), FriendSelectorViewHolder.getAvatar(helper), item.getUserAvatarFileName(),
                item.getUser_uid());
        if (hasKeyword) {
            SpannableString foundKeyword = null;
            SpannableString remark = null;
            // Starts true and turns false only when the friend has no remark, so it records
            // whether a remark exists.
            boolean hasForoundRemark = true;
            // The branches below test these highlight results against null.
            foundKeyword = KeywordHighlighter.highlight(item.getNickname(), keyword, getContext());
            if (!TextUtils.isEmpty(item.getRemarks())) {
                remark = KeywordHighlighter.highlight(item.getRemarks(), keyword, getContext());
            } else {
                hasForoundRemark = false;
            }

            // Reached when a remark exists and its highlight is null while the nickname's is not:
            // the plain remark stays as the name and the highlighted nickname shows on the second
            // line.
            if (foundKeyword != null && remark == null && hasForoundRemark) {
                FriendSelectorViewHolder.getNickname(helper).setVisibility(View.VISIBLE);
                FriendSelectorViewHolder.getNickname(helper).setText(foundKeyword);
                FriendSelectorViewHolder.getName(helper).setText(item.getRemarks());
            } else {
                FriendSelectorViewHolder.getNickname(helper).setVisibility(View.GONE);

                // Otherwise the highlighted remark wins as the name; without a remark the
                // highlighted nickname is used, and if neither highlights the plain remark or
                // nickname is shown.
                if (hasForoundRemark && remark != null) {
                    FriendSelectorViewHolder.getName(helper).setText(remark);
                } else {
                    if (foundKeyword != null) {
                        FriendSelectorViewHolder.getName(helper).setText(foundKeyword);
                    } else {
                        FriendSelectorViewHolder.getName(helper).setText(TextUtils.isEmpty(item.getRemarks())
                                ? item.getNickname() : item.getRemarks());
                    }

                }

            }

        } else {
            // Without a keyword the second line is hidden, and the name is the remark, or the
            // nickname when there is no remark.
            FriendSelectorViewHolder.getNickname(helper).setVisibility(View.GONE);
            if (TextUtils.isEmpty(item.getRemarks())) {
                FriendSelectorViewHolder.getName(helper).setText(item.getNickname());
            } else {
                FriendSelectorViewHolder.getName(helper).setText(item.getRemarks());
            }

        }

        // The checked state is set from the bean on every bind, so a recycled row never keeps an
        // old check mark.
        FriendSelectorViewHolder.getCheckBox(helper).setChecked(item.isItemSelecetor());
        // The listener is attached again on each bind so that it captures the current item.
        FriendSelectorViewHolder.getContainer(helper).setOnClickListener(view -> onItemClick(helper, item, view));
    }

    public static class FriendSelectorViewHolder extends BaseViewHolder {


        private CornersGifView avatar;
        private TextView name;
        private TextView nickname;
        private ConstraintLayout container;
        private CheckBox checkBox;

        private final ImageView label;

        /**
         * Looks up all row views once per holder; convert reaches these private fields only
         * through the static getters.
         */
        public FriendSelectorViewHolder(@NonNull View itemView) {
            super(itemView);
            avatar = itemView.findViewById(R.id.headimage);
            name = itemView.findViewById(R.id.name);
            nickname = itemView.findViewById(R.id.nickname);
            container = itemView.findViewById(R.id.bg);
            checkBox = itemView.findViewById(R.id.selecotor);
            label = itemView.findViewById(R.id.lable);
        }


        public static CornersGifView getAvatar(FriendSelectorViewHolder holder) {
            return holder.avatar;
        }

        public static ImageView getLabel(FriendSelectorViewHolder holder) {
            return holder.label;
        }


        public static TextView getNickname(FriendSelectorViewHolder holder) {
            return holder.nickname;
        }

        public static TextView getName(FriendSelectorViewHolder holder) {
            return holder.name;
        }

        public static CheckBox getCheckBox(FriendSelectorViewHolder holder) {
            return holder.checkBox;
        }

        public static ConstraintLayout getContainer(FriendSelectorViewHolder holder) {
            return holder.container;
        }
    }

    /**
     * Same first-match search over getData(); for example, initials A, B, B with "B" give 1, and
     * an initial that is absent gives -1.
     */
    public int findPositionOfInitial(String initial) {
        int position = -1;
        for (int i = 0; i < getItemCount(); i++) {
            if (getData().get(i).getFirst().equals(initial) ) {
                return i;
            }
        }
        return position;
    }

    public void setKeyword(String keyword) {
        // Null becomes an empty string, which convert treats as no search.
        if (keyword != null) {
            this.keyword = keyword;
        } else {
            this.keyword = "";
        }
    }

    /**
     * Replaces any earlier listener.
     */
    public void setOnSelectListener(OnSelectListener listener) {
        this.listener = listener;
    }

    public interface OnSelectListener {
        void onSelect(int pos, boolean checkStae);
    }
}

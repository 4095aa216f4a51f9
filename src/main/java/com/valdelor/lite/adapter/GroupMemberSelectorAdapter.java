/*
 * Lists group members for picking or browsing in the item_friendlistselcetor layout. When a
 * keyword is set, convert highlights matches in the nickname and in a label made from the real
 * nickname, and decides whether to show one line or two. In selectable mode, each row shows a
 * checkbox that mirrors the bean's isSelector flag, and a click asks selectListener for the
 * opposite state. The adapter never changes the flag itself. In the other mode, clicks go to
 * onItemClickListener. showRole adds a badge, and findPosition looks up the first row whose
 * getFirst value matches.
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
import com.valdelor.module_base.model.bean.GroupMemberBean;

import java.util.List;

import app.net.ImageLoader;
import app.net.KeywordHighlighter;
import app.net.StringResourceEncryptor;

public class GroupMemberSelectorAdapter extends BaseQuickAdapter<GroupMemberBean, GroupMemberSelectorAdapter.FriendSelcetorViewHolder> {

    /**
     * setKeyword turns null into "", but the field is public and can be assigned directly. convert
     * treats null and "" alike in either case.
     */
    public String keyword;
    /**
     * Recomputed at the start of every convert, so its stored value only reflects the most recent
     * bind.
     */
    public boolean hasKeyword;

    public OnSelectListener selectListener;
    public OnSelectorItemClickListener onItemClickListener;
    /**
     * Selection mode is on by default and role badges are off by default. Both are read per bind,
     * so a change shows only on rows bound afterwards.
     */
    public boolean selectable = true;
    public boolean showRole = false;

    public GroupMemberSelectorAdapter(@Nullable List<GroupMemberBean> data) {
        super(R.layout.item_friendlistselcetor, data);
    }

    @Override
    public void convert(@NonNull FriendSelcetorViewHolder holder, GroupMemberBean item) {

        hasKeyword = !TextUtils.isEmpty(keyword);

        ImageLoader.loadUserAvatar(getContext(), holder.headView, item.getUserAvatarFileName(), item.getUser_uid());

        if (hasKeyword) {
            // A null result is treated as "no match in the nickname" by the branches below.
            SpannableString NickName = KeywordHighlighter.highlight(item.getNickname(), keyword, getContext());

            SpannableString RealName = null;
            // The second line is used only when the real nickname is non-empty and differs from
            // the nickname. For example, nickname "Ann" with real nickname "Ann" never gets a
            // second line.
            boolean hasRealName = !TextUtils.isEmpty(item.getRealNickName()) && !item.getRealNickName().equals(item.getNickname());
            if (hasRealName) {
                // The whole prefixed text, the nickname label plus ": " plus the real nickname, is
                // passed to the highlighter, so the keyword is checked against the label as well.
                RealName = KeywordHighlighter.highlight(StringResourceEncryptor.getString(getContext(), R.string.nickname) + ": " + item.getRealNickName(), keyword, getContext());
            }

            // Two lines appear only when the keyword matched the real-name text and not the
            // nickname. For example, keyword "bo" with nickname "Ann" and real nickname "Bob"
            // gives "Ann" plainly on the first line and the highlighted real-name label below it.
            if (NickName == null && RealName != null && hasRealName) {
                holder.nicknameView.setVisibility(View.VISIBLE);
                holder.nameView.setText(item.getNickname());
                holder.nicknameView.setText(RealName);
            } else {
                // When both texts matched, only the highlighted nickname is shown, and the
                // real-name match is dropped.
                holder.nicknameView.setVisibility(View.GONE);
                // If neither highlight matched, nameView shows the plain nickname.
                if (NickName != null)
                    holder.nameView.setText(NickName);
                else if (RealName != null)
                    holder.nameView.setText(RealName);
                else
                    holder.nameView.setText(item.getNickname());
            }

        } else {
            // Without a keyword, the nickname is always shown plainly, and the second line is
            // hidden so a recycled holder drops any earlier real-name text.
            holder.nameView.setText(item.getNickname());
            holder.nicknameView.setVisibility(View.GONE);
        }

        if (selectable) {
            holder.selectorBox.setVisibility(View.VISIBLE);
            // The checkbox only mirrors isSelector(); a change shows after the listener updates
            // the bean and the row is bound again.
            holder.selectorBox.setChecked(item.isSelector());

            holder.bgLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The flag is read at click time and the opposite is reported: if isSelector()
                    // is true, onSelect(position, false) is called, and if it is false,
                    // onSelect(position, true).
                    if (item.isSelector()) {
                        if (selectListener != null) {
                            selectListener.onSelect(holder.getLayoutPosition(), false);
                        }
                    } else {
                        if (selectListener != null) {
                            selectListener.onSelect(holder.getLayoutPosition(), true);
                        }
                    }
                }
            });

        } else {
            // In this mode the checkbox is hidden and the click goes to onItemClickListener, so in
            // each mode a row click reaches only one of the two listeners.
            holder.selectorBox.setVisibility(View.GONE);
            holder.bgLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(holder.getLayoutPosition());
                    }
                }
            });
        }

        // The badge is first made visible, then hidden again for any role other than "1" or "2".
        // getRole() must be non-null when showRole is on.
        if (showRole) {
            holder.roleView.setVisibility(View.VISIBLE);
            if (item.getRole().equals("2")) {
                holder.roleView.setImageResource(R.drawable.icon_group_king_head);
            } else if (item.getRole().equals("1")) {
                holder.roleView.setImageResource(R.drawable.icon_group_manger_head);
            } else {
                holder.roleView.setVisibility(View.GONE);
            }
        } else {
            holder.roleView.setVisibility(View.GONE);
        }

    }

    /**
     * A linear scan that returns the index of the first row whose getFirst() exactly equals the
     * argument, case-sensitively, or -1 if none does. getFirst() must be non-null for every row
     * checked before a match.
     */
    public int findPosition(String First) {
        for (int i = 0; i < getItemCount(); i++) {
            GroupMemberBean friendBean = getData().get(i);
            if (friendBean.getFirst().equals(First)) {
                return i;
            }
        }
        return -1;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword == null ? "" : keyword;
    }

    public void setShowRole(boolean showRole) {
        this.showRole = showRole;
    }

    public void setOnItemClickListener(OnSelectorItemClickListener itemClickListener) {
        this.onItemClickListener = itemClickListener;
    }

    public void setSelectListener(OnSelectListener selectlistener) {
        this.selectListener = selectlistener;
    }

    public void setSelectable(boolean selectable) {
        this.selectable = selectable;
    }

    /**
     * Caches the views of item_friendlistselcetor at creation, so convert does no lookups per
     * bind.
     */
    public static class FriendSelcetorViewHolder extends BaseViewHolder {

        public ImageView roleView;
        public CornersGifView headView;
        public TextView nameView;
        public TextView nicknameView;
        public ConstraintLayout bgLayout;
        public CheckBox selectorBox;


        public FriendSelcetorViewHolder(@NonNull View itemView) {
            super(itemView);
            roleView = itemView.findViewById(R.id.lable);
            headView = itemView.findViewById(R.id.headimage);
            nameView = itemView.findViewById(R.id.name);
            nicknameView = itemView.findViewById(R.id.nickname);
            bgLayout = itemView.findViewById(R.id.bg);
            selectorBox = itemView.findViewById(R.id.selecotor);
        }

    }

    public interface OnSelectListener {
        void onSelect(int position, boolean select);
    }

    public interface OnSelectorItemClickListener {
        void onItemClick(int position);
    }
}

/*
 * Renders the contacts list from FriendBean items in three layouts chosen by item type: -1 for an
 * empty notice, 1 for a header with new-friend and group-chat entries plus a pending count badge,
 * and 0 for a friend row. Friend rows show the remark as the name when one exists, with a labelled
 * nickname line highlighted through KeywordHighlighter while a keyword is set, and show the
 * nickname otherwise. Clicks go to one OnItemClickListener: the header entries report -1 and -2,
 * and friend rows report their adapter position.
 */
package com.valdelor.lite.adapter;

import android.content.Context;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valdelor.lite.R;
import com.valdelor.module_base.costom_view.CornersGifView;
import com.valdelor.module_base.model.bean.database_table.FriendBean;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import app.net.ImageLoader;
import app.net.KeywordHighlighter;
import app.net.StringResourceEncryptor;

public class FriendListAdapter extends BaseMultiItemQuickAdapter<FriendBean, FriendListAdapter.FriendListViewholder> {

    private OnItemClickListener listener;
    /**
     * Refers to the list given to the constructor; findPositionOfInitial indexes into it.
     */
    public List<FriendBean> friendList;
    public String keyword;

    /**
     * Recomputed from keyword at the start of each friend-row bind, so callers only need
     * setKeyword before a refresh.
     */
    public boolean hasKeyword = false;

    public Context context;

    public FriendListAdapter(List<FriendBean> data, Context context) {
        super(data);
        this.friendList = data;
        this.context = context;
        addItemType(0, R.layout.item_friend);
        // Type -1 is the empty notice and type 1 the header; friend rows use type 0.
        addItemType(-1, R.layout.empty_notice);
        addItemType(1, R.layout.item_contact_head);
    }

    /**
     * The negative codes -1 and -2 let the listener tell the header entries apart from friend
     * rows, whose positions are zero or more.
     */
    private void onNewFriendClick(View view) {
        if (listener != null) {
            listener.onItemClick(-1);
        }
    }

    private void onGroupChatClick(View view) {
        if (listener != null) {
            listener.onItemClick(-2);
        }
    }


    @Override
    public void convert(@NotNull FriendListViewholder helper, FriendBean item) {

        if (item.getItemType() == -1) {
            helper.logoView.setBackgroundResource(R.drawable.friend_empty);
            helper.alarmView.setText(StringResourceEncryptor.getString(context, R.string.empty_friend));
            return;
        }

        if (item.getItemType() == 1) {
            TextView tvNewFriend = helper.getView(R.id.tv_new_friend);
            TextView tvGroup = helper.getView(R.id.tv_group);
            tvNewFriend.setText(StringResourceEncryptor.getString(context, R.string.new_friend));
            tvGroup.setText(StringResourceEncryptor.getString(context, R.string.group_chat));
            // Counts above 99 are shown as "99+", and a count of zero or less hides the badge.
            if (item.getCount() > 0) {
                helper.messageView.setVisibility(View.VISIBLE);
                if (item.getCount() > 99) {
                    helper.messageView.setText("99+");
                } else {
                    helper.messageView.setText(String.valueOf(item.getCount()));
                }
            } else {
                helper.messageView.setVisibility(View.GONE);
            }

            helper.getView(R.id.ll_new_friend).setOnClickListener(view -> {
                onNewFriendClick(view);
            });

            helper.getView(R.id.ll_group).setOnClickListener(view -> {
                onGroupChatClick(view);
            });
            return;
        }

        if (item.getItemType() == 0) {

            // A null or empty keyword counts as no search.
            if (TextUtils.isEmpty(keyword)) {
                hasKeyword = false;
            } else {
                hasKeyword = true;
            }

            helper.container.setOnClickListener(view -> {
                if (listener != null) {
                    // The position is read when the click happens, not when the row was bound, so
                    // it stays current if rows have moved since.
                    listener.onItemClick(helper.getAdapterPosition());
                }
            });

            if (item.getItemType() == 1 ||
                item.getItemType() == 2) {
                ImageLoader.loadImage(context, item.getDrawId(), helper.avatar);
            }
            if (item.getItemType() == 0) {
                ImageLoader.loadUserAvatar(context, helper.avatar, item.getUserAvatarFileName(),
                        item.getUser_uid());
            }

            // With no remark the nickname line is hidden and cleared, so a recycled row keeps no
            // text from an earlier friend; the nickname becomes the name, highlighted while a
            // keyword is set.
            if (TextUtils.isEmpty(item.getRemarks())) {
                helper.nicknameView.setVisibility(View.GONE);
                helper.nicknameView.setText("");
                if (hasKeyword) {
                    if ((item.getItemType() == 1 ||
                        item.getItemType() == 2)) {
                        helper.nameView.setText(item.getNickname());
                    } else {
                        helper.nameView.setText(highlightKeyword(item.getNickname()));
                    }
                } else {
                    helper.nameView.setText(item.getNickname());
                }
            } else {
                if (hasKeyword & !(item.getItemType() == 1 && item.getItemType() == 2)) {
                    // With a keyword, both the remark and the labelled nickname line are
                    // highlighted, so a match in either one is visible.
                    helper.nameView.setText(highlightKeyword(item.getRemarks()));
                    helper.nicknameView.setVisibility(View.VISIBLE);
                    helper.nicknameView.setText(highlightKeyword(StringResourceEncryptor.getString(context, R.string.nickname)+": " + item.getNickname()));
                } else {
                    // Without a keyword only the remark is shown, and the nickname line is hidden
                    // and cleared.
                    helper.nameView.setText(item.getRemarks());
                    helper.nicknameView.setVisibility(View.GONE);
                    helper.nicknameView.setText("");
                }
            }

        }

    }

    /**
     * @param initial 首字母
     * @return 首字母所在位置，没有则为 -1
     */

    public int findPositionOfInitial(String initial) {
        // Returns the first match, so with initials A, A, B a search for "B" gives 2 and "C" gives
        // -1; equals needs an exact, case-sensitive match.
        int position = -1;
        for (int i = 0; i < getItemCount(); i++) {
            if (friendList.get(i).getFirst().equals(initial)) {
                return i;
            }
        }
        return position;
    }

    public SpannableString highlightKeyword(String fullText) {
        // Marks occurrences of the current keyword in fullText, using the adapter's context.
        return KeywordHighlighter.highlight(fullText, keyword, context);
    }

    public void setKeyword(String keyword) {
        // Null is stored as an empty string, which convert treats the same as no search.
        if (keyword != null) {
            this.keyword = keyword;
        } else {
            this.keyword = "";
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public static class FriendListViewholder extends BaseViewHolder {

        public RelativeLayout container;

        public CornersGifView avatar;

        public ImageView logoView;

        public TextView nameView;

        public TextView nicknameView;

        public TextView messageView;

        public TextView alarmView;


        /**
         * Every view id of all three layouts is looked up; ids missing from the inflated layout
         * leave their fields null, so each branch of convert touches only the views of its own
         * type.
         */
        public FriendListViewholder(@NonNull View itemView) {
            super(itemView);

            container = itemView.findViewById(R.id.bg);
            avatar = itemView.findViewById(R.id.headimage);
            nameView = itemView.findViewById(R.id.name);
            messageView = itemView.findViewById(R.id.message);
            nicknameView = itemView.findViewById(R.id.nickname);
            alarmView = itemView.findViewById(R.id.alarm);
            logoView = itemView.findViewById(R.id.logo);

        }
    }

    /**
     * 点击事件
     */
    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}

/*
 * Binds recent chat contacts or groups into rows with an avatar, a main name line, an optional
 * second line for the nickname, and a check box. The main line shows the remark when one exists
 * and the nickname otherwise. The nickname line appears only when a remark exists, nickname
 * matching is enabled, and the bean records a nickname match. setHighlightMode,
 * enableNickNameMatch and disableNickNameMatch change state that is read during binding, so
 * existing rows change only after the list is refreshed.
 */
package com.valdelor.lite.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valdelor.lite.R;
import com.valdelor.lite.model.bean.RecentContactBean;
import com.valdelor.lite.presenter.SearchPresenter;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.net.AvatarManager;
import app.net.ImageLoader;

/**
 * 最近联系人适配器
 */
public class RecentContactAdapter extends BaseQuickAdapter<RecentContactBean, RecentContactAdapter.RecentContactViewHolder> {

    private OnRecentContactListener listener;
    /**
     * Off by default; enableNickNameMatch turns it on.
     */
    private boolean matchNickName = false;
    // 100 highlights the search key in the names
    private int highlightMode = 101;

    public RecentContactAdapter(@Nullable int layoutResId, List<RecentContactBean> data) {
        super(layoutResId, data);
    }

    public void disableNickNameMatch() {
        matchNickName = false;
    }

    public void enableNickNameMatch() {
        matchNickName = true;
    }

    @Override
    public void convert(@NotNull RecentContactViewHolder holder, RecentContactBean bean) {
        if (bean.isGroup) {
            // The avatar URL comes from AvatarManager, using the id converted to text and the head
            // image name.
            ImageLoader.loadImage(getContext(), AvatarManager.getInstance().getAvatarUrl(bean.id + "", bean.headImg), RecentContactViewHolder.getAvatar(holder));
        } else {
            ImageLoader.loadImage(getContext(), AvatarManager.getInstance().getAvatarUrl(bean.id + "", bean.headImg), RecentContactViewHolder.getAvatar(holder));
        }
        if (TextUtils.isEmpty(bean.remark)) {
            // Any mode other than 100, including the default 101, shows plain text. Highlighting
            // uses the bean's key through SearchPresenter.
            if (highlightMode == 100) {
                RecentContactViewHolder.getRemarkName(holder).setText(SearchPresenter.highlightKeyword(bean.nickName, bean.key, true));
            } else {
                RecentContactViewHolder.getRemarkName(holder).setText(bean.nickName);
            }
            // Without a remark, the nickname already fills the main line, so the second line is
            // hidden.
            RecentContactViewHolder.getNickNameLayout(holder).setVisibility(View.GONE);
        } else {
            if (highlightMode == 100) {
                RecentContactViewHolder.getRemarkName(holder).setText(SearchPresenter.highlightKeyword(bean.remark, bean.key, true));
            } else {
                RecentContactViewHolder.getRemarkName(holder).setText(bean.remark);
            }
            // Example: remark "Boss", nickname "Alex", key "Al", matchType MATCH_NICK_NAME and
            // matching enabled. The main line shows "Boss" and the second line shows "Alex", with
            // "Al" highlighted in mode 100. With matching disabled, only "Boss" shows.
            if (matchNickName && bean.matchType == RecentContactBean.MATCH_NICK_NAME) {
                RecentContactViewHolder.getNickNameLayout(holder).setVisibility(View.VISIBLE);
                if (highlightMode == 100) {
                    RecentContactViewHolder.getNickName(holder).setText(SearchPresenter.highlightKeyword(bean.nickName, bean.key, true));
                } else {
                    RecentContactViewHolder.getNickName(holder).setText(bean.nickName);
                }
            } else {
                RecentContactViewHolder.getNickNameLayout(holder).setVisibility(View.GONE);
            }
        }

        // The check box is set from isCheck on every bind, so the selection lives in the bean
        // rather than in the recycled view.
        if (bean.isCheck) {
            RecentContactViewHolder.getCheckBox(holder).setChecked(true);
        } else {
            RecentContactViewHolder.getCheckBox(holder).setChecked(false);
        }
    }

    /**
     * Resolves the five views once. The static getters let the adapter read the private fields.
     */
    public static final class RecentContactViewHolder extends BaseViewHolder {
        private RoundedImageView avatar;
        private TextView remarkName;
        private TextView nickName;
        private LinearLayout nickNameLayout;
        private CheckBox checkBox;

        public RecentContactViewHolder(@NotNull View view) {
            super(view);
            avatar = view.findViewById(R.id.riv_group_img);
            remarkName = view.findViewById(R.id.tv_remark_nick_name);
            nickName = view.findViewById(R.id.tv_nick_name);
            nickNameLayout = view.findViewById(R.id.ll_nick_name);
            checkBox = view.findViewById(R.id.cb_check);
        }

        public static RoundedImageView getAvatar(RecentContactViewHolder holder) {
            return holder.avatar;
        }

        public static TextView getRemarkName(RecentContactViewHolder holder) {
            return holder.remarkName;
        }

        public static LinearLayout getNickNameLayout(RecentContactViewHolder holder) {
            return holder.nickNameLayout;
        }

        public static TextView getNickName(RecentContactViewHolder holder) {
            return holder.nickName;
        }

        public static CheckBox getCheckBox(RecentContactViewHolder holder) {
            return holder.checkBox;
        }
    }

    public void setListener(OnRecentContactListener listener) {
        this.listener = listener;
    }

    public interface OnRecentContactListener {

    }

    /**
     * The new mode takes effect only when rows are bound again.
     */
    public void setHighlightMode(int mode) {
        highlightMode = mode;
    }
}

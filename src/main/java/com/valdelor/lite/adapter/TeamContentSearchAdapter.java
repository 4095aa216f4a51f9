/*
 * Binds team member rows for a search result list in one of two modes set through setMode. In mode
 * 1 a tap on a row opens the friend detail screen for that member. In any other mode a tap flips
 * the member's selected flag, redraws the row and notifies the SelectListener. The keyword stored
 * by setKeyword drives highlighting of each row's name. The bean's selected flag is the state that
 * both the click handler and the checkbox read.
 */
package com.valdelor.lite.adapter;

import android.content.Intent;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valdelor.lite.R;
import com.valdelor.lite.custom_view.HeadGifView;
import com.valdelor.module_base.model.bean.TeamDetailBean;

import java.util.List;

import app.net.AvatarDefaults;
import app.net.AvatarManager;
import app.net.ImageLoader;
import app.net.KeywordHighlighter;
import app.net.NicknameFormatter;
import app.net.StringResourceEncryptor;
import app.net.StringUtils3;
import com.valdelor.lite.shell.ShellFriendDetailA;

public class TeamContentSearchAdapter extends BaseQuickAdapter<TeamDetailBean.UsersBean, BaseViewHolder> {

    private List<TeamDetailBean.UsersBean> users;
    private int mode; // 1：点击打开好友详情，否则点击切换选中状态
    private String keyword;
    private SelectListener selectListener;

    public TeamContentSearchAdapter(@Nullable int layoutResId, List<TeamDetailBean.UsersBean> data) {
        super(layoutResId, data);
        this.users = data;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, TeamDetailBean.UsersBean item) {
        ((ConstraintLayout) helper.getView(R.id.cl_layout)).setOnClickListener(v -> {
            if (mode == 1) {
                Intent i = new Intent(getContext(), ShellFriendDetailA.class);
                i.putExtra("uid",item.getU());
                getContext().startActivity(i);
            } else {
                item.setSelect(!item.isSelect());
                // The position is read when the tap happens, so the redraw reaches the row's
                // current slot even after earlier inserts or removals.
                notifyItemChanged(helper.getAdapterPosition());
                if (selectListener != null) {
                    selectListener.onSelect();
                }
            }

        });

        CheckBox cbCheck = helper.getView(R.id.cb_check);
        if (mode == 1) {
            cbCheck.setVisibility(View.GONE);
        } else {
            cbCheck.setVisibility(View.VISIBLE);
        }
        cbCheck.setChecked(item.isSelect());

        ImageLoader.loadImage(getContext(),
                AvatarManager.getInstance().getAvatarUrl(item.getU(), AvatarDefaults.getInstance().getDefaultAvatar(item.getU())),
                R.drawable.default_head_icon, R.drawable.default_head_icon,
                ((HeadGifView) helper.getView(R.id.riv_head_img)).getCornersGifView());

        TextView tvName = helper.getView(R.id.tv_name);
        String name = NicknameFormatter.getDisplayName(item.getU(), item.getN());
        if (!TextUtils.isEmpty(keyword)) {
            SpannableString showName = KeywordHighlighter.highlight(name, keyword,getContext());
            // The username is highlighted on its own only when the display name differs from it;
            // when they are equal, the first highlight already covers it.
            SpannableString showUsername = (name.equals(item.getN())) ? null : KeywordHighlighter.highlight(item.getN(), keyword, getContext());
            // When the keyword matches the username but not the shown name, the username is
            // appended as "(nickname: username)" so the matching text stays visible and is
            // highlighted below.
            if (showUsername != null && showName == null) {
                name = StringUtils3.newBuilder(name, "(").append(StringResourceEncryptor.getString(getContext(), R.string.nickname)).append(": ").append(item.getN()).append(")").toString();
            }
        }
        tvName.setText(KeywordHighlighter.highlight(name, keyword, getContext()));

        TextView tvNum = helper.getView(R.id.tv_num);
        tvNum.setText(String.format(StringResourceEncryptor.getString(getContext(), R.string.number_of_his_team), item.getC()));
    }

    /**
     * Redraws every row because the mode changes checkbox visibility and tap behaviour for all of
     * them.
     */
    public void setMode(int mode) {
        this.mode = mode;
        notifyDataSetChanged();
    }

    /**
     * Only stores the keyword, turning null into an empty string; rows pick it up on their next
     * bind, so a redraw is needed before it shows.
     */
    public void setKeyword(String keyword) {
        this.keyword = keyword == null ? "" : keyword;
    }

    public void setSelectListener(SelectListener listener) {
        this.selectListener = listener;
    }

    public interface SelectListener {
        void onSelect();
    }
}

/*
 * Shows group join messages, each either an invitation with an invited-people count or a single
 * join request. The row gets the invited user's avatar, nickname, a description and the invite
 * time. Tapping the row or its delete button passes the row's layout position to
 * NewsActionListener. The avatar URL comes from AvatarManager using the invited user's id and
 * header name.
 */
package com.valdelor.lite.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valdelor.lite.R;
import com.valdelor.module_base.model.bean.IntoGroupNewsBean;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

import app.net.AvatarManager;
import app.net.ImageLoader;
import app.net.StringResourceEncryptor;

/**
 * 入群申请消息项适配器。
 */
public class IntoGroupNewsItemAdapter extends BaseQuickAdapter<IntoGroupNewsBean, IntoGroupNewsItemAdapter.ItemViewHolder> {

    /**
     * Public, so it may also be assigned directly; null means row and delete taps are ignored.
     */
    public NewsActionListener actionListener;


    public interface NewsActionListener{
        void onItemClick(int position);
        void onDelete(int position);
    }

    public void setActionListener(NewsActionListener actionListener) {
        this.actionListener = actionListener;
    }

    public IntoGroupNewsItemAdapter(@Nullable List<IntoGroupNewsBean> data) {
        super(R.layout.item_into_group_news, data);
    }

    /**
     * The delete label is set first because it is the same for both row kinds.
     */
    @Override
    public void convert(@NonNull ItemViewHolder holder, IntoGroupNewsBean item) {

        //删除按钮
        holder.deleteButton.setText(StringResourceEncryptor.getString(getContext(), R.string.delete));
        // The type is compared as a string: only "3" is an invitation, and every other value, such
        // as "1", is a join request. getBe_invite_type must not be null, because equals is called
        // on it.
        if (item.getBe_invite_type().equals("3")){
            //邀请

            holder.numText.setText(item.getNum());
            // Fetched on each bind rather than cached, like every other label in this adapter.
            String stringForName = StringResourceEncryptor.getString(getContext(), R.string.Invite_bit_friends_to_join_the_group_chat);

            // A plain text replace, not String.format: every "%s" in the template becomes the
            // count, so a count of "5" turns each %s into 5.
            holder.describeText.setText(stringForName.replace("%s",item.getNum()));

        }else{
            // A join request always counts as one person, so the count is the literal "1" whatever
            // getNum holds.
            holder.numText.setText("1");
            //申请进群
            holder.describeText.setText(StringResourceEncryptor.getString(getContext(), R.string.Apply_to_join_a_group_chat));
        }
        //用户头像
        ImageLoader.loadImage(getContext(), AvatarManager.getInstance().getAvatarUrl(item.getBe_invite_user_id(),item.getBeInviteHeader()), holder.headImage);
        //用户昵称
        holder.nicknameText.setText(item.getBe_invite_nickname());
        // A tap anywhere on the row background reports onItemClick; the position is read at tap
        // time, so it stays correct after rows shift.
        holder.bgLayout.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                if (actionListener!=null){
                    actionListener.onItemClick(holder.getLayoutPosition());
                }
            }
        });

        //删除按钮
        holder.deleteButton.setOnClickListener(new android.view.View.OnClickListener() {
            // Position is likewise read when tapped, so removing earlier rows does not misreport
            // this one.
            @Override
            public void onClick(android.view.View v) {
                if (actionListener!=null){
                    actionListener.onDelete(holder.getLayoutPosition());
                }
            }
        });

        //邀请时间
        holder.timeText.setText(item.getBe_invite_time());
    }

    /**
     * Views are found once per row view; a missing id leaves its field null and convert would then
     * throw.
     */
    public static class ItemViewHolder extends BaseViewHolder {

        public ConstraintLayout bgLayout;
        public RoundedImageView headImage;
        public TextView nicknameText;
        public TextView timeText;
        public Button deleteButton;
        public TextView describeText;
        public TextView numText;

        public ItemViewHolder(View v) {
            super(v);
            bgLayout = v.findViewById(R.id.bg);
            headImage = v.findViewById(R.id.head);
            nicknameText = v.findViewById(R.id.nickname);
            timeText = v.findViewById(R.id.time);
            describeText = v.findViewById(R.id.describe);
            numText = v.findViewById(R.id.num);
            deleteButton = v.findViewById(R.id.delete);
        }
    }

}

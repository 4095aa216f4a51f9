/*
 * A plain RecyclerView adapter that shows incoming friend requests, each with an avatar, nickname,
 * message text, an agree button and a delete button. The list and context are held by reference,
 * so changes to the list only appear after a notify call on this adapter. Row clicks, agree and
 * delete are forwarded with the bound position to an optional OnFriendActionListener; while no
 * listener is set, all three do nothing.
 */
package com.valdelor.lite.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.valdelor.lite.R;
import com.valdelor.lite.app.LiteApplication;
import com.valdelor.module_base.costom_view.CornersGifView;
import com.valdelor.module_base.model.bean.AddFriendMessageBean;

import java.util.List;

import app.net.ImageLoader;
import app.net.StringResourceEncryptor;

public class NewFriendMessageAdapter extends RecyclerView.Adapter<NewFriendMessageAdapter.NewFriendMessageHoldder> {
    public List<AddFriendMessageBean> friendList;
    public Context context;
    public OnFriendActionListener listener;

    public NewFriendMessageAdapter(List<AddFriendMessageBean> friendList, Context context) {
        this.friendList = friendList;
        this.context = context;
    }
    /**
     * Each callback receives the position captured when the row was bound, not the item itself.
     */
    public interface OnFriendActionListener {
        void onItemClick(int position);
        void onAgree(int position);
        void onDelete(int position);
    }

    public void setItemListener(OnFriendActionListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return friendList.size();
    }


    @Override
    public void onBindViewHolder(@NonNull NewFriendMessageHoldder holder, final int i) {
        AddFriendMessageBean bean = friendList.get(i);

        // Both labels are read through LiteApplication here. The agree label is then replaced
        // below, from the adapter's context, according to the request state.
        holder.agreeButton.setText(StringResourceEncryptor.getString(LiteApplication.getInstance(), R.string.agree));
        holder.deleteButton.setText(StringResourceEncryptor.getString(LiteApplication.getInstance(), R.string.delete));

        // Each bind installs new click listeners, replacing those left on a recycled holder by the
        // item it showed before.
        holder.agreeButton.setOnClickListener(view -> {
            if (listener != null) {
                listener.onAgree(i);
            }
        });

        // 设置删除按钮的点击监听器
        holder.deleteButton.setOnClickListener(view -> {
            if (listener != null) {
                listener.onDelete(i);
            }
        });

        // 设置Item的点击监听器
        holder.itemLayout.setOnClickListener(view -> {
            if (listener != null) {
                listener.onItemClick(i);
            }
        });

        // The value "1" marks a request that was already accepted, so agree is disabled and
        // relabeled. Any other value re-enables it, which matters because holders are reused.
        // getEx11 is expected to return a non-null value here.
        if (bean.getEx11().equals("1")) {
            holder.agreeButton.setEnabled(false);
            holder.agreeButton.setText(StringResourceEncryptor.getString(context, R.string.have_been_added));
        } else {
            holder.agreeButton.setEnabled(true);
            holder.agreeButton.setText(StringResourceEncryptor.getString(context, R.string.agree));
        }

        holder.nameView.setText(bean.getNickname());
        holder.messageView.setText(bean.getEx1());
        // The avatar is loaded from the avatar file name together with the user uid.
        ImageLoader.loadUserAvatar(context, holder.avatar, bean.getUserAvatarFileName(), bean.getUser_uid());
    }

    @NonNull
    @Override
    public NewFriendMessageHoldder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with the parent and attachToRoot set to false keeps the layout params from
        // item_newfriend and leaves attaching the view to RecyclerView.
        View view = LayoutInflater.from(context).inflate(R.layout.item_newfriend, parent, false);
        return new NewFriendMessageHoldder(view);
    }


    /**
     * agreeButton is typed as TextView, so the view with id sure only needs to be a TextView.
     */
    public static class NewFriendMessageHoldder extends RecyclerView.ViewHolder {
        public CornersGifView avatar;
        public TextView nameView;
        public TextView messageView;
        public TextView agreeButton;
        public Button deleteButton;
        public ConstraintLayout itemLayout;

        public NewFriendMessageHoldder(@NonNull View itemView) {
            super(itemView);
            avatar = itemView.findViewById(R.id.headimage);
            nameView = itemView.findViewById(R.id.name);
            messageView = itemView.findViewById(R.id.message);
            agreeButton = itemView.findViewById(R.id.sure);
            deleteButton = itemView.findViewById(R.id.delete);
            itemLayout = itemView.findViewById(R.id.cl_item);
        }
    }
}

/*
 * Lists who received a red envelope, with avatar, name, time, amount and a best-luck marker. The
 * envelope type passed to the constructor adds a second mode: for types 8 and 9, unclaimed entries
 * hide the time, grey out the amount and show an unclaimed label instead of the money.
 */
package com.valdelor.lite.adapter;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valdelor.lite.R;
import com.valdelor.lite.model.bean.ReceiveBean;
import com.valdelor.module_base.costom_view.CornersGifView;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.net.ImageLoader;
import app.net.StringResourceEncryptor;

public class ReceiveAdapter extends BaseQuickAdapter<ReceiveBean, BaseViewHolder> {
    private int type;

    public ReceiveAdapter(@Nullable List<ReceiveBean> data, int type) {
        super(R.layout.item_receive, data);
        this.type = type;
    }

    @Override
    public void convert(@NotNull BaseViewHolder holder, ReceiveBean bean) {
        holder.setText(R.id.tv_best_luck, StringResourceEncryptor.getString(getContext(), R.string.best_luck));
        holder.setText(R.id.name, bean.getNickName());
        holder.setText(R.id.time, bean.getCreateTime());
        holder.setText(R.id.money, bean.getMoney() + StringResourceEncryptor.getString(getContext(), R.string.unit));

        // setGone removes the marker from the layout instead of only hiding it. The visible case
        // must also be set explicitly so recycled rows show it again.
        if (bean.getIsBest() == 1) {
            holder.setVisible(R.id.best, true);
        } else {
            holder.setGone(R.id.best, true);
        }

        CornersGifView head = holder.getView(R.id.head);
        ImageLoader.loadUserAvatar(getContext(), head, bean.getHeaderFile(), bean.getUserUid());

        // The type is fixed for the whole adapter, so every row follows the same branch. Only
        // types 8 and 9 check the received flag.
        if (type == 8 || type == 9) {
            if (bean.getReceived() == 1) {
                holder.setVisible(R.id.time, true);
                holder.setTextColor(R.id.money, ContextCompat.getColor(getContext(), R.color.color_333333));
            } else {
                // The time is removed from the layout and the amount text written earlier is
                // overwritten. This overwrite must stay after the first setText on money.
                holder.setGone(R.id.time, true);
                holder.setTextColor(R.id.money, ContextCompat.getColor(getContext(), R.color.color_999999));
                holder.setText(R.id.money, StringResourceEncryptor.getString(getContext(),R.string.unaccalimed));
            }
        }
    }
}

/*
 * Fills red-envelope statistics rows with a title, an optional badge, an optional status line, the
 * creation time and the amount. The title and badge come from the envelope's numeric red-pack
 * type. When showStatus is true, a status line is formatted from the received and sent counts.
 * When it is false, the sender's nickname replaces the title and the status view is hidden.
 * setShowStatus changes the flag that convert reads, so it only affects rows bound afterwards.
 */
package com.valdelor.lite.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valdelor.lite.R;
import com.valdelor.lite.model.bean.ItemRedEnvelopStatisticalBean;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.net.StringResourceEncryptor;

public class MyRedEnvelopStatisticalAdapter extends BaseQuickAdapter<ItemRedEnvelopStatisticalBean, BaseViewHolder> {
    public boolean showStatus;

    public MyRedEnvelopStatisticalAdapter(@Nullable List<ItemRedEnvelopStatisticalBean> data, boolean showStatus) {
        super(R.layout.item_red_envelop_staistical, data);
        this.showStatus = showStatus;
    }

    @Override
    public void convert(@NotNull BaseViewHolder holder, ItemRedEnvelopStatisticalBean bean) {
        // The badge is hidden first so a recycled row loses any old badge; only types 2, 8 and 9
        // turn it back on. Types other than 1, 2, 7, 8 and 9 leave the title empty.
        holder.setVisible(R.id.label, false);
        String title = "";
        switch (bean.getRedPackType()) {
            case 1:
                title = StringResourceEncryptor.getString(getContext(), R.string.ordinary_red_envelopes);
                break;
            case 2:
                title = StringResourceEncryptor.getString(getContext(), R.string.a_lucky_red_envelope);
                holder.setVisible(R.id.label, true);
                holder.setImageResource(R.id.label, R.drawable.spell_luck_logo);
                break;
            case 7:
                title = StringResourceEncryptor.getString(getContext(), R.string.ordinary_red_group_envelopes);
                break;
            case 8:
            case 9:
                title = StringResourceEncryptor.getString(getContext(), R.string.exclusive_red_envelopes);
                holder.setVisible(R.id.label, true);
                holder.setImageResource(R.id.label, R.drawable.icon_exclusive);
                break;
            default:
                break;
        }
        // In status mode the computed title is kept. Otherwise it is discarded in favour of the
        // nickname.
        if (showStatus) {
            holder.setVisible(R.id.status, true);
            String status = "";
            switch (bean.getStatus()) {
                case 1:
                    status = String.format(StringResourceEncryptor.getString(getContext(), R.string.brought_up_red_envelopes), bean.getReceiveCount(), bean.getSendCount());
                    // Status 1 formats the same text as status 2, then keeps only the characters
                    // from index 3 up to, but not including, the last one. For example, a
                    // 10-character result keeps indices 3 through 8. Any status other than 1, 2 or
                    // 3 leaves the status text empty.
                    status = status.substring(3,status.length()-1);
                    break;
                case 2:
                    status = String.format(StringResourceEncryptor.getString(getContext(), R.string.brought_up_red_envelopes), bean.getReceiveCount(), bean.getSendCount());
                    break;
                case 3:
                    status = String.format(StringResourceEncryptor.getString(getContext(), R.string.expired_red_envelopes), bean.getReceiveCount(), bean.getSendCount());
                    break;
                default:
                    break;
            }

            holder.setText(R.id.status, status);
        } else {
            title = bean.getNickName();
            holder.setVisible(R.id.status, false);
        }

        holder.setText(R.id.name, title);
        holder.setText(R.id.time, bean.getCreateTime());
        // The localized unit string is appended directly after the amount, with no separator.
        holder.setText(R.id.money, bean.getMoney() + StringResourceEncryptor.getString(getContext(), R.string.unit));
    }

    public void setShowStatus(boolean showStatus) {
        this.showStatus = showStatus;
    }
}

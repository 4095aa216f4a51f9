/*
 * Binds each EncyptedBean to the fixed item_encrypted_question layout, showing only its question
 * text in the content view; the list passed in becomes the adapter's data.
 */
package com.example.login.view;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.login.R;
import com.example.login.bean.EncyptedBean;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class EncyptedQustionAdapter extends BaseQuickAdapter<EncyptedBean, BaseViewHolder>{
    public EncyptedQustionAdapter(@Nullable List<EncyptedBean> data) {
        super(R.layout.item_encrypted_question, data);
    }

    @Override
    public void convert(@NotNull BaseViewHolder holder, EncyptedBean item) {
         holder.setText(R.id.content,item.getQuestion());
    }
}

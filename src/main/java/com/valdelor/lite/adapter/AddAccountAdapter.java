/*
 * Renders one input row per AddAccountBean, labelled with the bean's label value. The hint is
 * "请输入" followed by that label, and a required marker shows when isRequired() is true. Text typed
 * into a row's EditText goes to the single TextInputListener together with the row's layout
 * position, so the caller can match the input to the bean at that index.
 */
package com.valdelor.lite.adapter;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valdelor.lite.R;
import com.valdelor.lite.model.bean.AddAccountBean;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.net.StringUtils3;

public class AddAccountAdapter extends BaseQuickAdapter<AddAccountBean, BaseViewHolder> {
    public AddAccountAdapter(@Nullable List<AddAccountBean> data) {
        super(R.layout.item_add_account, data);
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, AddAccountBean item) {
        helper.setText(R.id.nameTv, item.getLabelValue());
        EditText etNum = helper.getView(R.id.numEt);
        etNum.setHint(StringUtils3.newBuilder("请输入").append(item.getLabelValue()).toString());
        if (item.isRequired()) {
            helper.setVisible(R.id.mustTv, true);
        } else {
            helper.setVisible(R.id.mustTv, false);
        }
        etNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The listener field is read when the text changes, not when the row is bound, so
                // a listener set after binding still gets input; while it is null, typing is
                // ignored.
                if (listener != null) {
                    // The position is read at the moment of the change, so it reflects where the
                    // row sits then.
                    listener.onTextInput(s, helper.getLayoutPosition());
                }
            }
        });
    }


    private TextInputListener listener;

    public void setListener(TextInputListener listener) {
        this.listener = listener;
    }

    public interface TextInputListener {
        void onTextInput(Editable s, int position);
    }
}

/*
 * Renders each Prefix as a row with its logo and country name in one text view and "+" plus the
 * prefix in the other, and can find a row by its getFirst value.
 */
package com.example.login.view;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.login.R;
import com.example.login.bean.Prefix;

import java.util.List;

public class CountryCodeAdapter extends BaseQuickAdapter<Prefix, BaseViewHolder> {
    private List<Prefix> prefixes;


    public CountryCodeAdapter(@Nullable int layoutResId, List<Prefix> data) {
        super(layoutResId, data);
        this.prefixes = data;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, Prefix item) {
        TextView nameView = helper.getView(R.id.tv_country_name);
        TextView codeView = helper.getView(R.id.tv_country_code);
        nameView.setText(item.getLogo() + " " + item.getCountry());
        codeView.setText("+" + item.getPrefix());
    }

    /**
     * Scans rows in order and returns the index of the first whose getFirst equals firstName, or
     * -1 if none does; a match at the third row returns 2.
     */
    public int indexOfCode(String firstName) {
        for (int i = 0; i < getItemCount(); i++) {
            if (prefixes.get(i).getFirst().equals(firstName)) {
                return i;
            }
        }
        return -1;
    }
}

/*
 * Binds each dialing prefix entry to a row with its country name and its prefix shown after a "+",
 * and finds the row for a given first value.
 */
package com.valdelor.lite.adapter;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valdelor.lite.R;
import com.valdelor.module_base.model.bean.Prefix;

import java.util.List;

public class CountryCodeAdapter extends BaseQuickAdapter<Prefix, BaseViewHolder> {
    /**
     * The same list object as the adapter's data, kept for findPosition.
     */
    private List<Prefix> prefixes;

    public CountryCodeAdapter(@Nullable int layoutResId , List<Prefix> data) {
        super(layoutResId, data);
        prefixes=data;
    }



    @Override
    public void convert(@NonNull BaseViewHolder helper, Prefix item) {
        TextView country=helper.getView(R.id.tv_country_name);
        TextView prefix=helper.getView(R.id.tv_country_code);
        country.setText(item.getCountry());
        prefix.setText("+"+item.getPrefix());
    }
    /**
     * Scans linearly and returns the index of the first entry whose getFirst equals first, or -1
     * when none does, including for an empty list.
     */
    public  int findPosition(String first){
        for (int i = 0; i < getItemCount(); i++) {
            if (prefixes.get(i).getFirst().equals(first)) {
                return i;
            }
        }
        return -1;
    }
}

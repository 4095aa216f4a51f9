/*
 * Renders a mixed list of emoji cells and section titles, choosing each row's layout from its
 * EmojiBean item type.
 */
package com.valdelor.lite.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valdelor.lite.R;
import com.valdelor.lite.model.bean.EmojiBean;

import java.util.List;

public class EmojiAdapter extends BaseMultiItemQuickAdapter<EmojiBean, BaseViewHolder> {



    public EmojiAdapter(List<EmojiBean> data) {
        // Each item type is mapped to its layout here, before any row is created.
        super(data);

        // 1: emoji item, 2: section title
        addItemType(1, R.layout.itm_emoji);
        addItemType(2, R.layout.item_emoji_title);

    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, EmojiBean item) {
        // Type 1 sets the image resource and type 2 sets the title text; any other type binds
        // nothing.
        switch (item.getItemType()) {
            case 1:
                ImageView imageView = helper.getView(R.id.bq);
                imageView.setImageResource(item.resId);
                break;
            case 2:
                TextView textView = helper.getView(R.id.tv_title);
                textView.setText(item.title);
                break;
        }
    }
}

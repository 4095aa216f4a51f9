/*
 * Renders a mixed search result list in which each SearchResultBean picks one of four row layouts
 * by its item type: a section title, an avatar row with a name, an avatar row with name and
 * description, and a "more" footer. Avatar rows and footers forward taps to one
 * SearchClickListener, and avatar rows choose the callback by the item's more-type code. The
 * listener field is read when a tap happens, not when a row is bound, so setListener may be called
 * before or after the data is shown.
 */
package com.valdelor.lite.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valdelor.lite.R;
import com.valdelor.module_base.model.bean.SearchResultBean;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

import app.net.ImageLoader;

public class SearchAdapter extends BaseMultiItemQuickAdapter<SearchResultBean, BaseViewHolder> {

    private SearchClickListener listener;

    /**
     * Each code passed to addItemType must match what getItemType returns on the beans, because
     * convert switches on the same four values to decide which views to fill.
     */
    public SearchAdapter(List<SearchResultBean> data) {
        super(data);
        addItemType(1, R.layout.item_search_title);
        addItemType(2, R.layout.item_search_nickname_sign);
        addItemType(3, R.layout.item_search_nickname_desc);
        addItemType(4, R.layout.item_search_more);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, SearchResultBean item) {
        switch (item.getItemType()) {
            case 1:
                ((TextView) helper.getView(R.id.tv_title)).setText(item.getTitle());
                break;
            case 2:
                RoundedImageView headImage = helper.getView(R.id.riv_head_img);
                ImageLoader.loadImage(getContext(), item.getHeadImage(), headImage);
                ((TextView) helper.getView(R.id.tv_nick_name)).setText(item.getName());
                bindItemClick(helper, item);
                break;
            case 3:
                RoundedImageView headImage2 = helper.getView(R.id.riv_head_img);
                ImageLoader.loadImage(getContext(), item.getHeadImage(), headImage2);
                ((TextView) helper.getView(R.id.tv_nick_name)).setText(item.getName());
                ((TextView) helper.getView(R.id.tv_desc_content)).setText(item.getDesc());
                bindItemClick(helper, item);
                break;
            case 4:
                ((TextView) helper.getView(R.id.tv_more)).setText(item.getMoreHint());
                // The footer passes only the item's more-type code, not the item, so the receiver
                // learns which section to expand; with no listener set the tap is ignored.
                helper.getView(R.id.ll_more).setOnClickListener(v -> {
                    if (listener != null) {
                        listener.onMoreClick(item.getMoreType());
                    }
                });
                break;
        }
    }

    /**
     * 点击监听
     */
    private void bindItemClick(BaseViewHolder helper, SearchResultBean item) {
        // The click listener is set again on every bind and replaces the one from the row's
        // previous item, so a recycled row never reports a stale bean. Codes 10, 11 and 12 map to
        // the friend, group and message callbacks; any other code makes the tap do nothing.
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (item.getMoreType() == 10) {
                    if (listener != null) {
                        listener.onFriendClick(item);
                    }
                } else if (item.getMoreType() == 11) {
                    if (listener != null) {
                        listener.onGroupClick(item);
                    }
                } else if (item.getMoreType() == 12) {
                    if (listener != null) {
                        listener.onMessageClick(item);
                    }
                }
            }
        });
    }


    public void setListener(SearchClickListener clickListener) {
        this.listener = clickListener;
    }


    public interface SearchClickListener {
        /**
         * 点击更多
         */
        void onMoreClick(int clickType);

        /**
         * 点击了好友
         */
        void onFriendClick(SearchResultBean item);

        /**
         * 点击了群
         */
        void onGroupClick(SearchResultBean item);

        /**
         * 点击了消息记录
         */
        void onMessageClick(SearchResultBean item);
    }
}

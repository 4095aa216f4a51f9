/*
 * Binds each ChatMoreBean to a cell showing its image resource and name, and sizes the cell so
 * that columnCount cells fill the screen width less a fixed margin.
 */
package com.valdelor.lite.adapter;

import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valdelor.lite.R;
import com.valdelor.lite.model.bean.ChatMoreBean;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.net.DensityUtil;
import com.blankj.utilcode.util.ScreenUtils;

public class ChatMoreAdapter extends BaseQuickAdapter<ChatMoreBean, BaseViewHolder> {
    /**
     * Number of cells per row; convert divides by it, so it must be non-zero.
     */
    public int columnCount;
    public ChatMoreAdapter( @Nullable List<ChatMoreBean> data,int mColumnCount) {
        super(R.layout.more_item_layout, data);
        columnCount=mColumnCount;
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, ChatMoreBean item) {
        // Example: a 1080 px screen with the 28 dp margin at 84 px gives (1080 - 84) / 4 = 249 px
        // per cell for four columns, and integer division drops any remainder.
        ViewGroup.LayoutParams layoutParams = helper.getView(R.id.more_ll)
                .getLayoutParams();
//      总宽度减去 两边间距  再按列数平分
        layoutParams.width = (ScreenUtils.getScreenWidth() - DensityUtil.dpToPx(28.0F)) / columnCount;
        helper.getView(R.id.more_ll)
                .setLayoutParams(layoutParams);
        helper.setImageResource(R.id.logo,item.getResID());
        helper.setText(R.id.name, item.getName());
    }
}

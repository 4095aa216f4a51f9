/*
 * Builds the discovery screen from FindListBean rows whose display type picks what is bound: type
 * 1 rows are grouped entries with an icon, title, divider and a corner shape chosen from their
 * neighbours, type 2 is a heading, type 3 an icon row, and type 4 hosts a nested three-column grid
 * of shortcut apps. Icon URLs are built from the item's image name plus the current user's token
 * from BaseApplication. The type 4 grid is rebuilt on every bind, with the sign-in shortcut added
 * only when the user's sign-in switch is 1, and its clicks open the scan or sign-in activities.
 */
package com.valdelor.lite.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valdelor.lite.R;
import com.valdelor.lite.app.LiteApplication;
import com.valdelor.lite.model.bean.FindListBean;
import com.valdelor.lite.model.bean.FindMyAppBean;
import com.valdelor.module_base.app.BaseApplication;
import com.valdelor.module_base.costom_view.CornersGifView;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.net.ImageLoader;
import app.net.ImageUrlHelper;
import com.valdelor.lite.shell.ShellScanA;
import com.valdelor.lite.shell.ShellSignRedEnvelopeA;

public class FindAdapter extends BaseMultiItemQuickAdapter<FindListBean, BaseViewHolder> {

    /**
     * Replaced with a new list each time a type 4 row is bound, so it holds the entries of the
     * most recent bind.
     */
    public List<FindMyAppBean> myAppList;

    /**
     * The keys 1 to 4 are matched against each item's multi-item type to choose the inflated
     * layout, while convert branches on getDisplayType.
     */
    public FindAdapter(@Nullable List<FindListBean> data) {
        super(data);
        addItemType(1, R.layout.item_find_top);
        addItemType(2, R.layout.item_find_title);
        addItemType(3, R.layout.item_find_down);
        addItemType(4, R.layout.find_my_app);

    }
    /**
     * Returns View.VISIBLE when the next item is also type 1, otherwise View.GONE, so the divider
     * appears only between consecutive rows of one group.
     */
    private int getLineVisibility(int position) {
        int line = 0;
        // The upper bound keeps the last row from looking past the end of the data, so its divider
        // stays hidden.
        if (position + 1 >= 0 && position + 1 < getItemCount()){
            if (getItem(position + 1) != null) {
                if (getItem(position + 1).getDisplayType() == 1) {
                    line = 1;
                }
            }
        }
        line = line == 1 ? View.VISIBLE : View.GONE;
        return line;
    }

    /**
     * Chooses the card shape of a type 1 row from whether its neighbours are type 1 too, so a run
     * of consecutive type 1 rows reads as one card. For example, a row with a type 1 row above and
     * a different type below gives top 1 and bottom 0, which picks shape_ffffff_16_bl_br, and a
     * row in the middle of a run gets shape_ffffff.
     */
    private int getBackgroundResource(int position) {
        // Position 0 has no row above it, so it always counts as the start of a group.
        int top = position - 1 >= 0 && getItem(position - 1).getDisplayType() == 1 ? 1 : 0;
        // Like getLineVisibility, this reads position + 1 only when it is inside the data, so the
        // last item has no neighbour below.
        int bottom = position + 1 < getData().size() && getItem(position + 1) != null ? getItem(position + 1).getDisplayType() == 1 ? 1 : 0 : 0;
        int background;
        if (top == 0 && bottom == 0) {
            background = R.drawable.shape_ffffff_16;
        } else if (top != 0 && bottom == 0) {
            background = R.drawable.shape_ffffff_16_bl_br;
        } else if (top == 0 && bottom != 0) {
            background = R.drawable.shape_ffffff_16_tl_tr;
        } else {
            background = R.drawable.shape_ffffff;
        }
        return background;
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, FindListBean item) {
        if (item.getDisplayType() == 1) {
            CornersGifView icon = helper.getView(R.id.iv_icon);
            ImageLoader.loadImage(getContext(), ImageUrlHelper.buildUrl(item.getIcoImg(), BaseApplication.getInstance().getUserInfoBean().getToken()), icon);
            TextView title = helper.getView(R.id.tv_title);
            View line = helper.getView(R.id.line);
            title.setText(item.getName());
            // getItemPosition finds the item's current index in the data, which both neighbour
            // checks need.
            line.setVisibility(getLineVisibility(getItemPosition(item)));
            helper.setBackgroundResource(R.id.bg,getBackgroundResource(getItemPosition(item)));
        }
        if (item.getDisplayType() == 2) {
            TextView title = helper.getView(R.id.tv_title);
            title.setText(item.getName());
        }
        if (item.getDisplayType() == 3) {
            CornersGifView icon = helper.getView(R.id.iv_icon);
            ImageLoader.loadImage(getContext(), ImageUrlHelper.buildUrl(item.getIcoImg(), BaseApplication.getInstance().getUserInfoBean().getToken()), icon);
        }
        if (item.getDisplayType() == 4) {
            RecyclerView rcv = helper.getView(R.id.rcv);
            // A new layout manager and adapter are set on each bind, replacing whatever the
            // recycled RecyclerView held before.
            rcv.setLayoutManager(new GridLayoutManager(getContext(), 3));
            myAppList = new ArrayList<>();
            FindMyAppBean scan = new FindMyAppBean();

            scan.setType(0);
            scan.setLogoRes(R.drawable.find_scan);

            FindMyAppBean hongbao = new FindMyAppBean();
            hongbao.setType(1);
            hongbao.setLogoRes(R.drawable.find_sign_red);

            FindMyAppBean fenlei = new FindMyAppBean();
            fenlei.setType(2);
            fenlei.setLogoRes(R.drawable.find_masss);

            // Scan is always first; the sign-in shortcut follows only when the switch equals 1, so
            // the grid shows one or two entries.
            myAppList.add(scan);
            if (LiteApplication.getInstance().getUserInfoBean().getSignInSwitch() == 1) {
                myAppList.add(hongbao);
            }

            FindMyAppAdapter findMyAppAdapter = new FindMyAppAdapter(myAppList);
            findMyAppAdapter.setOnAppClickListener(new FindMyAppAdapter.OnAppClickListener() {
                @Override
                public void onAppClick(FindMyAppBean findMyAppBean) {
                    // A type with no case here starts nothing.
                    switch (findMyAppBean.getType()) {
                        case 0:
                            // Activities are started from the adapter's context.
                            Intent scan = new Intent(getContext(), ShellScanA.class);
                            getContext().startActivity(scan);
                            break;
                        case 1:
                            Intent red = new Intent(getContext(), ShellSignRedEnvelopeA.class);
                            getContext().startActivity(red);
                            break;

                    }
                }
            });
            rcv.setAdapter(findMyAppAdapter);
        }
    }
}

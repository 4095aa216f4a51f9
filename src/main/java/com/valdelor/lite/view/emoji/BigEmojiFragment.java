/*
 * Shows a four-column grid of emojis for one package, or the user's liked emojis, inside a larger
 * emoji panel. The "type" argument picks which presenter call fills the grid, and newInstance
 * always sets it to TYPE_CUSTOM. Results come back through showEmojis into the list the adapter
 * holds. In the non-custom mode an add button is put first. Taps go to the EmojiActionListener,
 * except on the add entry.
 */
package com.valdelor.lite.view.emoji;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valdelor.lite.R;
import com.valdelor.lite.adapter.BigEmojiAdapter;
import com.valdelor.lite.adapter.EmojiFragmentAdapter;
import com.valdelor.lite.databinding.FragmentBigEmojiBinding;
import com.valdelor.lite.model.bean.EmojiPackageOrNav;
import com.valdelor.lite.model.bean.MyLikeEmojiBean;
import com.valdelor.lite.presenter.BigEmojiPresenter;
import com.valdelor.module_base.app.BaseApplication;
import com.valdelor.module_base.base_view.BaseFragment;

import java.util.ArrayList;
import java.util.List;

import app.net.BigEmojiView;
import app.net.EmojiCache;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import app.net.StringUtils3;

/**
 * 大表情包或者表情菜单的fragment
 */
public class BigEmojiFragment extends BaseFragment<BigEmojiPresenter, FragmentBigEmojiBinding>
        implements BigEmojiView {

    public static final int TYPE_NORMAL = 0;
    public static final int TYPE_CUSTOM = 1;

    /**
     * Can be null, and the click handler checks for that before passing a tapped emoji on.
     */
    public EmojiFragmentAdapter.EmojiActionListener listener;
    public BigEmojiAdapter adapter;
    /**
     * Holds the id of the package currently on screen, so showPackage can skip a repeat load of
     * the same package.
     */
    public String packageId;
    public ImageView emptyImage;

    /**
     * 配置获取数据类型：TYPE_NORMAL 或 TYPE_CUSTOM
     */
    private int type;
    private List<MyLikeEmojiBean> items;

    /**
     * Only the package id and the TYPE_CUSTOM type are read back in initData. The listener is set
     * directly on the instance instead of going through the arguments.
     */
    public static BigEmojiFragment newInstance(int id, String packageId, EmojiFragmentAdapter.EmojiActionListener listener) {

        BigEmojiFragment fragment = new BigEmojiFragment();
        fragment.setListener(listener);
        Bundle args = new Bundle();
        args.putInt("tag", id);
        args.putString("id", packageId);
        args.putInt("type", TYPE_CUSTOM);
        fragment.setArguments(args);
        return fragment;
    }

    public void setListener(EmojiFragmentAdapter.EmojiActionListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public BigEmojiPresenter createPresenter() {
        return new BigEmojiPresenter();
    }

    @Override
    public void initView() {
        // adapter is only created in initData, so this listener can only be attached once initData
        // has built it.
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // displayType 为 0 的是添加按钮
                if (items.get(position).displayType == 0) {
                    onAddEmojiClick();
                    return;
                }

                if (listener != null) {
                    listener.onLikeEmojiClick(items.get(position));
                }
            }
        });
    }

    /**
     * Does nothing in this class, so tapping the add entry has no effect here.
     */
    public void onAddEmojiClick() {
    }

    public void showPackage(EmojiPackageOrNav emoji) {
        if (emoji == null) {
            return;
        }
        // Compares the incoming package's id, turned into text, with packageId, so the package
        // already shown is not loaded again.
        if (StringUtils3.concat(new StringBuilder(), emoji.id, "").equals(packageId)) {
            return;
        }
        if (presenter != null) {
            // packageId is updated only while a presenter exists, so a call made without one
            // leaves the old id in place.
            packageId = String.valueOf(emoji.id);
            if (type == TYPE_CUSTOM) {
                presenter.loadEmojis(packageId);
            } else {
                presenter.loadLikeEmojis(packageId);
            }
        }
    }

    @Override
    public void initData() {
        BaseApplication.getInstance().getUserInfoBean().getUser_uid();

        Bundle bundle = getArguments();
        if (bundle != null) {
            packageId = bundle.getString("id");
            type = bundle.getInt("type");
            // An empty id ends setup before the list, grid and adapter are created, and no data is
            // requested.
            if (TextUtils.isEmpty(packageId)) {
                return;
            }
        }

        items = new ArrayList<>();
        //四个一行
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 4);
        binding.recyclerView.setLayoutManager(gridLayoutManager);
        // The adapter receives the type so it can draw the entries for each mode.
        adapter = new BigEmojiAdapter(items, type);
        binding.recyclerView.setAdapter(adapter);

        if (type == TYPE_CUSTOM) {
            presenter.loadEmojis(packageId);
        } else {
            presenter.loadLikeEmojis(packageId);
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_big_emoji;
    }

    @Override
    public void showEmojis(List<MyLikeEmojiBean> list) {
        // Rebuilds the list on every result instead of appending. For example, non-custom mode
        // with 3 emojis gives 4 items, with the add button at index 0.
        items.clear();
        if (type != TYPE_CUSTOM) {
            items.add(new MyLikeEmojiBean(MyLikeEmojiBean.TYPE_ADD));
            // With no emojis at all the add button is removed as well, so the grid is left empty.
            if (list.size() == 0) {
                //如果没有任何表情,就不添加其余emoji
                items.clear();
                adapter.notifyDataSetChanged();
                return;
            }
        }
        items.addAll(list);
        adapter.notifyDataSetChanged();
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }
}

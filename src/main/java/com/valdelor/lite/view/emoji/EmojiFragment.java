/*
 * Shows one page of small emojis in a seven-column grid where items of type 1 take one cell and
 * every other type fills a whole row. initData reads the tag argument, builds the list, layout
 * manager and adapter, and asks the presenter for all emojis, which arrive through showEmojis.
 * Taps on emoji items go to the listener given to newInstance and are recorded in EmojiCache,
 * while the add button forwards to the listener's onDeleteClick.
 */
package com.valdelor.lite.view.emoji;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valdelor.lite.R;
import com.valdelor.lite.adapter.EmojiAdapter;
import com.valdelor.lite.adapter.EmojiFragmentAdapter;
import com.valdelor.lite.databinding.FragmentEmojiBinding;
import com.valdelor.lite.model.bean.EmojiBean;
import com.valdelor.lite.presenter.EmojiFragmentPresenter;
import com.valdelor.module_base.base_view.BaseFragment;

import java.util.ArrayList;
import java.util.List;

import app.net.EmojiCache;
import app.net.EmojiView;

//表情包
public class EmojiFragment extends BaseFragment<EmojiFragmentPresenter, FragmentEmojiBinding> implements EmojiView {

    /**
     * Kept as a plain field instead of in the arguments Bundle, so it exists only on the instance
     * built by newInstance; every use checks it for null.
     */
    private EmojiFragmentAdapter.EmojiActionListener listener;
    public static final int SPAN_COUNT = 7;
    private EmojiAdapter emojiAdapter;
    private List<EmojiBean> emojiList;
    private int tag;

    public static EmojiFragment newInstance(int tag, EmojiFragmentAdapter.EmojiActionListener listener) {
        EmojiFragment fragment = new EmojiFragment();
        Bundle args = new Bundle();
        args.putInt("tag", tag);
        fragment.setArguments(args);
        fragment.setListener(listener);
        return fragment;
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        EmojiBean emoji = emojiList.get(position);
        // Items of type 2 are not clickable, so they neither reach the listener nor get recorded.
        if (emoji.getItemType() == 2) {
            return;
        }
        // A click is recorded in EmojiCache only when a listener exists to receive it.
        if (listener != null) {
            listener.onEmojiClick(view, emoji);
            EmojiCache.recordClick(emoji);
        }
    }

    private void onAddClick(View view) {
        if (listener != null) {
            listener.onDeleteClick();
        }
    }

    /**
     * Does nothing until both the presenter and the adapter exist; otherwise it reloads the cache,
     * lets the presenter update emojiList in place, and redraws seven positions starting at 1,
     * that is positions 1 through 7.
     */
    public void refreshData() {
        if (presenter != null && emojiAdapter != null) {
            presenter.loadEmojiCache();
            // 刷新
            presenter.updateEmojiList(emojiList);
            emojiAdapter.notifyItemRangeChanged(1, 7 * 1);
        }
    }

    private void setListener(EmojiFragmentAdapter.EmojiActionListener listener) {
        this.listener = listener;
    }

    @Override
    public void showEmojis(ArrayList<EmojiBean> emojiBeans) {
        // The adapter was built on emojiList, so the list is refilled in place before
        // notifyDataSetChanged.
        emojiList.clear();
        emojiList.addAll(emojiBeans);
        emojiAdapter.notifyDataSetChanged();
    }

    @Override
    public void initView() {
        // emojiAdapter is only assigned in initData, so this relies on initData having run before
        // initView.
        emojiAdapter.setOnItemClickListener((adapter, view, position) -> {
            onItemClick(adapter, view, position);
        });

        binding.addButton.setOnClickListener(v -> {
            if (listener != null) {
                listener.onDeleteClick();
            }
        });
    }

    @Override
    public void initData() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            tag = arguments.getInt("tag");
        }
        emojiList = new ArrayList<>();
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), SPAN_COUNT);
        // The span lookup reads emojiList by position, so it must match the adapter's list: a type
        // 1 item takes 1 of 7 columns, letting seven sit on one row, while any other type takes
        // all 7 and stands alone as a full-width row.
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // 根据位置返回每个项目的跨度
                if (emojiList.get(position).itemType == 1) {
                    return 1; // 表情占用 1 列
                } else {
                    return SPAN_COUNT;    // 其他项占满一整行
                }
            }
        });
        binding.recyclerView.setLayoutManager(layoutManager);
        emojiAdapter = new EmojiAdapter(emojiList);
        binding.recyclerView.setAdapter(emojiAdapter);
        // 加载数据
        presenter.showAllEmojis(getContext());
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_emoji;
    }

    @Override
    @NonNull
    public EmojiFragmentPresenter createPresenter() {
        return new EmojiFragmentPresenter();
    }
}

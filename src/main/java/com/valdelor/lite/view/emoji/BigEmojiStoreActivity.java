/*
 * Lists emoji package sets from a store, with pull-to-refresh, per-row downloads, and links to a
 * detail screen and a package management screen. Download callbacks update each row's status in
 * place: 2 while in progress, 1 when complete, and 0 after a failure. Results returned from the
 * detail and management screens can patch one row or reload the whole list. finish reports whether
 * anything changed, so the caller can refresh its emoji panel.
 */
package com.valdelor.lite.view.emoji;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valdelor.lite.R;
import com.valdelor.lite.adapter.BigEmojiStoreAdapter;
import com.valdelor.lite.databinding.ActivityBigEmojiStoreBinding;
import com.valdelor.lite.model.bean.BigEmojiStoreBean;
import com.valdelor.lite.presenter.BigEmojiStorePresenter;
import com.valdelor.lite.shell.ShellBigEmojiPackageManageA;
import com.valdelor.lite.shell.ShellBigEmojiStoreDetailA;
import com.valdelor.module_base.base_view.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import app.net.AppLogger2;
import app.net.BigEmojiStoreView;
import io.reactivex.functions.Consumer;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class BigEmojiStoreActivity extends BaseActivity<BigEmojiStorePresenter, ActivityBigEmojiStoreBinding> implements BigEmojiStoreView, BigEmojiStoreAdapter.StoreDownloadListener {

    /**
     * Set from the "isUpdate" extra of the most recent screen that returned to this one.
     */
    private boolean detailUpdated; //是否有更新
    /**
     * Set once any download starts, and never cleared afterwards.
     */
    private boolean packageUpdated;
    private BigEmojiStoreAdapter adapter;
    private List<BigEmojiStoreBean> stores;

    /**
     * The store category passed to every loadStores call, both the first load and each refresh or
     * reload.
     */
    private int storeType = 1;

    @NonNull
    @Override
    public BigEmojiStorePresenter createPresenter() {
        return new BigEmojiStorePresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_big_emoji_store;
    }

    @Override
    public void onDownloadProgress(int itemId, int position) {
        // The first argument is stored as the row's progress, and status 2 marks the row as
        // downloading.
        stores.get(position).setStatus(2);
        stores.get(position).setProgress(itemId);
        adapter.notifyItemChanged(position);
    }

    @Override
    public void onDownloadFailed(int position) {
        stores.get(position).setStatus(0);
        adapter.notifyItemChanged(position);
    }

    private final static int REQUEST_CODE_DETAIL = 1000;
    private final static int REQUEST_CODE_PACKAGE_MANAGE = 2000;

    @Override
    public void onDownload(int storeEmojiId, int position) {
        // Marks the store as changed as soon as a download starts, whether or not it later
        // succeeds.
        packageUpdated = true;
        presenter.downloadEmoji(storeEmojiId, position);
    }

    @Override
    public void onDownloadComplete(int position) {
        stores.get(position).setStatus(1);
        adapter.notifyItemChanged(position);
    }

    @Override
    public void showStickersSets(List<BigEmojiStoreBean> list) {
        // Stops the pull-to-refresh indicator, both on the first load and on manual refreshes.
        binding.refreshLayout.finishRefresh();
        stores.clear();
        stores.addAll(list);

        adapter.notifyDataSetChanged();
    }

    @Override
    public int getCenterTitleRes() {
        return R.string.emoji_store;
    }

    @Override
    public int getRightIconRes() {
        return R.drawable.icon_my_big_emoji_setting;
    }

    @Override
    public int getRightIconVisibility() {
        return View.VISIBLE;
    }

    @Override
    public void finish() {
        Intent intent = new Intent();
        // Reports a change if either a download was started or a returned screen said it changed
        // something.
        intent.putExtra("isUpdate", packageUpdated || detailUpdated);
        setResult(Activity.RESULT_OK, intent);
        super.finish();
    }

    @Override
    public void initListeners() {
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                presenter.loadStores(storeType);
            }
        });

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                BigEmojiStoreBean item = stores.get(position);
                int storeEmojiId = item.getId();
                Intent intent = new Intent(BigEmojiStoreActivity.this, ShellBigEmojiStoreDetailA.class);
                intent.putExtra("id", storeEmojiId);
                // The position and the current status are sent to the detail screen so it can
                // return them for the same row.
                intent.putExtra("position", position);
                intent.putExtra("addStatus", item.getStatus());
                intent.putExtra("name", item.getName());
                intent.putExtra("desc", item.getDescribe());
                startActivityForResult(intent, REQUEST_CODE_DETAIL);
            }
        });
        bindClick(rightIconView, new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                Intent intent = new Intent(BigEmojiStoreActivity.this, ShellBigEmojiPackageManageA.class);
                startActivityForResult(intent, REQUEST_CODE_PACKAGE_MANAGE);

            }
        });
    }

    @Override
    public void initViews() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.recyclerView.setLayoutManager(layoutManager);
        stores = new ArrayList<>();
        adapter = new BigEmojiStoreAdapter(R.layout.item_big_emoji_store, stores);
        adapter.setListener(this);
        binding.recyclerView.setAdapter(adapter);

        presenter.loadStores(storeType);
        // Only pull-to-refresh is enabled, because the list is loaded in one request with no
        // paging.
        binding.refreshLayout.setEnableLoadMore(false);


    }

    @Override
    public void onActivityResult(@Nullable int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed returns change nothing.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        boolean update = false;
        switch (requestCode) {
            case REQUEST_CODE_DETAIL:
                if (data != null) {
                    try {
                        boolean isUpdate = data.getBooleanExtra("isUpdate", false);
                        int position = data.getIntExtra("position", -1);
                        // -1000 is the default when no status came back, and in that case the row
                        // is left as it is.
                        int addStatus = data.getIntExtra("addStatus", -1000);

                        //同步详情页返回的添加状态
                        detailUpdated = isUpdate;
                        if (isUpdate) {
                            // For example, isUpdate true with position 3 and addStatus 1 sets row
                            // 3 to status 1 and redraws only that row.
                            if (position != -1) {
                                if (addStatus != -1000) {
                                    stores.get(position).setStatus(addStatus);
                                    adapter.notifyItemChanged(position);
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        AppLogger2.toast("更新表情列表异常");
                    }
                }
                break;
            case REQUEST_CODE_PACKAGE_MANAGE:
                break;
            default:
                // Other request codes leave the screen untouched and skip the reload below.
                return;
        }

        if (data != null) {
            // Both screens return "isUpdate" from their own finish. When it is true, the whole
            // list is reloaded, even after a detail row was already patched above.
            update = data.getBooleanExtra("isUpdate", false);
            detailUpdated = update;
            if (update) {
                presenter.loadStores(storeType);
            }
        }
    }
}

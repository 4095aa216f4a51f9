/*
 * Lets the user manage added emoji packages by deleting them, reordering them by drag, or opening
 * the liked-emoji screen. The presenter loads the packages into a list shared with the adapter.
 * Deleting goes through the presenter, which reports back through onPackageRemoved, and reordering
 * is saved through savePackageOrder. Any delete or reorder sets isUpdated, which finish returns to
 * the caller as "isUpdate".
 */
package com.valdelor.lite.view.emoji;

import android.app.Activity;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.valdelor.lite.R;
import com.valdelor.lite.adapter.BigEmojiPackageAdapter;
import com.valdelor.lite.databinding.ActivityBigEmojiPackageManageBinding;
import com.valdelor.lite.model.bean.BigEmojiPackageBean;
import com.valdelor.lite.presenter.BigEmojiPackageManagePresenter;
import com.valdelor.lite.shell.ShellMyLikeEmojiA;
import com.valdelor.lite.utils.RecyItemTouchHelperCallback;
import com.valdelor.module_base.base_view.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import app.net.BigEmojiPackageView;

/**
 * 大表情管理页面
 */
public class BigEmojiPackageManageActivity extends BaseActivity<BigEmojiPackageManagePresenter, ActivityBigEmojiPackageManageBinding>
        implements BigEmojiPackageView, BigEmojiPackageAdapter.PackageClickListener {

    private BigEmojiPackageAdapter adapter;

    /**
     * This list is shared with the adapter, so changes to it show up after a notify call.
     */
    private List<BigEmojiPackageBean> packages;


    private static final int REQUEST_CODE_MY_LIKE_EMOJI = 1000;

    @NonNull
    @Override
    public BigEmojiPackageManagePresenter createPresenter() {
        return new BigEmojiPackageManagePresenter();
    }

    /**
     * Becomes true once a delete or reorder happens, and is never reset while the screen is open.
     */
    private boolean isUpdated;

    @Override
    public void onPackageRemoved(BigEmojiPackageBean packageBean) {
        // Runs after the presenter has handled the deletion, and removes the package from the
        // shared list by object equality.
        packages.remove(packageBean);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClick(int position) {
        // The flag is set before the presenter's result arrives, so a failed delete still reports
        // an update.
        isUpdated = true;
        // A tap on a row starts a delete of that row's package.
        BigEmojiPackageBean packageBean = packages.get(position);
        presenter.deletePackage(packageBean);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_big_emoji_package_manage;
    }

    @Override
    public int getCenterTitleRes() {
        return R.string.emoji_management_me;
    }

    @Override
    public void showPackages(List<BigEmojiPackageBean> list) {
        this.packages.clear();
        this.packages.addAll(list);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void finish() {
        // Every exit, including the back button, reports RESULT_OK, with "isUpdate" showing
        // whether anything changed.
        Intent intent = new Intent();
        intent.putExtra("isUpdate", isUpdated);
        setResult(Activity.RESULT_OK, intent);
        super.finish();
    }

    @Override
    public void initListeners() {
        bindClick(binding.addView, o -> {
            openMyLikeEmoji(o);
        });
    }

    private void openMyLikeEmoji(Object o) throws Exception {
        Intent intent = new Intent(this, ShellMyLikeEmojiA.class);
        startActivityForResult(intent, REQUEST_CODE_MY_LIKE_EMOJI);

    }

    @Override
    public void initViews() {
        binding.titleText.setText(getFormattedString(R.string.single_emoticon_added));
        binding.hintText.setText(getFormattedString(R.string.emoticons_added_long_press_to_sort));
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The list has to exist before the adapter wraps it and before loadPackages can fill it.
        packages = new ArrayList<>();
        adapter = new BigEmojiPackageAdapter(R.layout.item_big_emoji_package, packages);
        adapter.setListener(this);
        binding.recyclerView.setAdapter(adapter);

        //请求数据
        presenter.loadPackages();

        // Attaching the drag callback to the same adapter lets drag gestures reorder rows, and the
        // new order is reported through onDataChanged.
        ItemTouchHelper.Callback callback = new RecyItemTouchHelperCallback(adapter, false, false);
        new ItemTouchHelper(callback).attachToRecyclerView(binding.recyclerView);

    }

    /**
     * 此处是排序
     */
    @Override
    public void onDataChanged(List<BigEmojiPackageBean> packageBeans) {
        // Each reorder saves the full new order at once, not only the rows that moved.
        isUpdated = true;
        presenter.savePackageOrder(packageBeans);
    }


}

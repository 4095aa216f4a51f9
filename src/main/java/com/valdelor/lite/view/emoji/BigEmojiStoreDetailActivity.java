/*
 * Shows one big-emoji package as a four-column grid under a header with its title, description and
 * an add button, and lets the user download the package. initViews reads id, position, addStatus,
 * desc and name from the launching Intent, builds the adapter, attaches the header and asks the
 * presenter for the stickers, which come back through showStickers. Tapping add starts a download;
 * the progress, complete and failed callbacks switch between the progress bar and the button and
 * update addStatus. Every finish call hands isUpdate, position and addStatus back to the caller as
 * a RESULT_OK result.
 */
package com.valdelor.lite.view.emoji;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.valdelor.lite.R;
import com.valdelor.lite.adapter.BigEmojiStoreDetailAdapter;
import com.valdelor.lite.databinding.ActivityBigEmojiStoreDetailBinding;
import com.valdelor.lite.model.bean.BigEmojiStoreDetailBean;
import com.valdelor.lite.presenter.BigEmojiStoreDetailPresenter;
import com.valdelor.module_base.base_view.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

import app.net.BigEmojiStoreDetailView;
import app.net.ToastUtils;

public class BigEmojiStoreDetailActivity extends BaseActivity<BigEmojiStoreDetailPresenter, ActivityBigEmojiStoreDetailBinding> implements BigEmojiStoreDetailView {

    /**
     * Built in initViews; createHeaderView calls addHeaderView on it, so it must exist before the
     * header is created.
     */
    private BigEmojiStoreDetailAdapter adapter;
    /**
     * This is the list handed to the adapter, and showStickers refills it in place rather than
     * replacing it.
     */
    private ArrayList<BigEmojiStoreDetailBean> beans;
    /**
     * Only onDownloadComplete sets this true; finish reports it back so the caller can tell a
     * package was added here.
     */
    private boolean isUpdate;

    private TextView titleView;
    private TextView descView;
    private TextView addButton;
    private ProgressBar progressBar;
    private int emojiId;
    /**
     * Not used for display; it is read from the Intent (-1 if absent) only to be echoed back in
     * the result from finish.
     */
    private int position;
    /**
     * Read with a default of -2; the download callbacks later overwrite it with 1 on success or 0
     * on failure.
     */
    private int addStatus;// 0 未添加  1已添加
    private String desc;
    private String name = "";

    @NotNull
    private View createHeaderView() {
        // The header is inflated with no parent because the adapter takes ownership of it through
        // addHeaderView below.
        View headerView = LayoutInflater.from(this).inflate(R.layout.item_head_view_big_emoji_detail, null, false);
        titleView = headerView.findViewById(R.id.tv_tilte);
        descView = headerView.findViewById(R.id.tv_desc);
        addButton = headerView.findViewById(R.id.tv_add);
        progressBar = headerView.findViewById(R.id.pb_progress);
        titleView.setText(this.name);
        if (!TextUtils.isEmpty(desc)) {
            descView.setText(desc);
        }
        // Status 1 and 2 both render a disabled "added" button; any other value, such as the -2
        // default, matches no branch and leaves the button and progress bar as the layout inflates
        // them.
        if (addStatus == 0) {
            progressBar.setVisibility(View.GONE);
            addButton.setEnabled(true);
            addButton.setText(getFormattedString(R.string.add_to));
        } else if (addStatus == 1) {
            progressBar.setVisibility(View.GONE);
            addButton.setEnabled(false);
            addButton.setText(getFormattedString(R.string.added));
        } else if (addStatus == 2) {
            progressBar.setVisibility(View.GONE);
            addButton.setEnabled(false);
            addButton.setText(getFormattedString(R.string.added));
        }
        adapter.addHeaderView(headerView);
        // The click changes no UI itself; the button and bar are updated only when the presenter
        // calls onDownloadProgress, onDownloadComplete or onDownloadFailed.
        addButton.setOnClickListener(view -> {
            presenter.downloadEmojiPackage(emojiId);
        });
        return headerView;
    }

    @Override
    public void initListeners() {

    }

    @Override
    public void initViews() {
        Intent intent = this.getIntent();
        if (intent != null) {
            // -1000 marks a missing id and is checked below; the other extras keep their own
            // defaults when absent.
            emojiId = intent.getIntExtra("id", -1000);
            position = intent.getIntExtra("position", -1);
            addStatus = intent.getIntExtra("addStatus", -2);
            desc = intent.getStringExtra("desc");
            name = intent.getStringExtra("name");
            if (emojiId == -1000) {
                // 传递参数异常  退出页面
                ToastUtils.showToast(getFormattedString(R.string.failed_to_get_emoji_details));
                // The early return skips building the adapter and header, so the view fields stay
                // null; the overridden finish still sends a result, with isUpdate false.
                this.finish();
                return;
            }
        }
        GridLayoutManager layoutManager = new GridLayoutManager(this, 4);
        binding.recyclerView.setLayoutManager(layoutManager);
        beans = new ArrayList<>();
        adapter = new BigEmojiStoreDetailAdapter(R.layout.item_big_emoji, beans);
        binding.recyclerView.setAdapter(adapter);

        // 创建HeaderView
        createHeaderView();

        // 加载数据
        presenter.loadEmojiDetails(emojiId);


    }

    @Override
    @NonNull
    public BigEmojiStoreDetailPresenter createPresenter() {
        return new BigEmojiStoreDetailPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_big_emoji_store_detail;
    }

    @Override
    public int getCenterTitleRes() {
        return R.string.emoji_details;
    }

    @Override
    public void showStickers(List<BigEmojiStoreDetailBean> list) {
        // Clearing and refilling the same list keeps the adapter's reference valid before
        // notifyDataSetChanged redraws the grid.
        beans.clear();
        beans.addAll(list);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onDownloadComplete() {
        isUpdate = true;
        this.addStatus = 1;
        // The view fields stay null until createHeaderView runs, so each download callback checks
        // them and does nothing to a missing view.
        if (addButton != null) {
            addButton.setVisibility(View.VISIBLE);
            addButton.setText(getFormattedString(R.string.added));
            addButton.setEnabled(false);
        }
        if (progressBar != null){
            progressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDownloadProgress(int progress) {
        if (progressBar != null){
            // While a download runs the bar replaces the button; both complete and failed hide the
            // bar and show the button again.
            progressBar.setVisibility(View.VISIBLE);
            progressBar.setProgress(progress);
        }
        if (addButton != null) {
            addButton.setVisibility(View.GONE);
        }
    }

    @Override
    public void finish() {
        Intent intent = new Intent();
        intent.putExtra("isUpdate", isUpdate);
        intent.putExtra("position", position);
        intent.putExtra("addStatus", addStatus);
        setResult(RESULT_OK, intent);
        super.finish();
    }

    @Override
    public void onDownloadFailed() {
        // Resetting to 0 makes finish report the package as not added after a failed download.
        this.addStatus = 0;
        if (addButton != null) {
            // The button is shown again and re-enabled so the add can be retried.
            addButton.setVisibility(View.VISIBLE);
            addButton.setText(getFormattedString(R.string.add_to));
            addButton.setEnabled(true);
        }
        if (progressBar != null){
            progressBar.setVisibility(View.GONE);
        }
    }
}

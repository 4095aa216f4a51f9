/*
 * The pager adapter shares mediaList, and showPreviewList refills that same list and jumps to the
 * given page. The buttons send the current page's message to the presenter, which reports back
 * through setLoadingVisible, onImageResult or onVideoResult. Those callbacks may come off the main
 * thread and are posted to it before touching views. One GSYVideoHelper and its option builder are
 * shared by the adapter for video pages.
 */
package com.valdelor.lite.view.chat;

import android.app.Dialog;
import android.net.Uri;
import android.view.View;

import androidx.annotation.NonNull;

import com.shuyu.gsyvideoplayer.utils.GSYVideoHelper;
import com.valdelor.lite.R;
import com.valdelor.lite.adapter.ImageAndVideoAdapter;
import com.valdelor.lite.databinding.ActivityImageVideoPreviewBinding;
import com.valdelor.lite.presenter.ImageAndVideoPreviewPresenter;
import com.valdelor.module_base.base_view.BaseActivity;
import com.valdelor.module_base.model.bean.database_table.MsgBean;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.net.FileShareHelper;
import app.net.ImageAndVideoPreviewView;
import app.net.LoadingDialog3;
import app.net.ToastUtils;

/**
 * 全屏预览: the pictures and videos of a chat ("chatId"), paged, starting at the tapped one
 * ("clickFp"). A tap on a page closes the preview; the buttons fetch the original picture and
 * save the one shown to the phone.
 */
public class ImageAndVideoPreviewActivity extends BaseActivity<ImageAndVideoPreviewPresenter, ActivityImageVideoPreviewBinding> implements ImageAndVideoPreviewView {
    /**
     * The adapter holds this same list object, so it is cleared and refilled rather than replaced.
     * Replacing it would leave the adapter on a stale list.
     */
    private final List<MsgBean> mediaList = new ArrayList<>();
    private ImageAndVideoAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_image_video_preview;
    }

    @NonNull
    @Override
    public ImageAndVideoPreviewPresenter createPresenter() {
        return new ImageAndVideoPreviewPresenter();
    }

    @Override
    public void initViews() {
        GSYVideoHelper videoHelper = new GSYVideoHelper(this);
        GSYVideoHelper.GSYVideoHelperBuilder builder = new GSYVideoHelper.GSYVideoHelperBuilder();
        videoHelper.setGsyVideoOptionBuilder(builder);
        // The helper gets the builder before the adapter receives both, so the adapter's players
        // share one configuration.
        adapter = new ImageAndVideoAdapter(this, mediaList, videoHelper, builder);
        binding.vpContent.setAdapter(adapter);
        // The tapped message's fp picks the start page; the presenter's answer arrives in
        // showPreviewList.
        presenter.loadPreviewList(getIntent().getStringExtra("chatId"), 0, 0, getIntent().getStringExtra("clickFp"));
    }

    @Override
    public void initListeners() {
        adapter.setItemClickListener(new ImageAndVideoAdapter.MediaClickListener() {
            @Override
            public void onMediaPlay(MsgBean data, int position) {
                // The network path is set on the bean first, because the next line reads it back
                // from the bean.
                adapter.updateNetWorkPath(data);
                adapter.playNetworkPath(data, data.getNetWorkPath(), position);
            }

            @Override
            public void onBack(View view) {
                finish();
            }
        });
        binding.tvLookOriginalImage.setOnClickListener(v -> {
            // The empty check covers taps before the list has loaded.
            if (!mediaList.isEmpty()) {
                presenter.downloadToCache(this, mediaList.get(binding.vpContent.getCurrentItem()));
            }
        });
        binding.ivSaveImage.setOnClickListener(v -> {
            if (!mediaList.isEmpty()) {
                int position = binding.vpContent.getCurrentItem();
                // false marks a save rather than a fetch of the original, so the result lands in
                // the save branch of onImageResult or onVideoResult.
                presenter.loadMedia(this, mediaList.get(position), false, position);
            }
        });
    }

    @Override
    public void showPreviewList(List<MsgBean> messages, int position) {
        mediaList.clear();
        mediaList.addAll(messages);
        adapter.notifyDataSetChanged();
        // false jumps straight to the tapped item without animating through the pages before it.
        binding.vpContent.setCurrentItem(position, false);
    }

    /** Hidden once a fetched original is in the cache: the page shows it. */
    @Override
    public void setLoadingVisible(boolean visible) {
        // runOnUiThread posts to the main thread, or runs at once when already there.
        runOnUiThread(() -> {
            if (visible) {
                getLoadingDialog().show();
            } else {
                getLoadingDialog().dismiss();
                // Rebinding the current page lets it pick up the cached original.
                adapter.notifyItemChanged(binding.vpContent.getCurrentItem());
            }
        });
    }

    @Override
    public Dialog getLoadingDialog() {
        // Created on first use and then reused, so show and dismiss always act on the same dialog.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog3(this);
        }
        return loadingDialog;
    }

    /** A picture saved to the phone's pictures. */
    @Override
    public void onImageResult(boolean success, File file, boolean isOrigin) {
        runOnUiThread(() -> {
            getLoadingDialog().dismiss();
            if (success) {
                // Scanning the saved file makes it show in the phone's gallery.
                FileShareHelper.scanFile(this, file, null);
            }
            // The toast shows on failure as well as on success.
            ToastUtils.showToast(getFormattedString(success ? R.string.save_success : R.string.save_failed));
        });
    }

    /** A video fetched: the original plays, a saved one goes to the phone's videos. */
    @Override
    public void onVideoResult(boolean success, File file, MsgBean item, boolean isOrigin, int position) {
        runOnUiThread(() -> {
            getLoadingDialog().dismiss();
            if (success && isOrigin) {
                // A fetched original video plays from the local file and shows no toast. A failed
                // fetch falls through to the save-failed toast.
                adapter.playNetworkPath(item, Uri.fromFile(file).toString(), position);
                return;
            }
            if (success) {
                FileShareHelper.scanFile(this, file, null);
            }
            ToastUtils.showToast(getFormattedString(success ? R.string.save_success : R.string.save_failed));
        });
    }
}

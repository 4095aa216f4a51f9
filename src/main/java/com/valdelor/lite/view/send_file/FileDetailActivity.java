/*
 * Reads the file's fields from the intent, then asks the presenter whether the file is already at
 * hand, under cacheName() or at path. The presenter answers through setActionButton, which sets
 * the button's label and records whether the file is available. A click then either opens the file
 * or starts the download, and downloaded is the only state that click depends on.
 */
package com.valdelor.lite.view.send_file;

import androidx.annotation.NonNull;

import com.valdelor.lite.R;
import com.valdelor.lite.databinding.ActivityFileDetailBinding;
import com.valdelor.lite.presenter.FileDetailPresenter;
import com.valdelor.module_base.base_view.BaseActivity;

import app.net.DownloadView;

/**
 * 文件详情: a chat file's name ("fileName") and size ("fileSize"); its button downloads the file
 * ("fileMd5Name", of type "type") into the chat file folder, then opens it in another app. The
 * sender's own file ("path") opens at once.
 */
public class FileDetailActivity extends BaseActivity<FileDetailPresenter, ActivityFileDetailBinding> implements DownloadView {
    private String fileMd5Name;
    private String type;
    private String path;
    /**
     * False until setActionButton says otherwise, so a click before the cache check answers starts
     * a download.
     */
    private boolean downloaded;

    @Override
    public int getLayoutId() {
        return R.layout.activity_file_detail;
    }

    @Override
    public int getCenterTitleRes() {
        return R.string.file_detail;
    }

    @NonNull
    @Override
    public FileDetailPresenter createPresenter() {
        return new FileDetailPresenter();
    }

    @Override
    public void initViews() {
        fileMd5Name = getIntent().getStringExtra("fileMd5Name");
        type = getIntent().getStringExtra("type");
        path = getIntent().getStringExtra("path");
        binding.name.setText(getIntent().getStringExtra("fileName"));
        binding.size.setText(getIntent().getStringExtra("fileSize"));
        // Must come after the fields are read, because cacheName() is built from fileMd5Name and
        // type.
        presenter.checkCache(this, cacheName(), path);
    }

    @Override
    public void initListeners() {
        binding.bOpenFile.setOnClickListener(v -> {
            if (downloaded) {
                presenter.openFile(this, cacheName(), path, this);
            } else {
                // The activity passes itself as the DownloadView, so the presenter's answer comes
                // back through setActionButton.
                presenter.downloadFile(type, fileMd5Name, this);
            }
        });
    }

    @Override
    public void setActionButton(String text, boolean downloaded) {
        this.downloaded = downloaded;
        binding.bOpenFile.setText(text);
    }

    /** The name the download is kept under in the chat file folder. */
    private String cacheName() {
        // Example: fileMd5Name "abc" and type "pdf" give "abc_pdf". A missing extra appears in the
        // name as "null".
        return fileMd5Name + "_" + type;
    }
}

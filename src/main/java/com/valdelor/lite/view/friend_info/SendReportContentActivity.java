/*
 * Collects a written complaint plus screenshots and submits a report about another user. initViews
 * reads the target id and name and the reason's string resource from the intent. It then sets up a
 * picture grid whose list ends with a shared "add" tile while fewer than nine pictures are
 * present. Picking images, handled in onActivityResult, and deleting them both rebuild the list
 * around that tile and refresh the "(n/9)" counter. Submitting checks the text and the list,
 * uploads the non-add entries through PictureUploader, and only in the upload's success callback
 * asks the presenter to send the report, together with the upload result string.
 */
package com.valdelor.lite.view.friend_info;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valdelor.lite.R;
import com.valdelor.lite.adapter.PicktureAdapter;
import com.valdelor.lite.databinding.ActivitySendReportContentBinding;
import com.valdelor.lite.model.bean.PicktureBean;
import com.valdelor.lite.presenter.SendReportContentPresenter;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

import app.net.PictureUploader;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import io.reactivex.functions.Consumer;
import app.net.StringUtils2;
import app.net.SendReportContentView;
import app.net.ToastUtils;
import app.net.StringUtils3;
import app.net.EmojiNavigator;

/**
 * 举报提交
 */
public class SendReportContentActivity extends FriendRelatedBaseActivity<SendReportContentPresenter, ActivitySendReportContentBinding> implements SendReportContentView {

    /**
     * pictures is the adapter's backing list and is changed in place; addPicture is the one
     * placeholder instance that is removed and re-added. reportType is a string resource id, not
     * display text.
     */
    public PicktureAdapter adapter;
    public List<PicktureBean> pictures;
    public PicktureBean addPicture;
    public String userId, userName;
    public int reportType;

    @NonNull
    @Override
    public SendReportContentPresenter createPresenter() {
        return new SendReportContentPresenter();
    }

    @Override
    public int getRightSubtitleVisibility() {
        return View.VISIBLE;
    }

    @Override
    public void showToast(int resId) {
        ToastUtils.showToast(getFormattedString(resId));
    }

    @Override
    public void initListeners() {
        // The direction picks the sign passed to updateTitleAlpha: scrolling down passes scrollY,
        // scrolling up passes its negation.
        binding.scrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            if (scrollY > oldScrollY) {
                updateTitleAlpha(scrollY, false);
            } else {
                updateTitleAlpha(-scrollY, false);
            }
        });

        rightSubtitleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitReport();
            }
        });
        bindClick(binding.submitButton, new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                submitReport();
            }
        });

        binding.contentEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the live length against 200, e.g. "37/200"; this only displays the count
                // and does not cut the text.
                binding.wordCountText.setText(s.length() + "/200");
            } });
    }

    private void submitReport() {
        // Empty text and whitespace-only text both show the same error and stop here, before any
        // upload starts.
        if (TextUtils.isEmpty(binding.contentEdit.getText().toString())
                || StringUtils2.isBlank(binding.contentEdit.getText().toString())) {
            ToastUtils.showToast(getFormattedString(R.string.complaints_error_tv));
        } else {
            // The add tile is itself an entry, so one entry means no screenshot was picked. A list
            // of nine real pictures has no tile and also passes.
            if (pictures.size() > 1) {
                showLoading("");
                List<PicktureBean> selectPotuo = new ArrayList<>();
                for (int j = 0; j < pictures.size(); j++) {
                    if (!pictures.get(j).isAdd()) {
                        selectPotuo.add(pictures.get(j));
                    }
                }

                // The loading shown above stays up while the upload runs. Only the failure path
                // hides it here; on success, hiding is left to the presenter flow.
                PictureUploader.upload(selectPotuo, new PictureUploader.UploadCallback() {
                    @Override
                    public void onSuccess(String verifying) {
                        // The text is read again inside the callback, so edits made during the
                        // upload are included. The reason is sent as its resolved display text.
                        presenter.submitReport(binding.contentEdit.getText().toString(), verifying, userName,
                                userId, SendReportContentActivity.this, getFormattedString(reportType));
                    }

                    @Override
                    public void onFailure(String error) {
                        hideLoading();
                        ToastUtils.showToast(error);
                    }
                });

            } else {
                ToastUtils.showToast(getFormattedString(R.string.complaints_error_iv));
            }
        }
    }

    @Override
    public void initViews() {
        super.initViews();
        binding.titleText.setText(getFormattedString(R.string.report));
        binding.submitButton.setText(getFormattedString(R.string.submit));
        binding.reportTypeText.setText(getFormattedString(R.string.report_type_hint));
        binding.contentEdit.setHint(getFormattedString(R.string.complaints_hint));
        binding.uploadScreenshotText.setText(getFormattedString(R.string.upload_screenshot));
        setScrollDistance(getResources().getDimension(R.dimen.dp_50));
        titleView.setText(getFormattedString(R.string.report));
        rightSubtitleView.setText(getFormattedString(R.string.submit));
        ViewGroup.LayoutParams layoutParams = rightSubtitleView.getLayoutParams();
        layoutParams.height = (int) getResources().getDimension(R.dimen.dp_32);
        layoutParams.width = (int) getResources().getDimension(R.dimen.dp_60);
        rightSubtitleView.setLayoutParams(layoutParams);
        rightSubtitleView.setBackgroundResource(R.drawable.shape_primary_16);
        rightSubtitleView.setTextColor(getResources().getColor(R.color.color_ffffff));
        updateTitleAlpha(0, false);

        userId = getIntent().getStringExtra("userid");
        userName = getIntent().getStringExtra("username");
        // 0 is the default when "typename" is missing. It is then passed to getFormattedString as
        // if it were a resource id.
        reportType = getIntent().getIntExtra("typename", 0);
        binding.reportTypeText.setText(getFormattedString(reportType));

        pictures = new ArrayList<>();
        // pictures is still empty here, so this reads "(0/9)" before the add tile is appended.
        binding.pictureCountText.setText(StringUtils3.newBuilder("(").append(pictures.size()).append("/9)").toString());

        // Created once and reused, so isAdd checks and removals always refer to the same
        // placeholder object.
        addPicture = new PicktureBean();
        addPicture.setAdd(true);
        addPicture.setResouceID(R.drawable.add_gray);
        pictures.add(addPicture);
        adapter = new PicktureAdapter(pictures);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the placeholder opens the picker; taps on real pictures are ignored here.
                if (pictures.get(position).isAdd()) {
                    EmojiNavigator.navigate(SendReportContentActivity.this);
                }
            }
        });

        adapter.setListener(new PicktureAdapter.OnPictureClickListener() {
            @Override
            public void onPictureClick(int position) {
                // After the removal, if the last entry is a real picture, the list had been full
                // (nine pictures, no tile): the count shows size, e.g. 8, and the tile goes back
                // on. Otherwise the tile is still last and the count is size minus one.
                pictures.remove(position);
                if (!pictures.get(pictures.size() - 1).isAdd()) {
                    binding.pictureCountText.setText(StringUtils3.newBuilder("(").append(pictures.size()).append("/9)").toString());
                    pictures.add(addPicture);
                } else {
                    binding.pictureCountText.setText(StringUtils3.newBuilder("(").append(pictures.size() - 1).append("/9)").toString());
                }
                adapter.notifyItemRemoved(position);
                // Reaching nine entries after a removal means the tile was just re-added (8
                // pictures + tile), so its insertion is reported too.
                if (pictures.size() == 9) {
                    adapter.notifyItemInserted(pictures.size() - 1);
                }
            }
        });
        binding.pictureRecycler.setAdapter(adapter);

    }

    @Override
    public void onActivityResult(@Nullable int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (resultCode) {
            case RESULT_OK:
                if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                    // 图片选择结果回调
                    List<LocalMedia> localMedias = PictureSelector.obtainMultipleResult(data);
                    // The current size includes the tile, so the limit of 10 allows nine pictures.
                    // With the tile and 3 pictures (size 4), picking 6 gives 10 and is accepted;
                    // picking 7 gives 11, which shows the error and leaves the list unchanged.
                    int selectPos = pictures.size();
                    selectPos = selectPos + localMedias.size();
                    if (selectPos > 10) {
                        ToastUtils.showToast(getFormattedString(R.string.The_picture_is_out_of_bounds));
                        return;
                    }
                    // Drops the trailing tile so the new pictures are appended after the existing
                    // ones, not after the placeholder.
                    pictures.remove(pictures.size() - 1);
                    for (LocalMedia media : localMedias) {
                        PicktureBean bean = new PicktureBean();
                        bean.setUrl(media.getPath());
                        pictures.add(bean);
                    }
                    binding.pictureCountText.setText(StringUtils3.newBuilder("(").append(pictures.size()).append("/9)").toString());
                    // The tile is re-added only below nine pictures; at nine the grid has no add
                    // entry, so no more can be picked.
                    if (pictures.size() < 9) {
                        pictures.add(addPicture);
                    }

                    adapter.notifyDataSetChanged();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_send_report_content;
    }
}

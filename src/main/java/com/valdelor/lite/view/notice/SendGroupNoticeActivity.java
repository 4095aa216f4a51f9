/*
 * Lets the user write a group notice and either create it for a group id or edit an announcement
 * passed in by the caller. initViews reads the intent extras and, when an announcement with
 * content is given, fills in its text and top checkbox. initListeners wires a live character
 * counter, the title-bar confirm button and the tap row for the top checkbox. submitNotice rejects
 * empty text and otherwise calls presenter.updateNotice once. The presenter reports success
 * through onSaveSuccess, which returns RESULT_OK and closes the screen.
 */
package com.valdelor.lite.view.notice;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.annotation.NonNull;

import com.valdelor.lite.R;
import com.valdelor.lite.databinding.ActivitySendGroupNoticeBinding;
import com.valdelor.lite.model.bus_event.GroupVerificationChangeEvent;
import com.valdelor.lite.model.bus_event.KingChangeEvent;
import com.valdelor.lite.presenter.SendGroupNoticePresenter;
import com.valdelor.lite.view.group_manager.GroupRelatedBaseActivity;
import com.valdelor.module_base.model.bean.Announcement;

import app.net.GroupNoticeView;
import app.net.StringUtils2;
import app.net.ToastUtils;

public class SendGroupNoticeActivity extends GroupRelatedBaseActivity<SendGroupNoticePresenter, ActivitySendGroupNoticeBinding> implements GroupNoticeView {
    private String groupId;
    /**
     * Used only as the denominator of the counter text; this class does not limit input to it.
     */
    private static final int MAX_LENGTH = 1000;
    private String groupName;
    private boolean updateMode;
    private Announcement announcement;

    /**
     * RESULT_OK goes to whichever activity started this one for a result, and then the screen
     * closes.
     */
    @Override
    public void onSaveSuccess() {
        setResult(RESULT_OK);
        finish();
    }


    /**
     * Left empty: group verification and king-change events have no effect on this screen.
     */
    @Override
    public void onGroupVerificationChanged(GroupVerificationChangeEvent event) {
    }

    @Override
    public void onKingChanged(KingChangeEvent event) {

    }

    @NonNull
    @Override
    public SendGroupNoticePresenter createPresenter() {
        return new SendGroupNoticePresenter();
    }

    @Override
    public int getCenterTitleRes() {
        return R.string.annouce;
    }

    @Override
    public int getRightSubtitleRes() {
        return R.string.ok;
    }

    @Override
    public int getRightSubtitleVisibility() {
        return View.VISIBLE;
    }

    @Override
    public void initListeners() {
        binding.etEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Recomputed after every edit from the whole text length, so 25 typed characters
                // show "25/1000".
                binding.tvCount.setText(editable.length() + "/" + MAX_LENGTH);
            }
        });
        // The visible right subtitle (R.string.ok) acts as the submit button, and the whole
        // checkLl row flips the checkbox.
        bindClick(rightSubtitleView, this::submitNotice);
        bindClick(binding.checkLl, this::toggleTop);
    }

    private void submitNotice(Object o) throws Exception {
        // An empty field only shows a toast and returns, so the presenter is never called.
        if (StringUtils2.isEmpty(binding.etEdit.getText().toString())) {
            ToastUtils.showToast(getFormattedString(R.string.Please_fill_in_the_notice));
            return;
        }
        // The create branch runs only when there is no announcement, so with both a "gid" extra
        // and an announcement, only the edit below is sent, with the announcement's id.
        if (!TextUtils.isEmpty(groupId) && announcement == null) {
            //新增
            presenter.updateNotice(groupId, binding.etEdit.getText().toString(), groupName, "", binding.check.isChecked());

        }
        // Edit path: takes the group id from the announcement rather than the "gid" extra, and
        // passes its notice id where the create path passes "".
        if (announcement != null) {

            //更新
            presenter.updateNotice(announcement.getG_id(), binding.etEdit.getText().toString(), groupName, announcement.getNotice_id(), binding.check.isChecked());

        }

    }

    private void toggleTop(Object o) throws Exception {
        // The checkbox holds the only top state; submitNotice reads it with isChecked when
        // sending.
        binding.check.setChecked(!binding.check.isChecked());
    }

    @Override
    public void initViews() {
        super.initViews();
        groupId = getIntent().getStringExtra("gid");
        groupName = getIntent().getStringExtra("name");
        updateMode = getIntent().getBooleanExtra("update", false);
        // Null unless the caller put an Announcement under "data"; null selects the create path in
        // submitNotice.
        announcement = getIntent().getParcelableExtra("data");
        // Prefill happens only when the content is non-empty; otherwise the field and checkbox
        // keep their layout defaults.
        if (announcement != null && !TextUtils.isEmpty(announcement.getContent())) {
            binding.etEdit.setText(announcement.getContent());
            // Puts the cursor after the existing text so typing continues at the end.
            binding.etEdit.setSelection(announcement.getContent().length());
            // Only topStatus 1 checks the box; any other value clears it.
            if (announcement.getTopStatus() == 1) {
                binding.check.setChecked(true);
            } else {
                binding.check.setChecked(false);
            }
        }
        binding.etEdit.setHint(getFormattedString(R.string.input));
        binding.textview2.setText(getFormattedString(R.string.is_placed_at_the_top));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_send_group_notice;
    }
}

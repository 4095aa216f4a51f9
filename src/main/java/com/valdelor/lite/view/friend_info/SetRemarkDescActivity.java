/*
 * Edits the note name and description a user has set on a friend. initViews fills the labels,
 * reads the friend's record from the "user" extra and pre-fills both inputs from it. The confirm
 * button sends the friend's uid and both current input values to the presenter.
 */
package com.valdelor.lite.view.friend_info;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.valdelor.lite.R;
import com.valdelor.lite.databinding.ActivitySetRemarkDescBinding;
import com.valdelor.lite.presenter.SetRemarkDescPresenter;
import com.valdelor.module_base.base_view.BaseActivity;
import com.valdelor.module_base.model.bean.database_table.UserInfoBean;

import app.net.SetRemarkDescView;

/**
 * 好友备注
 */
public class SetRemarkDescActivity extends BaseActivity<SetRemarkDescPresenter, ActivitySetRemarkDescBinding> implements SetRemarkDescView {

    public UserInfoBean userInfo;

    @NonNull
    @Override
    public SetRemarkDescPresenter createPresenter() {
        return new SetRemarkDescPresenter();
    }

    @Override
    public void initListeners() {
        bindClick(binding.sureButton, o -> saveRemark(o));
    }

    /**
     * Both inputs are sent as typed, including empty strings; the presenter gets this activity as
     * its view for the result.
     */
    private void saveRemark(Object o) throws Exception {
        presenter.setRemarkDesc(userInfo.getUser_uid(), binding.remarkInput.getText().toString(),
                binding.describeInput.getText().toString(), SetRemarkDescActivity.this);

    }

    @Override
    public void initViews() {
        binding.label1.setText(getFormattedString(R.string.set_note_description));
        binding.sureButton.setText(getFormattedString(R.string.determine));
        binding.label2.setText(getFormattedString(R.string.remark));
        binding.remarkInput.setHint(getFormattedString(R.string.please_enter_a_note_name));
        binding.label3.setText(getFormattedString(R.string.description));
        binding.describeInput.setHint(getFormattedString(R.string.please_enter_a_description));

        // Needs a Serializable UserInfoBean under "user"; userInfo must be set here before the
        // button can save, because saveRemark reads its uid.
        userInfo = (UserInfoBean) getIntent().getExtras().getSerializable("user");

        // Empty or null stored values are skipped, so the input's hint stays visible instead of
        // blank text.
        if (!TextUtils.isEmpty(userInfo.getRemarks())) {
            binding.remarkInput.setText(userInfo.getRemarks());
        }

        if (!TextUtils.isEmpty(userInfo.getDesc2())) {
            binding.describeInput.setText(userInfo.getDesc2());
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_set_remark_desc;
    }


}

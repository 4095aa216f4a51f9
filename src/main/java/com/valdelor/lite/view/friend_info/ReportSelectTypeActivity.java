/*
 * Lets the user pick one of six report reasons for another user and opens the next screen.
 * initViews reads the reported user's id and name from the launching intent and fills in every
 * label. initListeners binds each reason row to its own handler. Each handler starts
 * ShellSendReportContentA with the id, the name and the string resource id of the chosen reason,
 * so the reason's label is passed on as a resource id.
 */
package com.valdelor.lite.view.friend_info;

import android.content.Intent;

import androidx.annotation.NonNull;

import com.valdelor.lite.R;
import com.valdelor.lite.databinding.ActivityReportSelectTypeBinding;
import com.valdelor.lite.presenter.ReportSelectTypePresenter;
import com.valdelor.lite.shell.ShellSendReportContentA;

import app.net.BaseView;
import app.net.DensityUtil;

/**
 * 举报
 */
public class ReportSelectTypeActivity extends FriendRelatedBaseActivity<ReportSelectTypePresenter, ActivityReportSelectTypeBinding> implements BaseView {

    /**
     * Both come from the "userid" and "username" extras in initViews; either is null if the
     * launcher left it out. They are passed on unchanged with every report.
     */
    public String userId, userName;

    @NonNull
    @Override
    public ReportSelectTypePresenter createPresenter() {
        return new ReportSelectTypePresenter();

    }

    @Override
    public void initListeners() {
        // Each row maps to exactly one reason resource. To add a reason, add a row, a handler with
        // its resource and a label line in initViews.
        bindClick(binding.llAd, o -> reportSpam(o));

        bindClick(binding.llAccountError, o -> reportAccountStolen(o));

        bindClick(binding.llGambling, o -> reportGambling(o));

        bindClick(binding.llOther, o -> reportOther(o));

        bindClick(binding.llSendFuckMsg, o -> reportAbusiveHarassment(o));

        bindClick(binding.llSendIllegalMsg, o -> reportIllegalContent(o));
    }

    /**
     * The click payload is ignored. The reason is sent as an int resource id under "typename", and
     * the receiving screen can read it back with getIntExtra.
     */
    private void reportSpam(Object o) throws Exception {
        Intent intent = new Intent(ReportSelectTypeActivity.this, ShellSendReportContentA.class);
        intent.putExtra("userid", userId);
        intent.putExtra("username", userName);
        intent.putExtra("typename", R.string.post_spam);
        startActivity(intent);
    }

    private void reportAccountStolen(Object o) throws Exception {
        Intent intent = new Intent(ReportSelectTypeActivity.this, ShellSendReportContentA.class);
        intent.putExtra("userid", userId);
        intent.putExtra("username", userName);
        intent.putExtra("typename", R.string.account_may_be_stolen);
        startActivity(intent);
    }

    private void reportGambling(Object o) throws Exception {
        Intent intent = new Intent(ReportSelectTypeActivity.this, ShellSendReportContentA.class);
        intent.putExtra("userid", userId);
        intent.putExtra("username", userName);
        intent.putExtra("typename", R.string.gambling);
        startActivity(intent);
    }

    private void reportOther(Object o) throws Exception {
        Intent intent = new Intent(ReportSelectTypeActivity.this, ShellSendReportContentA.class);
        intent.putExtra("userid", userId);
        intent.putExtra("username", userName);
        intent.putExtra("typename", R.string.other);
        startActivity(intent);
    }

    private void reportAbusiveHarassment(Object o) throws Exception {
        Intent intent = new Intent(ReportSelectTypeActivity.this, ShellSendReportContentA.class);
        intent.putExtra("userid", userId);
        intent.putExtra("username", userName);
        intent.putExtra("typename", R.string.abusive_harassment);
        startActivity(intent);
    }

    private void reportIllegalContent(Object o) throws Exception {
        Intent intent = new Intent(ReportSelectTypeActivity.this, ShellSendReportContentA.class);
        intent.putExtra("userid", userId);
        intent.putExtra("username", userName);
        intent.putExtra("typename", R.string.post_illegal_and_harmful_information);
        startActivity(intent);
    }

    @Override
    public void initViews() {
        super.initViews();
        setScrollDistance(DensityUtil.dpToPx(50f));
        // These must be read before any click, because the handlers copy the fields as they stand
        // when the row is tapped.
        userId = getIntent().getStringExtra("userid");
        userName = getIntent().getStringExtra("username");

        // Labels are set in code through getFormattedString rather than taken from the layout as
        // is.
        binding.textview1.setText(getFormattedString(R.string.report));
        binding.textview2.setText(getFormattedString(R.string.select_an_offending_content));
        binding.textview3.setText(getFormattedString(R.string.post_spam));
        binding.textview4.setText(getFormattedString(R.string.account_may_be_stolen));
        binding.textview5.setText(getFormattedString(R.string.post_illegal_and_harmful_information));
        binding.textview6.setText(getFormattedString(R.string.gambling));
        binding.textview7.setText(getFormattedString(R.string.abusive_harassment));
        binding.textview8.setText(getFormattedString(R.string.other));
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_report_select_type;
    }


}

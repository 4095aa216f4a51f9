/*
 * Picker that lists secret-protection questions and hands the tapped one back to the caller.
 * initViews creates an empty list shared with EncyptedQustionAdapter and picks the title style
 * from the "isLogin" extra. Pulling to refresh calls presenter.start, and the presenter delivers
 * questions through showQuestions, which stops the refresh indicator and refills the list in
 * place. A tap returns the chosen EncyptedBean as a serializable under "data" with RESULT_OK and
 * closes the screen; that is the key EncryptedActivity reads.
 */
package com.example.login.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.login.R;
import com.example.login.bean.EncyptedBean;
import com.example.login.databinding.ActivityEncryptedQustionBinding;
import com.example.login.presenter.EncystedQuestionPresenter;
import com.valdelor.module_base.base_view.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import app.net.EncryptedQuestionView;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class EncryptedQuestionActivity extends BaseActivity<EncystedQuestionPresenter, ActivityEncryptedQustionBinding>
        implements EncryptedQuestionView {
    /**
     * Shared with the adapter; showQuestions clears and refills it, and notifyDataSetChanged makes
     * the adapter redraw.
     */
    public List<EncyptedBean> questions;
    public EncyptedQustionAdapter adapter;
    public boolean isLogin;

    @Override
    public int getLayoutId() {
        return R.layout.activity_encrypted_qustion;
    }

    @NonNull
    @Override
    public EncystedQuestionPresenter createPresenter() {
        return new EncystedQuestionPresenter();
    }

    @Override
    public void finishRefresh() {
        binding.smartRefreshLayout.finishRefresh();
    }

    @Override
    public void showLoginTitle() {
        ViewStub titleStub = findViewById(R.id.title_login);
        // Both title styles show the same title text; they differ in the stub used, the hidden
        // skip view and the back handler.
        if (titleStub != null) {
            titleStub.inflate();
        } else return;

        LinearLayout backView = findViewById(R.id.back);
        TextView skip = findViewById(R.id.skip);
        TextView titleView = findViewById(R.id.main_title);
        titleView.setText(getFormattedString(R.string.select_secret_protection_problem));
        skip.setVisibility(View.GONE);
        backView.setOnClickListener(this::onBackClick3);
    }

    @Override
    public void showSettingTitle() {
        ViewStub titleStub = findViewById(R.id.title_setting);
        if (titleStub != null) {
            titleStub.inflate();
        } else return;

        LinearLayout backView = findViewById(R.id.back);
        TextView titleView = findViewById(R.id.main_title);
        titleView.setText(getFormattedString(R.string.select_secret_protection_problem));
        backView.setOnClickListener(this::onCancelClick);
    }

    @Override
    public void showQuestions(List<EncyptedBean> list) {
        binding.smartRefreshLayout.finishRefresh();
        questions.clear();
        questions.addAll(list);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void initListeners() {
        // Relies on adapter and questions from initViews, so initViews must run first.
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putSerializable("data", questions.get(position));
                intent.putExtras(bundle);
                setResult(RESULT_OK, intent);
                finish();
            }
        });

        binding.smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                presenter.start();
            }
        });
    }

    @Override
    public void initViews() {
        setViewHeight(binding.linearLayout);
        isLogin = getIntent().getBooleanExtra("isLogin", false);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        questions = new ArrayList<>();
        adapter = new EncyptedQustionAdapter(questions);
        binding.recyclerView.setAdapter(adapter);
        // Only pull-to-refresh is enabled; load more is off, so the list is never paged.
        binding.smartRefreshLayout.setEnableLoadMore(false);
        binding.textView.setText(getFormattedString(R.string.please_select_secret_protection_problem));
        if (isLogin) {
            showLoginTitle();
        } else {
            showSettingTitle();
        }
    }

    private void onBackClick3(View v) {
        finish();
    }

    private void onCancelClick(View v) {
        finish();
    }

    public void onFinishClick(View v) {
        finish();
    }

    public void onDoneClick(View v) {
        finish();
    }
}

/*
 * Lists the muted members of the group whose id comes in the "groupId" extra, in the 群禁言列表 screen.
 * The list is reloaded in every onResume, so returning from the member selector shows newly muted
 * members. Tapping a row asks the presenter to lift that mute, and onForbidCancelled then drops
 * the row. The cancel text closes the page.
 */
package com.valdelor.lite.view.group_manager;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.valdelor.lite.R;
import com.valdelor.lite.adapter.GroupForbinAdapter;
import com.valdelor.lite.databinding.ActivityGroupForbinBinding;
import com.valdelor.lite.model.bean.ForbinBean;
import com.valdelor.lite.presenter.GroupForbinPresenter;
import com.valdelor.lite.shell.ShellGroupSelectorA;
import com.valdelor.module_base.app.BaseApplication;
import com.valdelor.module_base.base_view.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import app.net.GroupForbinView;
import app.net.GroupStore;

/**
 * 群禁言列表
 */


public class GroupForbinActivity extends BaseActivity<GroupForbinPresenter, ActivityGroupForbinBinding> implements GroupForbinView {
    private String groupId;
    /**
     * Shared with forbinAdapter. showForbidList and onForbidCancelled change it in place and then
     * notify the adapter.
     */
    private List<ForbinBean> forbinList;
    private GroupForbinAdapter forbinAdapter;

    @NonNull
    @Override
    public GroupForbinPresenter createPresenter() {
        return new GroupForbinPresenter();
    }

    @Override
    public void onForbidCancelled(ForbinBean forbin) {
        // List.remove(Object) matches by equals. If no equal element is found, nothing is removed,
        // but the adapter is still refreshed.
        forbinList.remove(forbin);
        forbinAdapter.notifyDataSetChanged();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_group_forbin;
    }

    @Override
    public void showForbidList(List<ForbinBean> data) {
        forbinList.clear();
        forbinList.addAll(data);
        forbinAdapter.notifyDataSetChanged();
    }

    @Override
    public void initListeners() {
        forbinAdapter.setItemClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The adapter is expected to put the row's ForbinBean in the clicked view's tag.
                // Clicks whose tag is anything else do nothing.
                Object obj = v.getTag();
                if (obj instanceof ForbinBean) {
                    ForbinBean forbin = (ForbinBean) obj;
                    presenter.cancelForbid(groupId, forbin);
                }
            }
        });
        bindClick(binding.cancelText, this::dismissPage);
        bindClick(binding.addImage, this::openMemberSelector);
    }


    private void openMemberSelector(Object o) throws Exception {
        Intent intent = new Intent(this, ShellGroupSelectorA.class);
        Bundle bundle = new Bundle();
        // The group is looked up by this page's group id and the current user's uid, and sent as
        // "data" with type 5.
        bundle.putParcelable("data", GroupStore.getGroup(groupId, BaseApplication.getInstance().getUserInfoBean().getUser_uid()));
        intent.putExtra("type", 5);
        intent.putExtras(bundle);

        // The selector is started without a result, so the new list comes from the reload in
        // onResume.
        startActivity(intent);

    }


    private void dismissPage(Object o) throws Exception {
        finish();
    }

    public void closePage(Object obj) {
        finish();
    }

    @Override
    public void initViews() {
        binding.titlesText.setText(getFormattedString(R.string.forbid_banned));
        binding.titleText.setText(getFormattedString(R.string.forbid_banned));
        binding.cancelText.setText(getFormattedString(R.string.cancel));
        binding.subtitleText.setText(getFormattedString(R.string.forbin_this_member));
        binding.friendListView.setLayoutManager(new LinearLayoutManager(this));
        // The list is created before the adapter so that both refer to the same instance.
        forbinList = new ArrayList<>();
        forbinAdapter = new GroupForbinAdapter(forbinList);
        binding.friendListView.setAdapter(forbinAdapter);
        groupId = getIntent().getStringExtra("groupId");
        setViewHeight(binding.rootLayout);
    }

    @Override
    public void onResume() {
        super.onResume();
        // This runs on the first display and again each time the page returns to the foreground,
        // for example after the member selector closes.
        presenter.loadForbidList(groupId);
    }
}

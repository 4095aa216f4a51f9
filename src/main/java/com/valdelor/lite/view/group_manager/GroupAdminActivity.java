/*
 * Shows the administrators of a group passed in as the "data" parcelable. The members list is the
 * same instance the adapter displays: showMembers refills it from the presenter and
 * onMemberRemoved drops rows from it. A group role of "2" gives an editable list with an add-admin
 * footer, which opens the selector for a result and reloads the list when it returns OK. A role of
 * "1" gives a read-only list with an owner footer that showOwner fills in. With role "2", leaving
 * through either the back icon or the back key hands the current members list back as the "data"
 * result.
 */
package com.valdelor.lite.view.group_manager;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.LogUtils;
import com.valdelor.lite.R;
import com.valdelor.lite.adapter.GroupMemberAdapter;
import com.valdelor.lite.databinding.ActivityGroupAdminBinding;
import com.valdelor.lite.model.bus_event.GroupVerificationChangeEvent;
import com.valdelor.lite.model.bus_event.KingChangeEvent;
import com.valdelor.lite.presenter.GroupAdminPresenter;
import com.valdelor.lite.shell.ShellGroupSelectorA;
import com.valdelor.module_base.model.bean.GroupMemberBean;
import com.valdelor.module_base.model.bean.database_table.GroupBean;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

import app.net.GroupAdminView;
import app.net.ImageLoader;
import app.net.ToastUtils;

public class GroupAdminActivity extends
        GroupRelatedBaseActivity<GroupAdminPresenter,
                ActivityGroupAdminBinding>
        implements GroupAdminView {
    /**
     * Request code for the admin selector. onActivityResult reloads the list only for this code
     * together with RESULT_OK.
     */
    public static int selectRequestCode = 1000;


    public GroupMemberAdapter memberAdapter;
    /**
     * Created once in initViews and shared with memberAdapter. Any change to it has to be followed
     * by an adapter notify call for the rows to update.
     */
    public List<GroupMemberBean> members;
    public LinearLayout footerLayout;
    public GroupBean group;
    /**
     * ownerAvatar and nameView are only set when the role "1" footer is inflated, and showOwner
     * writes into them.
     */
    public RoundedImageView ownerAvatar;
    public TextView nameView;
    /**
     * Only set for role "2". For any other role it stays null, and initListeners binds no add
     * action.
     */
    private LinearLayout addAdminLayout;

    @NonNull
    @Override
    public GroupAdminPresenter createPresenter() {
        return new GroupAdminPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_group_admin;
    }

    @Override
    public int getCenterTitleRes() {
        return R.string.group_manager;
    }

    @Override
    public void onGroupVerificationChanged(GroupVerificationChangeEvent e) {
    }

    @Override
    public void onKingChanged(KingChangeEvent e) {
    }

    @Override
    public GroupBean getGroup() {
        return group;
    }

    /**
     * Adapter positions are the list's: the admins come first and the footer after them.
     */
    @Override
    public void onMemberRemoved(int memberPosition) {
        // Removing index 2 out of 5 admins shifts the last two up by one. The footer stays after
        // them because it is not part of members.
        members.remove(memberPosition);
        memberAdapter.notifyItemRemoved(memberPosition);
    }

    @Override
    public void initListeners() {
        if (addAdminLayout != null) {
            bindClick(addAdminLayout, this::openAdminSelector);
        }
        memberAdapter.setListener(new GroupMemberAdapter.OnMemberActionListener() {
            @Override
            public void onItemClick(int position) {

            }

            @Override
            public void remove(int position) {
                // Looks up the uid and role of the row at the tapped position and passes them to
                // the presenter together with that position.
                presenter.removeMember(group,
                        members.get(position).getUser_uid(),
                        members.get(position).getRole(), position);
            }
        });
        // Mirrors onBackPressed: for role "2" the result must be set before finish(), otherwise
        // the caller receives no data.
        backIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (group.getRole().equals("2")) {
                    LogUtils.d("desss");
                    Intent intent = new Intent();
                    // The cast holds because members is always the ArrayList created in initViews.
                    intent.putParcelableArrayListExtra("data", (ArrayList<? extends Parcelable>) members);
                    setResult(RESULT_OK, intent);
                }
                finish();
            }
        });
    }

    private void openAdminSelector(Object o) throws Exception {
        Intent intent = new Intent(this, ShellGroupSelectorA.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("data", group);
        // "count" carries the current number of admins, taken from the list size at the moment of
        // the click.
        bundle.putInt("count", members.size());
        intent.putExtras(bundle);
        startActivityForResult(intent, selectRequestCode);
    }

    @Override
    public void initViews() {
        super.initViews();
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(
                this));
        // The group must be in the intent, because its role is read right below to choose the
        // footer.
        group = getIntent().getParcelableExtra("data");
        // The list starts empty and the adapter wraps it. The rows arrive later through
        // showMembers.
        members = new ArrayList<>();
        if (members != null) {
            memberAdapter = new GroupMemberAdapter(members);
        } else {
            ToastUtils.showToast(getFormattedString(R.string.Failed_to_get_data));
            finish();
            return;
        }
        // 按角色选择列表底部视图
        View addView = null;
        // Roles "2" and "1" get different footers. Any other role gets no footer, and the
        // adapter's editable flag is not set here.
        if (group.getRole().equals("2")) {
            addView = LayoutInflater.from(this).inflate(
                    R.layout.item_fotter_managers, null, false);
            TextView addTextView = addView.findViewById(R.id.tv_add_administrator);
            addTextView.setText(getFormattedString(R.string.add_administrator));

            TextView descTextView = addView.findViewById(R.id.tv_desc);
            descTextView.setText(getFormattedString(R.string.administrator_description));

            TextView descHintTextView = addView.findViewById(R.id.tv_desc_hint);
            descHintTextView.setText(getFormattedString(R.string.admin_desc_hint));

            addAdminLayout = addView.findViewById(R.id.ll_add_admin);
            memberAdapter.setEditable(true);
        }
        if (group.getRole().equals("1")) {
            addView = LayoutInflater.from(this).inflate(
                    R.layout.bottom_groupadim_adim, null, false);
            TextView textView = addView.findViewById(R.id.textview);
            ownerAvatar = addView.findViewById(R.id.head);
            nameView = addView.findViewById(R.id.name);
            textView.setText(getFormattedString(R.string.group_owner));
            memberAdapter.setEditable(false);
        }
        if (addView != null) {
            // The footer is inflated without a parent, so it has no layout params. They are set
            // explicitly so the footer spans the full width.
            addView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            memberAdapter.addFooterView(addView);
        }
        binding.recyclerView.setAdapter(memberAdapter);

        // Loading starts after the adapter is attached, so showMembers can notify it.
        presenter.loadMembers(group);
    }

    @Override
    public void showOwner(String head, String name) {
        ImageLoader.loadImage(this, head, ownerAvatar);
        nameView.setText(name);
    }

    @Override
    public void onActivityResult(@Nullable int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // After the selector returns OK, the list is reloaded from the presenter rather than read
        // from the returned intent.
        if (resultCode == RESULT_OK && requestCode == selectRequestCode) {
            presenter.loadMembers(group);
        }
    }

    @Override
    public void onBackPressed() {
        if (group.getRole().equals("2")) {
            LogUtils.d("desss");
            Intent intent = new Intent();
            intent.putParcelableArrayListExtra("data", (ArrayList<? extends Parcelable>) members);
            setResult(RESULT_OK, intent);
        }
        // 结果需在页面关闭前设置
        super.onBackPressed();
    }

    @Override
    public void showMembers(List<GroupMemberBean> memberList) {
        // clear plus addAll keeps the same list instance the adapter holds. Assigning a new list
        // would leave the adapter showing stale data.
        members.clear();
        members.addAll(memberList);
        memberAdapter.notifyDataSetChanged();
    }
}

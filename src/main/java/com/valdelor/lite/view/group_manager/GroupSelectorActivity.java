/*
 * The intent supplies the group, mode, limit and preselection, and the presenter loads members and
 * answers through showMembers and the index callbacks. A tap on a row goes to the presenter, which
 * calls onMemberChecked to grow or shrink selectedMembers, the list the head row shows. Each
 * search rebuilds memberList, and the checks are restored by uid from selectedMembers. Confirm
 * either sends the selection to the presenter (admin, remove) or returns it to the starter (@, red
 * packet). In transfer and mute modes a single tap acts at once.
 */
package com.valdelor.lite.view.group_manager;

import android.content.Intent;
import android.os.Parcelable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.valdelor.lite.R;
import com.valdelor.lite.adapter.GroupMemberSelectorAdapter;
import com.valdelor.lite.adapter.GroupMemberSelectorHeadAdapter;
import com.valdelor.lite.databinding.ActivityCreatGroupBinding;
import com.valdelor.lite.model.bus_event.KingChangeEvent;
import com.valdelor.lite.presenter.GroupSelectorPresenter;
import com.valdelor.module_base.model.bean.GroupMemberBean;
import com.valdelor.module_base.model.bean.database_table.GroupBean;

import java.util.ArrayList;
import java.util.List;

import app.net.BackClickListener;
import app.net.GroupSelectorView;
import app.net.StringUtils3;
import app.net.ToastUtils;
import com.valdelor.lite.shell.ShellSelectBannedA;

/**
 * Picks members of a group ("data"), in the mode the starter gives as "type": 0 new admins (the
 * admin list), 1 the new owner, 2 members to remove, 3 every member (view only), 4 members to @
 * (returned as "data"), 5 a member to mute or unmute, 6 the members an exclusive red packet is for
 * (preselected "datas", at most "MaxLen", returned as "select").
 */
public class GroupSelectorActivity extends GroupRelatedBaseActivity<GroupSelectorPresenter, ActivityCreatGroupBinding> implements GroupSelectorView {
    public static final int TYPE_ADMIN = 0;
    public static final int TYPE_TRANSFER = 1;
    public static final int TYPE_REMOVE = 2;
    public static final int TYPE_ALL = 3;
    public static final int TYPE_AT = 4;
    public static final int TYPE_FORBID = 5;
    public static final int TYPE_RED_PACKET = 6;
    /**
     * The request code for the mute time screen; its answer is read in onActivityResult.
     */
    private static final int REQUEST_BANNED = 101;

    private int type;
    /**
     * With no "MaxLen" extra the limit is Integer.MAX_VALUE, so no real limit applies.
     */
    private int maxLen;
    private GroupBean group;
    /**
     * The member adapter holds this same list, rebuilt in place on each showMembers.
     */
    private final List<GroupMemberBean> memberList = new ArrayList<>();
    /**
     * Shared with the head adapter, so any change here needs a matching head notify. Its beans may
     * be older instances than those in memberList, so lookups go by uid.
     */
    private final List<GroupMemberBean> selectedMembers = new ArrayList<>();
    private GroupMemberSelectorAdapter memberAdapter;
    private GroupMemberSelectorHeadAdapter headAdapter;

    @NonNull
    @Override
    public GroupSelectorPresenter createPresenter() {
        return new GroupSelectorPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_creat_group;
    }

    @Override
    public void initViews() {
        super.initViews();
        // A missing "type" falls back to admin mode.
        type = getIntent().getIntExtra("type", TYPE_ADMIN);
        maxLen = getIntent().getIntExtra("MaxLen", Integer.MAX_VALUE);
        group = getIntent().getParcelableExtra("data");
        // Preselected members enter the head row at once, and their rows come up checked through
        // findSelected in showMembers.
        List<GroupMemberBean> preselected = getIntent().getParcelableArrayListExtra("datas");
        if (preselected != null) {
            selectedMembers.addAll(preselected);
        }
        // Only these modes check rows and show confirm; transfer and mute act on a tap, and
        // view-all only shows.
        boolean selectable = type == TYPE_ADMIN || type == TYPE_REMOVE || type == TYPE_AT || type == TYPE_RED_PACKET;

        binding.friendRecycler.setLayoutManager(new LinearLayoutManager(this));
        memberAdapter = new GroupMemberSelectorAdapter(memberList);
        memberAdapter.setSelectable(selectable);
        memberAdapter.setShowRole(type == TYPE_ALL);
        binding.friendRecycler.setAdapter(memberAdapter);
        LinearLayoutManager headLayoutManager = new LinearLayoutManager(this);
        headLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.headRecycler.setLayoutManager(headLayoutManager);
        headAdapter = new GroupMemberSelectorHeadAdapter(selectedMembers);
        binding.headRecycler.setAdapter(headAdapter);
        binding.confirmButton.setVisibility(selectable ? View.VISIBLE : View.GONE);
        binding.selectAllButton.setVisibility(View.GONE);
        binding.multiSelectText.setVisibility(View.GONE);
        setViewHeight(binding.container);

        // Indexed by type, so the order must follow the TYPE_ constants 0–6. Any other type throws
        // ArrayIndexOutOfBoundsException here.
        int[] titles = {R.string.group_selector_admin, R.string.group_selector_transfer, R.string.group_selector_remove,
                R.string.group_selector_all, R.string.group_selector_at, R.string.group_selector_forbid, R.string.group_selector_red_packet};
        binding.titleText.setText(getFormattedString(titles[type]));
        binding.searchEdit.setHint(getFormattedString(R.string.search));
        // Shows the preselected count at once, e.g. "(2)" for two "datas" entries.
        updateConfirmText();

        // The "data" group must be present; each mode picks its presenter loader with the group
        // id, and the two selectable loaders also get the user's role and the member-show setting.
        if (type == TYPE_ALL) {
            presenter.loadSelectableMembers(group.getG_id(), group.getRole(), group.getIsMemberShow());
        } else if (type == TYPE_AT || type == TYPE_RED_PACKET) {
            presenter.loadSelectableMembersExtended(group.getG_id(), group.getRole(), group.getIsMemberShow());
        } else {
            presenter.loadGroupMembers(group.getG_id());
        }
    }

    @Override
    public void initListeners() {
        bindClick(binding.backButton, new BackClickListener(this));
        bindClick(binding.confirmButton, o -> onConfirmClick());
        // Each edit goes to the presenter, which calls showMembers again with the keyword.
        binding.searchEdit.addTextChangedListener(presenter.textWatcher);
        binding.letterSideBar.setOnTouchingLetterChangedListener(s -> {
            // findPosition returns -1 when no member sits under that letter, and then no scroll
            // happens.
            int position = memberAdapter.findPosition(s);
            if (position != -1) {
                binding.friendRecycler.smoothScrollToPosition(position);
            }
        });
        memberAdapter.setSelectListener((position, select) -> {
            // The limit applies only to adding; unchecking always works. With MaxLen 3 and three
            // picked, a fourth tap shows a toast and leaves the row unchecked.
            if (select && selectedMembers.size() >= maxLen) {
                ToastUtils.showToast(getFormattedString(R.string.group_selector_max, maxLen));
                return;
            }
            GroupMemberBean member = memberList.get(position);
            member.setSelector(select);
            memberAdapter.notifyItemChanged(position);
            // On uncheck the stored instance is passed, found by uid, so the presenter can locate
            // it in selectedMembers; it answers through onMemberChecked.
            presenter.onSelectionChanged(selectedMembers, select ? member : findSelected(member), select, position);
        });
        memberAdapter.setOnItemClickListener(position -> onMemberClick(memberList.get(position)));
    }

    /**
     * Members the current user can not pick in this mode are left out: the user, and in admin
     * mode the owner and the admins.
     */
    @Override
    public void showMembers(List<GroupMemberBean> members, String keyword, int count) {
        hideLoading();
        String uid = StringUtils3.getCurrentUserUid();
        memberList.clear();
        for (GroupMemberBean member : members) {
            // The current user is left out in every mode but view-all.
            if (type != TYPE_ALL && uid.equals(member.getUser_uid())) {
                continue;
            }
            // Admin mode keeps only role "0" members, and remove mode drops role "2" members.
            if ((type == TYPE_ADMIN && !"0".equals(member.getRole())) || (type == TYPE_REMOVE && "2".equals(member.getRole()))) {
                continue;
            }
            // The beans are new after each load, so the check is restored by uid.
            member.setSelector(findSelected(member) != null);
            memberList.add(member);
        }
        memberAdapter.setKeyword(keyword);
        memberAdapter.notifyDataSetChanged();
    }

    @Override
    public void setExtraData(String[] letters) {
        binding.letterSideBar.setLetters(letters);
        // Invalidate redraws the side bar with its new letters.
        binding.letterSideBar.invalidate();
    }

    @Override
    public void setIndexVisibility(int visibility) {
        binding.letterSideBar.setVisibility(visibility);
    }

    @Override
    public void setConfirmEnabled(boolean enabled) {
        binding.confirmButton.setEnabled(enabled);
    }

    @Override
    public void onMemberChecked(boolean selected, int position, int headPosition) {
        // position indexes the current memberList, so it must come from the same list shown on
        // screen.
        if (selected) {
            selectedMembers.add(memberList.get(position));
            headAdapter.notifyItemInserted(selectedMembers.size() - 1);
        } else if (headPosition >= 0) {
            selectedMembers.remove(headPosition);
            headAdapter.notifyItemRemoved(headPosition);
        }
        updateConfirmText();
    }

    /** Opens the mute time choice for the member, starting from the member's present mute. */
    @Override
    public void onMuteTime(long expireTime, String uid) {
        Intent intent = new Intent(this, ShellSelectBannedA.class);
        intent.putExtra("time", expireTime);
        intent.putExtra("uid", uid);
        startActivityForResult(intent, REQUEST_BANNED);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_BANNED && resultCode == RESULT_OK && data != null) {
            // The chosen uid, type and time come back from the mute screen; a missing type or time
            // is sent as 0.
            presenter.setMemberForbid(group.getG_id(), data.getStringExtra("uid"), data.getIntExtra("type", 0), data.getLongExtra("time", 0));
        }
    }

    @Override
    public void onKingChanged(KingChangeEvent event) {
    }

    /** The selected member with member's uid (the list is rebuilt on each search). */
    private GroupMemberBean findSelected(GroupMemberBean member) {
        // A linear scan, so showMembers costs members × selected comparisons.
        for (GroupMemberBean selected : selectedMembers) {
            if (selected.getUser_uid().equals(member.getUser_uid())) {
                return selected;
            }
        }
        return null;
    }

    private void onMemberClick(GroupMemberBean member) {
        // A tap in transfer mode starts the transfer at once through the presenter, with no
        // confirm step here.
        if (type == TYPE_TRANSFER) {
            presenter.transferOwner(StringUtils3.getCurrentUserUid(), member.getUser_uid(), member.getNickname(), group.getG_id(), this);
        } else if (type == TYPE_FORBID) {
            // Mute mode first loads the member's current mute time; the presenter answers through
            // onMuteTime.
            presenter.loadMuteTime(group.getG_id(), member.getUser_uid());
        }
    }

    private void onConfirmClick() {
        if (selectedMembers.isEmpty()) {
            ToastUtils.showToast(getFormattedString(R.string.group_selector_empty));
            return;
        }
        // The button stays disabled while the request runs, so a second tap cannot send it again.
        // Only setConfirmEnabled enables it again.
        if (type == TYPE_ADMIN) {
            setConfirmEnabled(false);
            presenter.inviteMembers(group, selectedMembers, this);
        } else if (type == TYPE_REMOVE) {
            setConfirmEnabled(false);
            presenter.deleteMembers(group, selectedMembers, this, 0);
        } else {
            Intent intent = new Intent();
            // Only the @ and red packet modes reach here, since confirm is hidden in the others. @
            // returns its list under "data", red packet under "select".
            intent.putParcelableArrayListExtra(type == TYPE_AT ? "data" : "select", new ArrayList<Parcelable>(selectedMembers));
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    private void updateConfirmText() {
        // E.g. the "determine" text followed by "(3)" with three members selected.
        binding.confirmButton.setText(getFormattedString(R.string.determine) + "(" + selectedMembers.size() + ")");
    }
}

/*
 * Provides a contact picker used in three modes chosen by the "type" intent extra: inviting
 * friends into a group, forwarding messages, or creating a new group. friendList and
 * selectedFriends belong to this activity and are handed to the two adapters, so both lists are
 * changed in place and then announced with notify calls. The presenter loads contacts into
 * showFriends and updates the selection through updateSelection, which calls back
 * onFriendSelectionChanged. The confirm button checks the rules for the current mode and then asks
 * the presenter to invite, create or forward. A selection is capped at 200 friends.
 */
package com.valdelor.lite.view.conversation;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valdelor.lite.R;
import com.valdelor.lite.adapter.FriendHeadAdapter;
import com.valdelor.lite.adapter.FriendListSelectorAdapter;
import com.valdelor.lite.databinding.ActivityCreatGroupBinding;
import com.valdelor.lite.model.bus_event.ExtendGroupManageEvent;
import com.valdelor.lite.model.bus_event.GroupVerificationChangeEvent;
import com.valdelor.lite.model.bus_event.KingChangeEvent;
import com.valdelor.lite.presenter.CreateGroupPresenter;
import com.valdelor.lite.utils.NormalDecoration;
import com.valdelor.lite.view.group_manager.GroupRelatedBaseActivity;
import com.valdelor.module_base.model.bean.database_table.FriendBean;
import com.valdelor.module_base.model.bean.database_table.GroupBean;
import com.valdelor.module_base.model.bean.database_table.MsgBean;
import com.protoc.message.Message;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.net.AvatarManager;
import app.net.BackClickListener;
import app.net.ForwardDialogHelper;
import app.net.ForwardHelper;
import app.net.GroupSelectCallback;
import app.net.ForwardConfirmDialog;
import app.net.NicknameFormatter;
import app.net.StringUtils3;
import app.net.ThemeUtils;
import app.net.ToastUtils;
import app.net.VerifyDialog;

public class CreateGroupActivity extends GroupRelatedBaseActivity<CreateGroupPresenter, ActivityCreatGroupBinding> implements GroupSelectCallback {
    public static int TYPE_GROUP_INVITE = 1;
    public static final int TYPE_FORWARD = 2;

    /**
     * True while the select-all button is in its highlighted state; any single uncheck or head
     * removal clears it through resetSelectAllButton.
     */
    private boolean selectAll;
    private GroupBean group;
    private int type;
    private List<FriendBean> friendList;
    private List<FriendBean> selectedFriends;
    private FriendListSelectorAdapter friendListAdapter;
    private FriendHeadAdapter headAdapter;
    private FriendBean friend;
    /**
     * Messages passed in under "msg" when the screen was opened.
     */
    private MsgBean[] messages;
    /**
     * Makes sure the friend passed in is selected only on the first load that contains them, so
     * later search refreshes do not select them again.
     */
    private boolean friendPreselected;

    @NonNull
    @Override
    public CreateGroupPresenter createPresenter() {
        return new CreateGroupPresenter();
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void groupEvent(ExtendGroupManageEvent event) {
        // Group management events matter only when inviting into an existing group; other modes
        // ignore them.
        if (type != TYPE_GROUP_INVITE || event == null) {
            return;
        }
        ExtendGroupManageEvent.handlerGroupManageEvent(this, event);
    }

    @Override
    public void onGroupVerificationChanged(GroupVerificationChangeEvent event) {
        // Keeps the local group's verify flag in step with server events, because onConfirmClick
        // reads it to decide whether to ask for a verification message.
        if (group != null) {
            if (event.isVerification()) {
                group.setIs_need_verify("1");// 加群需要管理员审核
            } else {
                group.setIs_need_verify("0");// 加群不需要管理员审核
            }
        }
    }

    @Override
    public void onKingChanged(KingChangeEvent event) {

    }

    @Override
    public void showFriends(List<FriendBean> friends, String charString) {
        hideLoading();
        friendListAdapter.setKeyword(charString);
        // The list is refilled in place because the adapter holds this same list object; a new
        // list would not reach the adapter.
        friendList.clear();
        friendList.addAll(friends);
        // The friend from the intent is matched by user uid, marked selected and passed to the
        // presenter as if it had been tapped.
        if (friend != null && !friendPreselected) {
            for (int i = 0; i < friendList.size(); i++) {
                if (friendList.get(i).getUser_uid().equals(friend.getUser_uid())) {
                    friendPreselected = true;
                    friendList.get(i).setItemSelecetor(true);
                    presenter.updateSelection(selectedFriends, friendList.get(i), true, i);
                }
            }
        }
        if (friendListAdapter != null) {
            friendListAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void setHasMore(String[] avatars) {
        binding.letterSideBar.setLetters(avatars);
        binding.letterSideBar.invalidate();
    }

    @Override
    public void setLetterVisibility(int visibility) {
        binding.letterSideBar.setVisibility(visibility);
    }

    @Override
    public void onFriendSelectionChanged(boolean selected, int friendPosition, int headPosition) {
        // A negative headPosition means the friend is not in the head strip yet, so it is added
        // only then; a removal happens only when a real head index is given, which stops
        // duplicates and removals of missing items.
        if (selected) {
            if (headPosition < 0) {
                selectedFriends.size();
                selectedFriends.add(friendList.get(friendPosition));
                headAdapter.notifyItemInserted(selectedFriends.size());
            }
        } else {
            if (headPosition >= 0) {
                selectedFriends.remove(friendList.get(friendPosition));
                headAdapter.notifyItemRemoved(headPosition);
            }
        }
        // The button text shows the count, for example three selections give the determine label
        // followed by "(3)".
        binding.confirmButton.setText(getFormattedString(R.string.determine) + "(" + selectedFriends.size() + ")");
    }

    @Override
    public void initListeners() {
        friendListAdapter.setOnSelectListener((position, isChecked) -> onFriendChecked(position, isChecked));
        binding.letterSideBar.setOnTouchingLetterChangedListener(s -> scrollToLetter(s));
        headAdapter.setOnItemClickListener((adapter, view, position) -> onSelectedRemoved(adapter, view, position));
        bindClick(binding.backButton, new BackClickListener(this));
        bindClick(binding.confirmButton, o -> onConfirmClick(o));
        binding.searchEdit.addTextChangedListener(presenter.textWatcher);
        binding.selectAllButton.setOnClickListener(v -> toggleSelectAll());

    }

    @Override
    public void initViews() {
        super.initViews();
        // A missing "type" gives 0, which matches neither constant, so the screen runs in
        // create-group mode.
        type = getIntent().getIntExtra("type", 0);
        messages = (MsgBean[]) getIntent().getParcelableArrayExtra("msg");
        // In group-invite mode this group is required, because its id is read just below.
        group = getIntent().getParcelableExtra("data");
        friend = (FriendBean) getIntent().getSerializableExtra("friendbean");
        friendList = new ArrayList<>();
        selectedFriends = new ArrayList<>();

        binding.friendRecycler.setLayoutManager(new LinearLayoutManager(this));
        // The adapters are built after both lists exist, because they keep references to these
        // exact lists.
        friendListAdapter = new FriendListSelectorAdapter(friendList);
        binding.friendRecycler.setAdapter(friendListAdapter);
        letterDecoration.setHeaderBackgroundColor(ThemeUtils.isDarkMode(this) ? Color.parseColor("#00d3d3d3") : getResources().getColor(R.color.color_ffffff));
        letterDecoration.setTextColor(getResources().getColor(R.color.color_999999));

        binding.friendRecycler.addItemDecoration(letterDecoration);
        //选择成员
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);

        binding.headRecycler.setLayoutManager(linearLayoutManager);
        headAdapter = new FriendHeadAdapter(selectedFriends);
        binding.headRecycler.setAdapter(headAdapter);

        if (type == TYPE_GROUP_INVITE) {
            presenter.loadGroupFriends(group.getG_id());
        } else {
            presenter.loadFriends();
        }

        // Only forwarding offers select-all.
        if (type == TYPE_FORWARD) {
            binding.selectAllButton.setVisibility(View.VISIBLE);
        }

        setViewHeight(binding.container);

        binding.titleText.setText(getFormattedString(R.string.Select_contacts));
        binding.selectAllButton.setText(getFormattedString(R.string.select_all));
        binding.multiSelectText.setText(getFormattedString(R.string.multi_select));
        binding.searchEdit.setHint(getFormattedString(R.string.search));
        binding.confirmButton.setText(getFormattedString(R.string.determine));
    }

    /**
     * A field initializer builds this decoration before initViews runs, so friendList can still be
     * null here; the check and the catch make a null list or an out-of-range position return an
     * empty header.
     */
    public final NormalDecoration letterDecoration = new NormalDecoration() {

        @Override
        public String getHeaderName(int position) {
            try {
                if (friendList != null) {
                    return String.valueOf(friendList.get(position).getFirst());
                }

            } catch (Exception e) {
            }
            return "";
        }
    };

    /**
     * Selects every friend that is not already selected, so none are added twice, then counts them
     * in list order. From the 201st friend on, each one is unselected and removed again. With 250
     * friends and none selected, all 250 are added, the last 50 are taken off, and 200 stay
     * selected.
     */
    private void selectAllFriends() {
        int msize = 0;
        for (FriendBean s : friendList
        ) {
            if (!s.isItemSelecetor()) {
                s.setItemSelecetor(true);
                selectedFriends.add(s);
            }
            // 最多选中200人，超出部分取消选中
            if (msize < 200) {
                msize++;
            } else {
                s.setItemSelecetor(false);
                selectedFriends.remove(s);
            }
        }
        headAdapter.notifyDataSetChanged();
        friendListAdapter.notifyDataSetChanged();
    }

    private void toggleSelectAll() {
        // Switching off clears the whole selection and resets the label. Switching on highlights
        // the button, selects up to 200 friends and shows the count.
        if (selectAll) {
            selectAll = false;
            clearSelection();
            binding.selectAllButton.setBackgroundResource(R.drawable.shape_f5f6f9_25);
            binding.selectAllButton.setTextColor(getResources().getColor(R.color.color_333333));
            binding.confirmButton.setText("确定");
        } else {
            binding.selectAllButton.setBackgroundResource(R.drawable.shape_248cff_25);
            binding.selectAllButton.setTextColor(getResources().getColor(R.color.color_ffffff));
            selectAll = true;
            selectAllFriends();
            updateConfirmText();
        }
    }

    private void showForwardConfirm() {
        // Builds avatar URLs and display names in selection order, so the dialog's two arrays line
        // up index by index.
        ArrayList<String> avatars = new ArrayList<>();
        ArrayList<String> names = new ArrayList<>();
        for (int i = 0; i < selectedFriends.size(); i++) {
            FriendBean friend = selectedFriends.get(i);
            avatars.add(AvatarManager.getInstance().getAvatarUrl(friend.getMy_id(), friend.getUserAvatarFileName()));
            names.add(NicknameFormatter.getDisplayName(friend));
        }


        // The messages shown and sent come from ForwardHelper.buildMessages; the confirm callback
        // receives the text typed in the dialog.
        Message.IMChatMessage[] messages = ForwardHelper.buildMessages();

        ForwardDialogHelper.show(this,
                avatars.toArray(new String[0]),
                names.toArray(new String[0]), (text, dialog) -> {
                    sendForward(messages, text, dialog);
                }, messages);
    }

    private void sendForward(Message.IMChatMessage[] messages, String text, ForwardConfirmDialog dialog) {
        // The dialog is dismissed before forwarding starts; the result comes back later through
        // onForwardResult.
        dialog.dismiss();
        presenter.forwardMessages(text, messages, selectedFriends);
    }

    @Override
    public void onForwardResult(Boolean isAllSuccess, boolean isForwardSelf) {
        // When every send succeeds, the caller is asked to close its own screen and told whether
        // the user forwarded to themself. Otherwise a toast is shown and the picker stays open so
        // the user can retry.
        if (isAllSuccess) {
            Intent intent = new Intent();
            intent.putExtra("isClosePreviousView", true);
            intent.putExtra("isForwardSelf", isForwardSelf);
            setResult(RESULT_OK, intent);
            finish();
        } else {
            ToastUtils.showToast(getFormattedString(R.string.forwarding_failed));
        }
    }

    private void onFriendChecked(int position, boolean isChecked) {
        if (isChecked) {
            // In forward mode a 201st check is refused before any state changes, so the row, the
            // head strip and the count stay as they were.
            if (type == TYPE_FORWARD) {
                if (selectedFriends.size() == 200) {
                    ForwardHelper.showSelectLimit(this, false);
                    return;
                }
            }
        } else {
            // Any uncheck means the selection is no longer "all", so the select-all button is
            // reset.
            resetSelectAllButton();
        }
        friendList.get(position).setItemSelecetor(isChecked);
        friendListAdapter.notifyItemChanged(position);
        presenter.updateSelection(selectedFriends, friendList.get(position), isChecked, position);
        // Confirm is enabled only while at least one friend is selected.
        if (selectedFriends.size() > 0) {
            binding.confirmButton.setEnabled(true);
        } else {
            binding.confirmButton.setEnabled(false);

        }
    }

    private void scrollToLetter(String s) {
        int position = friendListAdapter.findPositionOfInitial(s);
        // findPositionOfInitial returns -1 when no friend has that initial, and the list is then
        // left where it is.
        if (position != -1) {
            binding.friendRecycler.smoothScrollToPosition(position);
        }
    }

    /**
     * Handles a tap on a selected head. Rows with the same uid are unchecked first, while position
     * still points to that friend in selectedFriends. Only then is the friend removed from the
     * selection and the strip.
     */
    private void onSelectedRemoved(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        for (int j = 0; j < friendList.size(); j++) {
            if (friendList.get(j).getUser_uid().equals(selectedFriends.get(position).getUser_uid())) {
                friendList.get(j).setItemSelecetor(false);
                friendListAdapter.notifyItemChanged(j);
            }
        }
        selectedFriends.remove(selectedFriends.get(position));
        headAdapter.notifyItemRemoved(position);
        binding.confirmButton.setText(getFormattedString(R.string.determine) + "(" + selectedFriends.size() + ")");
        if (selectedFriends.size() > 0) {
            binding.confirmButton.setEnabled(true);
        } else {
            binding.confirmButton.setEnabled(false);
        }
        // Removing a head also breaks a select-all state.
        resetSelectAllButton();
    }

    private void onTapBack(Object v) throws Exception {
        finish();
    }

    private void onConfirmClick(Object v) throws Exception {
        // Forwarding needs between 1 and 200 selected friends before the confirm dialog opens.
        if (type == TYPE_FORWARD) {
            if (selectedFriends == null || selectedFriends.size() == 0) {
                ToastUtils.showToast(getFormattedString(R.string.please_choose_who_to_forward));
                return;

            }
            if (selectedFriends.size() > 200) {
                ToastUtils.showToast(getFormattedString(R.string.forward_friends_to_choose_up_to_200_people));
                return;
            }
            showForwardConfirm();
        } else {
            if (selectedFriends == null || selectedFriends.size() == 0) {
                ToastUtils.showToast(getFormattedString(R.string.selector_invitation_mumber));
            } else {
                if (type == TYPE_GROUP_INVITE) {
                    // When the group role is "0" and the group needs verification, the user must
                    // first enter a message in VerifyDialog, and that message goes with the
                    // invite. Otherwise the invite is sent with an empty message.
                    if (group.getRole().equals("0") && group.getIs_need_verify().equals("1")) {
                        VerifyDialog dialog = new VerifyDialog(this);
                        dialog.setCallback(new VerifyDialog.VerifyCallback() {
                            @Override
                            public void onConfirm(String message) {
                                presenter.inviteMembers(group.getG_id(), selectedFriends, message,CreateGroupActivity.this);
                            }
                        });
                        dialog.show();
                    } else {
                        presenter.inviteMembers(group.getG_id(), selectedFriends, "",CreateGroupActivity.this);
                    }
                } else {
                    // Creating a group needs at least two selected friends besides the user.
                    if (selectedFriends.size() < 2) {
                        ToastUtils.showToast(getFormattedString(R.string.please_select_2_or_more_people_to_create_a_group));
                    } else {
                        presenter.createGroup(selectedFriends, CreateGroupActivity.this);
                    }
                }
            }
        }
    }

    private void onSelectAllClick(View v) {
        toggleSelectAll();
    }

    private void updateConfirmText() {
        // An empty selection shows the bare label. Otherwise the count is appended, for example
        // five gives "确定(5)".
        if (selectedFriends.size() == 0) {
            binding.confirmButton.setText("确定");
        } else {
            binding.confirmButton.setText(StringUtils3.newBuilder("确定(").append(selectedFriends.size()).append(")").toString());
        }
    }

    private void resetSelectAllButton() {
        binding.selectAllButton.setBackgroundResource(R.drawable.shape_f5f6f9_25);
        binding.selectAllButton.setTextColor(getResources().getColor(R.color.color_333333));
        selectAll = false;
    }

    private void clearSelection() {
        // Afterwards every friend is unchecked and selectedFriends is empty, so both adapters are
        // fully refreshed.
        for (FriendBean s : friendList
        ) {
            s.setItemSelecetor(false);
            selectedFriends.clear();
        }
        headAdapter.notifyDataSetChanged();
        friendListAdapter.notifyDataSetChanged();
    }

    public void onCancel(Object obj) {
        finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_creat_group;
    }

    @Override
    public void release() {
        // Clears and drops the friend list after the base release; letterDecoration then falls
        // back to empty headers through its null check.
        super.release();
        friendList.clear();
        friendList = null;
    }

}

/*
 * Lets the user pick recent chats (friends and groups) as forwarding targets and then forwards the
 * pending messages to them. The presenter loads contacts and filters searches asynchronously, and
 * reports back through the ContactSelectView callbacks. Three lists are shared with the adapters
 * by reference: the full list, the list on screen and the selected list. Each item's isCheck flag
 * must stay in step with membership in the selected list. Confirming opens a forward dialog, and
 * the presenter's forward result decides whether the screen closes with RESULT_OK.
 */
package com.valdelor.lite.view.converation_selector;

import android.content.Intent;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valdelor.lite.R;
import com.valdelor.lite.adapter.RecentContactAdapter;
import com.valdelor.lite.adapter.RecentSelectAdapter;
import com.valdelor.lite.databinding.ActivityRecentContactBinding;
import com.valdelor.lite.model.bean.RecentContactBean;
import com.valdelor.lite.presenter.RecentContactPresenter;
import com.valdelor.lite.shell.ShellCreateGroupA;
import com.valdelor.lite.shell.ShellGroupA;
import com.valdelor.module_base.base_presenter.BasePresenter;
import com.valdelor.module_base.base_view.BaseActivity;
import com.google.android.material.appbar.AppBarLayout;
import com.protoc.message.Message;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.net.AvatarManager;
import app.net.ContactSelectView;
import app.net.DensityUtil;
import app.net.ForwardDialogHelper;
import app.net.ForwardHelper;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import app.net.ForwardConfirmDialog;
import app.net.NicknameFormatter;
import app.net.StringUtils2;
import app.net.StringUtils3;
import app.net.ToastUtils;

public class RecentContactActivity extends BaseActivity<RecentContactPresenter, ActivityRecentContactBinding>
        implements ContactSelectView {

    /**
     * Request codes for the two header entries; onActivityResult only reacts to these two.
     */
    private static final int REQUEST_CREATE_GROUP = 1000;
    private static final int REQUEST_GROUP_CHAT = 1001;
    /**
     * Passed to the contact adapter's setHighlightMode: SEARCH while a keyword filters the list,
     * FULL when the whole list is shown.
     */
    public static final int HIGHLIGHT_MODE_SEARCH = 100;
    public static final int HIGHLIGHT_MODE_FULL = 101;

    /**
     * Every loaded contact; search filtering and select-all both work from this list, never from
     * displayContacts.
     */
    private List<RecentContactBean> allContacts;
    /**
     * Backing list of contactAdapter, so it is only ever cleared and refilled in place, never
     * reassigned; a new list object would not be seen by the adapter.
     */
    private List<RecentContactBean> displayContacts;
    /**
     * Backing list of selectAdapter and the target list handed to the presenter when forwarding;
     * an item belongs here exactly when its isCheck flag is true.
     */
    private List<RecentContactBean> selectedContacts;

    private RecentContactAdapter contactAdapter;
    private RecentSelectAdapter selectAdapter;
    private View headView;
    /**
     * Both header button fields end up pointing at the same rightSubtitleView, so showing or
     * hiding one shows or hides the other.
     */
    private TextView selectAllHeaderButton;
    private TextView confirmHeaderButton;

    /**
     * Updated from a result returned by the group screens; onForwardResult uses its own parameter
     * of the same name instead.
     */
    private boolean forwardCurrent = false;
    private boolean selectAllMode = false;

    /**
     * Separate caps, checked per kind: at most 100 groups and 200 friends selected at once.
     */
    public static final int MAX_GROUP_SELECTION = 100;
    public static final int MAX_FRIEND_SELECTION = 200;

    @NonNull
    @Override
    public RecentContactPresenter createPresenter() {
        return new RecentContactPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_recent_contact;
    }

    @Override
    public int getCenterTitleRes() {
        return R.string.choose_a_chat;
    }

    @Override
    public int getRightSubtitleRes() {
        return R.string.select_all;
    }

    @Override
    public int getRightSubtitleVisibility() {
        return View.VISIBLE;
    }

    @Override
    public void initViews() {
        // rightSubtitleView is the base activity's title-bar subtitle; it doubles as a
        // collapsed-toolbar select-all button.
        selectAllHeaderButton = rightSubtitleView;
        confirmHeaderButton = rightSubtitleView;
        binding.titleText.setText(getFormattedString(R.string.choose_a_chat));
        binding.selectAllButton.setText(getFormattedString(R.string.select_all));
        binding.searchEdit.setHint(getFormattedString(R.string.search));
        binding.confirmButton.setText(getFormattedString(R.string.determine));
        setupConfirmButtonStyle();
        // CopyOnWriteArrayList iterators work on a snapshot. That lets selectAllContacts and
        // clearSelection change selectedContacts while looping over allContacts without a
        // ConcurrentModificationException.
        allContacts = new CopyOnWriteArrayList<>();
        displayContacts = new CopyOnWriteArrayList<>();
        selectedContacts = new CopyOnWriteArrayList<>();
        LinearLayoutManager flexboxLayoutManager = new LinearLayoutManager(this);
        // A horizontal strip shows the chosen contacts above the main list.
        flexboxLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.selectRecyclerView.setLayoutManager(flexboxLayoutManager);
        selectAdapter = new RecentSelectAdapter(selectedContacts);
        binding.selectRecyclerView.setAdapter(selectAdapter);
        binding.contactRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        contactAdapter = new RecentContactAdapter(R.layout.item_recent_contact, displayContacts);
        // Inflated without a parent so it can be removed and re-added as the adapter header when
        // search starts and ends.
        headView = LayoutInflater.from(this).inflate(R.layout.item_recent_contact_head_view, null, false);
        View llSelectFriend = headView.findViewById(R.id.ll_select_friend);
        View llSelectGroup = headView.findViewById(R.id.ll_select_group);
            TextView tvSelectFriends = headView.findViewById(R.id.tv_select_friends);
            TextView tvSelectGroupChat = headView.findViewById(R.id.tv_select_group_chat);
            TextView tvRecentChat = headView.findViewById(R.id.tv_recent_chat);
            tvRecentChat.setText(getFormattedString(R.string.recent_chat));
            tvSelectFriends.setText(getFormattedString(R.string.select_friends));
            tvSelectGroupChat.setText(getFormattedString(R.string.select_group_chat));
        llSelectFriend.setOnClickListener(v -> onCreateGroupClick(v));
        llSelectGroup.setOnClickListener(v -> onGroupChatClick(v));
        // The header must be attached before the adapter is set on the RecyclerView and before
        // contacts arrive.
        contactAdapter.addHeaderView(headView);
        binding.contactRecyclerView.setAdapter(contactAdapter);
        // Loading is asynchronous; the list stays empty until onContactsLoaded is called.
        presenter.loadRecentContacts();
    }

    @Override
    public void initListeners() {
        // Text changes are routed through runOnUiThread because the filter touches adapters and
        // views.
        bindTextChange(binding.searchEdit, this::postSearchOnUiThread);
        contactAdapter.setOnItemClickListener(this::onContactItemClick);
        selectAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // Tapping a chip in the selected strip removes it by position and clears the flag
                // on the same bean, so its row in the main list unchecks too.
                selectedContacts.remove(position).isCheck = false;

                // Removing any one selection means the set is no longer "all", so select-all mode
                // and its styling are reset.
                resetSelectAllButtonOf(RecentContactActivity.this);
                updateConfirmButtonOf(RecentContactActivity.this);
                selectAdapter.notifyItemRemoved(position);
                contactAdapter.notifyDataSetChanged();
            }
        });
        binding.appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // The two thresholds overlap. For an offset of -35dp, the first test hides the
                // buttons and the second shows them again. The net effect is that they are visible
                // once the bar has scrolled more than 30dp up, and hidden otherwise.
                if (verticalOffset > -DensityUtil.dpToPx(40.0F)) {
                    getSelectAllButtonForHeader(RecentContactActivity.this).setVisibility(View.GONE);
                    getConfirmButtonForHeader(RecentContactActivity.this).setVisibility(View.GONE);
                }

                if (verticalOffset < -DensityUtil.dpToPx(30.0F)) {
                    getSelectAllButtonForHeader(RecentContactActivity.this).setVisibility(View.VISIBLE);
                    getConfirmButtonForHeader(RecentContactActivity.this).setVisibility(View.VISIBLE);
                }
            }
        });
        binding.selectAllButton.setOnClickListener(this::onSelectAllClick);
        rightSubtitleView.setOnClickListener(this::onSelectAllHeaderClick);
        binding.confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing is forwarded with an empty selection; a toast explains why instead.
                if (selectedContacts.size() == 0) {
                    ToastUtils.showToast(getFormattedString(R.string.please_select_friends_to_send_in_bulk));
                    return;
                }
                // Builds parallel avatar and name arrays in selection order for the dialog's
                // preview. Groups show their raw nickname, while friends go through
                // NicknameFormatter with their id.
                List<String> headImg = new ArrayList<>();
                List<String> name = new ArrayList<>();
                for (int i = 0; i < selectedContacts.size(); i++) {
                    RecentContactBean selectedContactBean = selectedContacts.get(i);
                    headImg.add(AvatarManager.getInstance().getAvatarUrl(selectedContactBean.id, selectedContactBean.headImg));
                    if (selectedContactBean.isGroup)
                        name.add(selectedContactBean.nickName);
                    else
                        name.add(NicknameFormatter.getDisplayName(selectedContactBean.id, selectedContactBean.nickName));
                }
                // Messages are built once, before the dialog opens, and the same array is both
                // shown in the dialog and sent on confirm.
                Message.IMChatMessage[] msg = ForwardHelper.buildMessages();
                ForwardDialogHelper.show(
                        RecentContactActivity.this,
                        headImg.toArray(new String[0]),
                        name.toArray(new String[0]),
                        (caption, dialog) -> sendMessages(msg, caption, dialog),
                        msg
                );
            }
            // Dismisses first, then hands the caption, messages and the live selected list to the
            // presenter; success or failure comes back in onForwardResult.
            private void sendMessages(Message.IMChatMessage[] msgContents, String caption, ForwardConfirmDialog dialog) {
                dialog.dismiss();
                presenter.forwardMessages(caption, msgContents, selectedContacts);
            }
        });
    }

    private void onContactItemClick(BaseQuickAdapter adapter, View view, int position) {
        RecentContactBean item = displayContacts.get(position);

        // Only checking a contact is limited; unchecking is always allowed
        if (!item.isCheck) {
            // The cap is counted per kind by scanning the current selection. Example: with 100
            // groups already chosen, tapping another unchecked group shows the group limit and
            // changes nothing, while a friend can still be added.
            if (item.isGroup) {
                int selectedGroupCount = 0;
                for (RecentContactBean c : selectedContacts) {
                    if (c.isGroup) selectedGroupCount++;
                }

                if (selectedGroupCount >= MAX_GROUP_SELECTION) {
                    ForwardHelper.showSelectLimit(this, true);
                    return;
                }
            } else {
                int selectedFriendCount = 0;
                for (RecentContactBean c : selectedContacts) {
                    if (!c.isGroup) selectedFriendCount++;
                }

                if (selectedFriendCount >= MAX_FRIEND_SELECTION) {
                    ForwardHelper.showSelectLimit(this, false);
                    return;
                }
            }
        }

        // Reaching here means either unchecking, or checking within the limit.
        boolean checked = !item.isCheck;
        item.isCheck = checked;

        setItemChecked(position, checked);
    }

    private void onSelectAllClick(View v) {
        toggleSelectAll();
    }

    private void onSelectAllHeaderClick(View v) {
        toggleSelectAll();
    }

    /**
     * Both header entries open a picker with extra type 2 and wait for a result, so the picker can
     * ask this screen to close.
     */
    private void onCreateGroupClick(View v) {
        Intent intent = new Intent(this, ShellCreateGroupA.class);
        intent.putExtra("type", 2);
        startActivityForResult(intent, REQUEST_CREATE_GROUP);
    }

    private void onGroupChatClick(View v) {
        Intent intent = new Intent(this, ShellGroupA.class);
        intent.putExtra("type", 2);
        startActivityForResult(intent, REQUEST_GROUP_CHAT);
    }

    /**
     * A toggle on selectAllMode. Turning it off clears every selection, restores the grey styling
     * and resets the label directly to the literal "确定". Turning it on applies the blue styling,
     * selects up to the limits and shows the count.
     */
    private void toggleSelectAll() {
        if (selectAllMode) {
            selectAllMode = false;
            clearSelection();
            binding.selectAllButton.setBackgroundResource(R.drawable.shape_f5f6f9_25);
            rightSubtitleView.setBackgroundResource(R.drawable.shape_f5f6f9_25);
            binding.selectAllButton.setTextColor(getResources().getColor(R.color.color_333333));
            rightSubtitleView.setTextColor(getResources().getColor(R.color.color_333333));
            binding.confirmButton.setText("确定");
        } else {
            binding.selectAllButton.setBackgroundResource(R.drawable.shape_248cff_25);
            rightSubtitleView.setBackgroundResource(R.drawable.shape_248cff_25);
            binding.selectAllButton.setTextColor(getResources().getColor(R.color.color_ffffff));
            rightSubtitleView.setTextColor(getResources().getColor(R.color.color_ffffff));
            selectAllMode = true;
            selectAllContacts();

            updateConfirmButton();
        }
    }

    // Checks every contact, then unchecks those beyond the group and friend limits
    private void selectAllContacts() {
        int selectedGroupCount = 0;
        int selectedFriendCount = 0;

        // Walks allContacts in list order, so which contacts survive the caps depends on that
        // order. Already-checked contacts are counted too. Example: 120 groups gives the first 100
        // kept and the last 20 unchecked and removed again.
        for (RecentContactBean c : allContacts) {
            if (!c.isCheck) {
                c.isCheck = true;
                selectedContacts.add(c);
            }

            if (c.isGroup) {
                if (selectedGroupCount < MAX_GROUP_SELECTION) {
                    selectedGroupCount++;
                } else {
                    c.isCheck = false;
                    selectedContacts.remove(c);
                }
            } else {
                if (selectedFriendCount < MAX_FRIEND_SELECTION) {
                    selectedFriendCount++;
                } else {
                    c.isCheck = false;
                    selectedContacts.remove(c);
                }
            }
        }
        selectAdapter.notifyDataSetChanged();
        contactAdapter.notifyDataSetChanged();
    }

    /**
     * Keeps isCheck and selectedContacts membership in step for the row at this position in
     * displayContacts. Only unchecking drops select-all mode; checking never turns it on.
     */
    public void setItemChecked(int position, boolean isCheck) {
        RecentContactBean item = displayContacts.get(position);
        item.isCheck = isCheck;

        if (isCheck) {
            selectedContacts.add(item);
        } else {
            selectedContacts.remove(item);
            resetSelectAllButton();
        }
        // Both adapters are refreshed whole, since one change affects the chip strip and a row in
        // the list.
        selectAdapter.notifyDataSetChanged();
        contactAdapter.notifyDataSetChanged();

        updateConfirmButton();
    }

    /**
     * Shows the selection count in the label, e.g. three selected gives "确定(3)", and the bare
     * literal when the count is zero.
     */
    private void updateConfirmButton() {
        if (selectedContacts.size() == 0) {
            binding.confirmButton.setText("确定");
        } else {
            binding.confirmButton.setText(
                    StringUtils3.newBuilder("确定(").append(selectedContacts.size()).append(")").toString()
            );
        }
    }

    private void setupConfirmButtonStyle() {
        RelativeLayout.LayoutParams layoutParams =
                (RelativeLayout.LayoutParams) rightSubtitleView.getLayoutParams();
        // -1 is RelativeLayout.TRUE, so the subtitle is centred vertically in its parent; it is
        // then fixed at 60×32dp with the unselected grey look.
        layoutParams.addRule(RelativeLayout.CENTER_VERTICAL, -1);
        layoutParams.width = DensityUtil.dpToPx(60.0F);
        layoutParams.height = DensityUtil.dpToPx(32.0F);
        rightSubtitleView.setTextColor(getResources().getColor(R.color.color_333333));
        rightSubtitleView.setLayoutParams(layoutParams);
        rightSubtitleView.setGravity(Gravity.CENTER);
        rightSubtitleView.setBackgroundResource(R.drawable.shape_f5f6f9_25);
    }

    /**
     * Restores the unselected look on both select-all buttons and leaves select-all mode; it does
     * not touch the selection itself.
     */
    private void resetSelectAllButton() {
        binding.selectAllButton.setBackgroundResource(R.drawable.shape_f5f6f9_25);
        rightSubtitleView.setBackgroundResource(R.drawable.shape_f5f6f9_25);
        binding.selectAllButton.setTextColor(getResources().getColor(R.color.color_333333));
        rightSubtitleView.setTextColor(getResources().getColor(R.color.color_333333));
        selectAllMode = false;
    }

    /**
     * Unchecks every loaded contact; selectedContacts ends up empty, including when allContacts is
     * empty.
     */
    private void clearSelection() {
        for (RecentContactBean contact : allContacts) {
            contact.isCheck = false;
            selectedContacts.clear();
        }
        selectAdapter.notifyDataSetChanged();
        contactAdapter.notifyDataSetChanged();
    }

    private void postSearchOnUiThread(CharSequence s) throws Exception {
        runOnUiThread(() -> onSearchTextChanged(s));
    }

    /**
     * The blank test uses the untrimmed text, while the presenter gets the trimmed keyword. A
     * non-blank query hides the header and turns on nickname matching; results arrive later in
     * onSearchResult.
     */
    private void onSearchTextChanged(CharSequence s) {
        String keyword = s.toString().trim();
        if (!StringUtils2.isBlank(s.toString())) {
            contactAdapter.removeHeaderView(headView);
            contactAdapter.enableNickNameMatch();
            contactAdapter.setHighlightMode(HIGHLIGHT_MODE_SEARCH);
            presenter.filter(keyword, allContacts);
        } else {
            showAllContacts();
        }
    }

    private void showAllContacts() {
        // The header is only re-added when absent, so repeated empty queries do not stack copies.
        if (contactAdapter.getHeaderLayoutCount() == 0) {
            contactAdapter.setHeaderView(headView);
        }
        contactAdapter.disableNickNameMatch();
        displayContacts.clear();
        // Restores every contact. Selection flags live on the shared beans, so checks made during
        // a search are kept.
        displayContacts.addAll(allContacts);
        contactAdapter.setHighlightMode(HIGHLIGHT_MODE_FULL);
        contactAdapter.notifyDataSetChanged();
    }

    @Override
    public void onLoadFailed() {
        ToastUtils.showToast(getFormattedString(R.string.failed_to_load_recent_contacts));
    }

    @Override
    public void onActivityResult(@Nullable int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Handles only the two picker requests, and only when they returned data.
        if ((requestCode == REQUEST_CREATE_GROUP || requestCode == REQUEST_GROUP_CHAT) && data != null) {
            boolean isClose = data.getBooleanExtra("isClosePreviousView", false);
            // Keeps the current value when the extra is missing.
            forwardCurrent = data.getBooleanExtra("isForwardCurrent", forwardCurrent);

            // The picker asked this screen to close as well, so RESULT_OK is passed up without
            // extras.
            if (isClose) {
                setResult(RESULT_OK);
                finish();
            }
        }
    }

    @Override
    public void onContactsLoaded(List<RecentContactBean> contacts) {
        // Both lists are refilled in place so the adapters keep seeing the same list objects; any
        // previous selection list is left as it is.
        allContacts.clear();
        allContacts.addAll(contacts);
        displayContacts.clear();
        displayContacts.addAll(contacts);
        contactAdapter.notifyDataSetChanged();
    }

    @Override
    public void onSearchResult(List<RecentContactBean> filteredContacts, String keyword) {
        // Replaces only the visible rows; allContacts stays whole for the next search or for
        // clearing the query.
        displayContacts.clear();
        displayContacts.addAll(filteredContacts);
        contactAdapter.notifyDataSetChanged();
    }

    @Override
    public void onForwardResult(Boolean success, boolean forwardCurrent) {
        if (success) {
            Intent intent = new Intent();
            intent.putExtra("isForwardCurrent", forwardCurrent);
            setResult(RESULT_OK, intent);
            finish();
        } else {
            ToastUtils.showToast(getFormattedString(R.string.forwarding_failed));
        }
    }

    /**
     * Static accessors that take the activity as an argument; the anonymous listeners above reach
     * its state through them.
     */
    public static RecentSelectAdapter getSelectAdapter(RecentContactActivity activity) {
        return activity.selectAdapter;
    }

    public static RecentContactAdapter getContactAdapter(RecentContactActivity activity) {
        return activity.contactAdapter;
    }

    public static TextView getSelectAllButton(RecentContactActivity activity) {
        return activity.selectAllHeaderButton;
    }

    public static TextView getConfirmButton(RecentContactActivity activity) {
        return activity.confirmHeaderButton;
    }

    /**
     * Returns the same field as getSelectAllButton, i.e. rightSubtitleView.
     */
    public static TextView getSelectAllButtonForHeader(RecentContactActivity activity) {
        return activity.selectAllHeaderButton;
    }

    public static TextView getConfirmButtonForHeader(RecentContactActivity activity) {
        return activity.confirmHeaderButton;
    }

    /**
     * Returns the live selected list itself, with a raw List type.
     */
    public static List getSelectedContacts(RecentContactActivity activity) {
        return activity.selectedContacts;
    }

    public static BasePresenter getPresenter(RecentContactActivity activity) {
        return activity.presenter;
    }

    /**
     * Static entry points for the listener objects to reset the select-all styling and refresh the
     * confirm label.
     */
    public static void resetSelectAllButtonOf(RecentContactActivity activity) {
        activity.resetSelectAllButton();
    }

    public static void updateConfirmButtonOf(RecentContactActivity activity) {
        activity.updateConfirmButton();
    }
}

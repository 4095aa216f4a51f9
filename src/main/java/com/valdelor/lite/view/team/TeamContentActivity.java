/*
 * Shows one team's members in a list whose first row is a synthetic header carrying the team
 * label, and lets the user search members, rename, delete or build a group chat from the team, and
 * move selected members to another team. Requests go through TeamContentPresenter, which answers
 * through the TeamContentView callbacks (onTeamDetailLoaded, onSearchResult, onMyTeamsLoaded,
 * onMembersMoved, onTeamNameUpdated, onTeamDeleted). The activity, the adapter and the edit-mode
 * listener share editMode (1 or 2), which decides which header and bottom bar are visible. The
 * members list is one instance owned here and handed to the adapter, so it is always refilled in
 * place. Any successful change sets updated, which finish() reports back to the caller.
 */
package com.valdelor.lite.view.team;

import android.content.Intent;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.KeyboardUtils;
import com.valdelor.lite.R;
import com.valdelor.lite.adapter.BaseWithEditMultiItemAdapter;
import com.valdelor.lite.adapter.TeamContentAdapter;
import com.valdelor.lite.adapter.TeamContentSearchAdapter;
import com.valdelor.lite.app.LiteApplication;
import com.valdelor.lite.databinding.AcitivtyTeamContentBinding;
import com.valdelor.lite.presenter.TeamContentPresenter;
import com.valdelor.lite.shell.ShellAddNewTeamA;
import com.valdelor.lite.shell.ShellTeamInviteCardA;
import com.valdelor.module_base.base_presenter.BasePresenter;
import com.valdelor.module_base.base_view.BaseActivity;
import com.valdelor.module_base.model.bean.TeamDetailBean;
import com.valdelor.module_base.model.bean.TeamIndexBean;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.net.DensityUtil;
import app.net.TeamContentView;
import com.jakewharton.rxbinding2.view.RxView;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import app.net.StringUtils2;
import app.net.ToastUtils;
import app.net.StringUtils3;
import app.net.ConfirmDialog;
import app.net.ConfirmDialog4;
import app.net.ActionSheetDialog;
import app.net.ActivityClickListener;
import app.net.AnimFactory;
import app.net.DialogFactory;
import app.net.SearchBackListener;
import app.net.TeamPickerDialog;

public class TeamContentActivity extends BaseActivity<TeamContentPresenter, AcitivtyTeamContentBinding> implements TeamContentView {

    /**
     * Request code for the new-team screen opened from the team picker; only this code is handled
     * in onActivityResult.
     */
    private static final int REQUEST_ADD_TEAM = 10_000;
    private LinearLayoutManager layoutManager;
    private int editMode = 1;//1正常 2编辑

    private String teamId;
    private TeamContentAdapter adapter;
    /**
     * Backing list of the main adapter. Index 0 is always the header row built in
     * onTeamDetailLoaded, so real members start at index 1.
     */
    private List<TeamDetailBean.UsersBean> members;
    private TeamDetailBean.TeamBean team;
    private Button moveMemberButton;
    private Button selectAllButton;
    private LinearLayout editHeader;
    private LinearLayout bottomBar;
    private Button deleteButton;
    private Button okButton;


    private TeamContentSearchAdapter searchAdapter;

    private List<TeamDetailBean.UsersBean> searchUsers;
    /**
     * Kept as a field because the confirm button does not dismiss it; onTeamDeleted dismisses it
     * once the presenter reports success.
     */
    private ConfirmDialog4 confirmDialog;
    private String teamName = "";
    private String defaultTeamName;
    /**
     * Mirrors the adapter's select-all state so the select-all button can toggle between selecting
     * and clearing.
     */
    private boolean allSelected = false;
    private TextView teamCardView;
    private TextView searchTextView;
    private EditText searchBar;
    /**
     * Set by any successful move, rename, delete or new-team result, and sent back as "isUpdate"
     * in finish().
     */
    private boolean updated = false;
    /**
     * Stays false until the first exit from edit mode. While false, entering edit mode looks up
     * and binds the edit views; once true, refreshModeViews only toggles the views already bound.
     */
    private boolean modeChanged = false;



    /**
     * Routes through onBackPressed, so an open search overlay is closed first instead of leaving
     * the screen.
     */
    public void back(View view) {
        onBackPressed();
    }

    public void onSearchBack(Object o) {
        onBackPressed();
    }

    /**
     * Fades the title in and the one-click-build button out as the header scrolls away. reset
     * forces the fully scrolled state. Otherwise dy is accumulated and clamped to [0,
     * maxScrollOffset]; e.g. offset 90 plus dy 30 with a maximum of 100 clamps to 100, giving
     * title alpha 1 and button alpha 0.
     */
    @Override
    public void updateTitleAlpha(float dy, boolean reset) {
        if (reset) {
            if (titleView != null && titleView.getAlpha() != 1) {
                titleView.setAlpha(1);
            }
            if (binding.oneClickBuildButton.getAlpha() != 0) {
                binding.oneClickBuildButton.setAlpha(0);
            }
        } else {
            scrollOffset += dy;
            if (scrollOffset > maxScrollOffset)
                scrollOffset = maxScrollOffset;
            else if (scrollOffset < 0)
                scrollOffset = 0;
            if (titleView != null)
                titleView.setAlpha(scrollOffset / maxScrollOffset);
            binding.oneClickBuildButton.setAlpha(1 - (scrollOffset / maxScrollOffset));
        }
    }

    /**
     * Needs adapter, searchAdapter and searchBar, which are created in initViews.
     */
    @Override
    public void initListeners() {
        BaseWithEditMultiItemAdapter.EditModeListener listener = new BaseWithEditMultiItemAdapter.EditModeListener() {
            @Override
            public void onEnterEditMode() {
                searchAdapter.setMode(editMode);
                toggleSearchMode(true);
            }

            @Override
            public void onModeChanged(int mode) {
                // Only the switch to edit mode refreshes views here; the return to normal mode is
                // handled by exitEditMode.
                editMode = mode;
                if (mode == 2) {
                    // 切换成编辑模式
                    refreshModeViews(mode);
                }
            }

            @Override
            public void onBuildRequested() {
                // 拉群
                triggerOneClickBuild(TeamContentActivity.this);

            }

            @Override
            public void onPartSelected(int count) {
                if (selectAllButton != null) {
                    selectAllButton.setText(getFormattedString(R.string.select_all));
                }
                allSelected=false;
                updateSelectedCount(TeamContentActivity.this, count);
            }

            @Override
            public void onAllSelected(int count) {
                if (selectAllButton != null) {
                    selectAllButton.setText(getFormattedString(R.string.unselect_all));
                }
                allSelected=true;
                updateSelectedCount(TeamContentActivity.this, count);
            }
        };

        adapter.setEditListener(listener);
        // debounce emits only after 800 ms without further clicks, so a burst of taps on the edit
        // button yields a single switch. It only acts in normal mode and moves to edit mode.
        addDisposable(RxView.clicks(rightSubtitleView)
                .debounce(800, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        if (editMode == 1) {

                            editMode = 2;
                            adapter.setEditMode(editMode);
                            listener.onModeChanged(editMode);
                        }
                    }
                }));
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Position 0 is the header row; while it is visible the fade tracks dy. Past it,
                // the fully scrolled state is forced. An empty list reports -1 and changes
                // nothing.
                if (layoutManager.findFirstVisibleItemPosition() == 0) {
                    updateTitleAlpha(dy, false);
                } else if (layoutManager.findFirstVisibleItemPosition() > 0) {
                    updateTitleAlpha(dy, true);
                }
            }
        });

        bindClick(binding.normalHeader, this::startInviteCard);
        bindTextChange(searchBar, this::onSearchTextChanged);
        backView.setOnClickListener(new ActivityClickListener(this));
        bindClick(binding.oneClickBuildButton, this::onBuildClicked);
    }

    /**
     * Hands the invitation-card screen the current id and name; teamName is updated on rename, so
     * the card uses the latest name.
     */
    private void startInviteCard(Object o) throws Exception {
        Intent intent = new Intent(this, ShellTeamInviteCardA.class);
        intent.putExtra("teamId", teamId);
        intent.putExtra("teamName", teamName);
        startActivity(intent);
    }


    private void onSearchTextChanged(CharSequence charSequence) throws Exception {
        // Filters the in-memory members list; results come back through onSearchResult.
        presenter.searchMembers(charSequence, members);

    }


    private void onBackClicked(View view) {
        onBackPressed();
    }


    private void onBuildClicked(Object view) throws Exception {
        showOneClickBuildDialog();
    }

    private void onEditClicked(View view) {
        // A true result means a rename request is pending; edit mode is then left in
        // onTeamNameUpdated, not here.
        if (!saveTeamNameIfChanged()) {
            exitEditMode();
        }
    }

    private void onDeleteClicked(Object view) throws Exception {
        showDeleteTeamDialog();
    }

    private void onMoveClicked(Object o) throws Exception {
        moveSelectedMembers();
    }

    private void onSelectAllClicked(View view) {
        // The count excludes the header row; e.g. a header plus 5 members gives size 6, so the
        // move button shows 5.
        allSelected=!allSelected;
        if (allSelected) {
            selectAllButton.setText(getFormattedString(R.string.unselect_all));
            adapter.selectAll();
            updateMoveButtonText(members.size()-1);
        } else {
            selectAllButton.setText(getFormattedString(R.string.select_all));
            adapter.resetSelection();
            updateMoveButtonText(0);
        }
    }

    private void onBackRequested(Object o) throws Exception {
        onBackPressed();
    }

    private void refreshSelection() {
        // Search-result selections are pushed to the main adapter's select-all state only while
        // editing.
        if (editMode == 2) {
            if (adapter != null) {
                adapter.updateSelectAllState();
            }
        }
    }

    private void exitEditMode() {
        // Only clears selection and switches the adapter back when currently editing. It also sets
        // modeChanged so later mode switches reuse the bound edit views.
        if (editMode == 2) {
            editMode = 1;
            adapter.deselectAll();
            modeChanged = true;
            adapter.setEditMode(editMode);
        }
        refreshModeViews(editMode);
    }

    private void refreshCurrentModeViews() {
        refreshModeViews(editMode);
    }

    private void moveSelectedMembers() {
        // An empty uid string means nothing is selected, so a toast replaces the team-list
        // request.
        String users = adapter.getSelectedUids();
        if (users.length() > 0) {
            presenter.loadTeamList(users, teamId);
        } else {
            ToastUtils.showToast(getFormattedString(R.string.please_select_members_to_move));
        }
    }

    /**
     * Returns true only when a rename request was sent. An empty name redraws the list and returns
     * false, so the caller leaves edit mode without saving. The name is compared with the header
     * row's label at index 0; with an empty list nothing is sent.
     */
    private boolean saveTeamNameIfChanged() {
        String teamName = adapter.getTeamName();
        if (StringUtils2.isEmpty(teamName)) {
            adapter.notifyDataSetChanged();
            return false;
        }
        if (members.size() > 0) {
            if (!teamName.equals(members.get(0).getN())) {
                presenter.updateLabel(teamName, team.getId());
                return true;
            }
        }
        return false;
    }

    private void bindSaveButton(Button save) {
        // Same decision as onEditClicked: leave edit mode now unless a rename is in flight.
        save.setOnClickListener(view -> {
            if (!saveTeamNameIfChanged()) {
                exitEditMode();
            }
        });
    }

    /**
     * Zero shows the plain button label. Otherwise the count is highlighted: for 12 the text is
     * format + "12" + ren, and the span covers the two characters right after format. The span
     * range assumes the concatenated text starts with format followed by the count.
     */
    private void updateMoveButtonText(int total) {
        if (total == 0) {
            moveMemberButton.setText(getFormattedString(R.string.mobile_member));
        } else {
            String text = total + "";
            String format = getFormattedString(R.string.move_members_num_hint);
            String ren = getFormattedString(R.string.ren);
            SpannableString spannableString = new SpannableString(StringUtils3.concat(format, text, ren));
            ForegroundColorSpan span = new ForegroundColorSpan(getResources().getColor(R.color.colorPrimary));
            spannableString.setSpan(span, format.length(), format.length() + text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            moveMemberButton.setText(spannableString);
        }
    }

    private void toggleSearchMode(boolean searchMode) {
        if (searchMode) {
            //搜索状态
            saveTitleAlpha();
            searchBar.requestFocus();
            KeyboardUtils.showSoftInput(this);
            binding.titleBar.setVisibility(View.GONE);
            binding.searchLayout.setVisibility(View.VISIBLE);
        } else {
            //正常状态
            binding.searchLayout.setVisibility(View.GONE);
            binding.titleBar.setVisibility(View.VISIBLE);
            binding.titleBar.startAnimation(AnimFactory.fadeIn(1, 1000));

        }
        // The title is kept opaque while searching; the search panel and the member content are
        // shown one at a time, and onBackPressed checks which one is visible.
        titleView.setAlpha(searchMode ? 1 : getTitleAlpha());
        binding.searchPanel.setVisibility(searchMode ? View.VISIBLE : View.GONE);
        binding.contentView.setVisibility(searchMode ? View.GONE : View.VISIBLE);
    }

    private void refreshModeViews(int mode) {
        if (modeChanged) {
            // Edit views are already bound here (modeChanged is true), so each branch only
            // switches visibility and animates; the null checks cover edit views that were never
            // bound.
            if (mode == 1) {
                headerView.setVisibility(View.VISIBLE);
                headerView.startAnimation(AnimFactory.slideIn(-1, 1000));
                if (editHeader != null) {
                    editHeader.setVisibility(View.GONE);
                }
                binding.normalHeader.setVisibility(View.VISIBLE);
                binding.normalHeader.startAnimation(AnimFactory.fadeIn(1, 1000));
                if (bottomBar != null) {
                    bottomBar.setVisibility(View.GONE);
                }
            } else {
                headerView.setVisibility(View.GONE);
                binding.normalHeader.setVisibility(View.GONE);
                if (editHeader != null){
                    editHeader.setVisibility(View.VISIBLE);
                    editHeader.startAnimation(AnimFactory.slideIn(-1, 1000));
                }
                if (bottomBar != null){
                    bottomBar.setVisibility(View.VISIBLE);
                    bottomBar.startAnimation(AnimFactory.fadeIn(1, 1000));
                }
            }
        } else {
            if (mode == 1) {
                // Normal-mode path before any edit session, including the first call from
                // initViews before the adapter exists.
                headerView.setVisibility(View.VISIBLE);
                binding.normalHeader.setVisibility(View.VISIBLE);
                binding.normalHeader.startAnimation(AnimFactory.fadeIn(1, 1000));
            } else {
                headerView.setVisibility(View.GONE);
                binding.normalHeader.setVisibility(View.GONE);

                // First entry into edit mode: the edit header container is made visible before its
                // children are looked up and bound.
                View viewById = findViewById(R.id.vs_edit_head);
                viewById.setVisibility(View.VISIBLE);
                editHeader = findViewById(R.id.ll_edit_mode_head);
                deleteButton = findViewById(R.id.btn_delete_this);
                deleteButton.setText(getFormattedString(R.string.delete_team));
                bindClick(deleteButton, this::onDeleteClicked);
                okButton = findViewById(R.id.btn_ok);
                okButton.setText(getFormattedString(R.string.complete));
                bindSaveButton(okButton);

                editHeader.startAnimation(AnimFactory.slideIn(-1, 1000));

                ViewGroup.LayoutParams layoutParams1 = editHeader.getLayoutParams();
                // Adds the status bar height to the header and uses it as top padding, so the edit
                // controls sit below the status bar.
                layoutParams1.height = layoutParams1.height + LiteApplication.getInstance().getStatusBarHeight();
                editHeader.setPadding((int) getResources().getDimension(R.dimen.dp_16), LiteApplication.getInstance().getStatusBarHeight(), (int) getResources().getDimension(R.dimen.dp_16), 0);


                // The bottom bar is set up the same way as the header; the move button starts with
                // its zero-count label.
                findViewById(R.id.vs_edit_bottom).setVisibility(View.VISIBLE);
                moveMemberButton = findViewById(R.id.b_move_member);
                moveMemberButton.setText(getFormattedString(R.string.mobile_member));
                bindClick(moveMemberButton, this::onMoveClicked);

                selectAllButton = findViewById(R.id.btn_select_all);
                selectAllButton.setText(getFormattedString(R.string.select_all));
                selectAllButton.setOnClickListener(this::onSelectAllClicked);

                bottomBar = findViewById(R.id.ll_team_content_bottom_bar);
                bottomBar.startAnimation(AnimFactory.fadeIn(1, 1000));
            }
        }
    }

    /**
     * The search header gets the same status-bar height and top padding as the edit header.
     */
    private void setupSearchView() {
        binding.searchLayout.setVisibility(View.GONE);
        ViewGroup.LayoutParams layoutParams = binding.searchLayout.getLayoutParams();
        layoutParams.height = layoutParams.height + LiteApplication.getInstance().getStatusBarHeight();
        binding.searchLayout.setLayoutParams(layoutParams);
        binding.searchLayout.setPadding((int) getResources().getDimension(R.dimen.dp_16), LiteApplication.getInstance().getStatusBarHeight(), (int) getResources().getDimension(R.dimen.dp_16), 0);
        bindClick(binding.searchBackButton, new SearchBackListener(this));
        binding.searchRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // searchUsers is owned here and shared with searchAdapter; onSearchResult refills it in
        // place.
        searchUsers = new ArrayList<>();
        searchAdapter = new TeamContentSearchAdapter(R.layout.item_team_list, searchUsers);
        searchAdapter.setSelectListener(this::refreshSelection);
        searchAdapter.setMode(editMode);
        binding.searchRecyclerView.setAdapter(searchAdapter);

    }





    /**
     * Confirming dismisses the sheet and asks the presenter to create a group chat for this team.
     */
    private void showOneClickBuildDialog() {
        ConfirmDialog.ConfirmDialogBuilder confirmDialogBuilder = DialogFactory.createConfirmBuilder(this);
        ActionSheetDialog dialog = new ActionSheetDialog(this, confirmDialogBuilder);
        dialog.setOnDialogListener(new ConfirmDialog.ConfirmDialogListener() {
            @Override
            public void onCancel() {
                dialog.dismiss();
            }

            @Override
            public void onConfirm() {
                dialog.dismiss();
                ((TeamContentPresenter) getBuildPresenter(TeamContentActivity.this)).createGroupChat(getTeamId(TeamContentActivity.this));
            }
        });
        dialog.show();
    }

    private void showDeleteTeamDialog() {
        // Deletion is offered only when the presenter says the team is not the default one;
        // otherwise a toast explains why.
        if (presenter.isOtherTeam(teamId)) {
            String text = getFormattedString(R.string.delete_team_hint);
            SpannableString spannableString = new SpannableString(StringUtils3.newBuilder(text).append(defaultTeamName).toString());
            ForegroundColorSpan span = new ForegroundColorSpan(getResources().getColor(R.color.colorPrimary));
            // The span runs from the end of the hint to the end of the text, so only
            // defaultTeamName is coloured.
            spannableString.setSpan(span, text.length(), spannableString.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            ConfirmDialog4.DialogParams params = DialogFactory.createSpannedConfirmBuilder(this, spannableString);

            confirmDialog = new ConfirmDialog4(this, params);
            confirmDialog.setOnButtonClickListener(new ConfirmDialog4.DialogButtonListener() {
                @Override
                public void onCancel(View view) {
                    getConfirmDialog(TeamContentActivity.this).dismiss();
                }

                @Override
                public void onConfirm(View view) {
                    ((TeamContentPresenter) getDeletePresenter(TeamContentActivity.this)).quitTeam(getTeamId(TeamContentActivity.this));
                }
            });
            confirmDialog.show();
        } else {
            ToastUtils.showToast(getFormattedString(R.string.cannot_delete_default_team));
        }
    }


    @Override
    public void onTeamDetailLoaded(TeamDetailBean data) {
        // Null data is ignored and the current list stays as it is. Otherwise the list is rebuilt
        // in place with a header row holding the team label, then all users.
        if (data != null) {
            team = data.getTeam();
            List<TeamDetailBean.UsersBean> users = data.getUsers();
            members.clear();
            TeamDetailBean.UsersBean head = new TeamDetailBean.UsersBean(0);
            head.setN(team.getLabel());
            members.add(head);
            members.addAll(users);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onRequestFailed() {

    }

    /**
     * 0 is the value of View.VISIBLE, so the edit button in the title bar is shown.
     */
    @Override
    public int getRightSubtitleVisibility() {
        return 0;
    }

    @Override
    public void onMembersMoved() {
        // Reloads the team so moved members disappear, and resets the move button to its
        // zero-count label.
        updated = true;
        presenter.loadTeamDetail(teamId);
        updateMoveButtonText(0);//重置
    }

    @Override
    public void onTeamNameUpdated(String name) {
        updated = true;
        // The header row at index 0 holds the team name, so the rename is shown there as well as
        // in the title.
        members.get(0).setN(name);
        this.teamName = name;
        adapter.notifyDataSetChanged();
        titleView.setText(name);
        exitEditMode();
    }

    @Override
    public void onTeamDeleted() {
        updated = true;
        // Dismisses the dialog kept by showDeleteTeamDialog before closing the screen.
        confirmDialog.dismiss();
        finish();
    }

    @Override
    public void onSearchResult(List<TeamDetailBean.UsersBean> users, String keyword) {
        searchAdapter.setKeyword(keyword);
        searchUsers.clear();
        searchUsers.addAll(users);
        searchAdapter.notifyDataSetChanged();

    }

    @Override
    public void finish() {
        // Always returns RESULT_OK; the caller tells changes apart from a plain exit by the
        // "isUpdate" extra.
        Intent data = new Intent();
        data.putExtra("isUpdate", updated);
        setResult(RESULT_OK, data);
        super.finish();
    }

    @Override
    public void onMyTeamsLoaded(ArrayList<TeamIndexBean.MyTeamsBean> myTeamsBeans, String formatMyTeams) {
        showTeamPicker(myTeamsBeans, formatMyTeams);
    }

    private void showTeamPicker(ArrayList<TeamIndexBean.MyTeamsBean> myTeamsBeans, String formatMyTeams) {
        // A null list means the team list could not be used, so a toast replaces the picker.
        if (myTeamsBeans != null) {
            TeamPickerDialog dialog = new TeamPickerDialog(this, myTeamsBeans);
            dialog.setListener(new TeamPickerDialog.TeamPickerListener() {
                @Override
                public void onTeamSelected(TeamIndexBean.MyTeamsBean myTeamsBean) {
                    dialog.dismiss();
                    ((TeamContentPresenter) getMovePresenter(TeamContentActivity.this)).removeMembers(myTeamsBean.getId(), formatMyTeams);
                }

                @Override
                public void onCreateNewTeam(View view) {
                    dialog.dismiss();
                    Intent intent = new Intent(TeamContentActivity.this, ShellAddNewTeamA.class);
                    // The result only marks the screen as updated; the picker is not reopened.
                    startActivityForResult(intent, REQUEST_ADD_TEAM);
                }
            });
            dialog.show();
        } else {
            ToastUtils.showToast(getFormattedString(R.string.data_error));
        }
    }

    @Override
    public void onActivityResult(@Nullable int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful new-team result is acted on; other request codes and cancelled results
        // are ignored.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_ADD_TEAM:
                    updated = true;
                    break;
            }
        }

    }

    @Override
    public void onBackPressed() {
        // A hidden content view means the search overlay is open. Back then clears the query and
        // results and returns to the list instead of finishing.
        if (binding.contentView.getVisibility() != View.VISIBLE) {
            searchUsers.clear();
            searchAdapter.notifyDataSetChanged();
            searchBar.setText("");
            adapter.notifyDataSetChanged();
            toggleSearchMode(false);
        } else {
            finish();
        }
    }

    /**
     * Static accessors that take the activity explicitly; the anonymous listeners above reach
     * presenter, team id, dialog and view updates through some of them. The three presenter
     * getters return the same instance, and callers cast it back to TeamContentPresenter.
     */
    public static BasePresenter getBuildPresenter(TeamContentActivity activity) {
        return activity.presenter;
    }

    public static int getEditMode(TeamContentActivity activity) {
        return activity.editMode;
    }

    /**
     * Only assigns the field; neither the adapter nor the header views are refreshed.
     */
    public static int setEditMode(TeamContentActivity activity, int mode) {
        return activity.editMode = mode;
    }

    public static String getTeamId(TeamContentActivity activity) {
        return activity.teamId;
    }

    public static BasePresenter getDeletePresenter(TeamContentActivity activity) {
        return activity.presenter;
    }

    public static ConfirmDialog4 getConfirmDialog(TeamContentActivity activity) {
        return activity.confirmDialog;
    }

    public static BasePresenter getMovePresenter(TeamContentActivity activity) {
        return activity.presenter;
    }

    public static TeamContentSearchAdapter getSearchAdapter(TeamContentActivity activity) {
        return activity.searchAdapter;
    }

    public static Button getSelectAllButton(TeamContentActivity activity) {
        return activity.selectAllButton;
    }

    public static boolean setAllSelected(TeamContentActivity activity, boolean selected) {
        return activity.allSelected = selected;
    }

    public static void refreshModeViewsFromCallback(TeamContentActivity activity, int editMode) {
        activity.refreshModeViews(editMode);
    }

    public static void updateSelectedCount(TeamContentActivity activity, int count) {
        activity.updateMoveButtonText(count);
    }

    public static void setSearchMode(TeamContentActivity activity, boolean b) {
        activity.toggleSearchMode(b);
    }

    public static void triggerOneClickBuild(TeamContentActivity activity) {
        activity.showOneClickBuildDialog();
    }

    public static TeamContentAdapter getAdapter(TeamContentActivity activity) {
        return activity.adapter;
    }

    public static LinearLayoutManager getLayoutManager(TeamContentActivity activity) {
        return activity.layoutManager;
    }

    @Override
    public int getLayoutId() {
        return R.layout.acitivty_team_content;
    }

    @NonNull
    @Override
    public TeamContentPresenter createPresenter() {
        return new TeamContentPresenter();
    }

    @Override
    public void initViews() {
        // A missing extra leaves the value null; an empty or null teamName makes the title fall
        // back to the default team label.
        Intent intent = getIntent();
        if (intent != null) {
            teamId = intent.getStringExtra("teamId");
            teamName = intent.getStringExtra("teamName");
            defaultTeamName = intent.getStringExtra("defaultTeamName");
        }

        searchBar = findViewById(R.id.et_search_bar);
        teamCardView = findViewById(R.id.tv_team_card);
        searchTextView = findViewById(R.id.tv_search2);
        searchBar.setHint(getFormattedString(R.string.search));

        teamCardView.setText(getFormattedString(R.string.team_invitation_card));
        searchTextView.setHint(getFormattedString(R.string.search));


        binding.oneClickBuildButton.setText(getFormattedString(R.string.one_click_group_building));
        // Runs in normal mode before the adapter exists, which is only safe because mode 1 touches
        // just the header views.
        refreshCurrentModeViews();
        layoutManager = new LinearLayoutManager(this);
        binding.recyclerView.setLayoutManager(layoutManager);
        members = new ArrayList<>();
        adapter = new TeamContentAdapter(members);
        binding.recyclerView.setAdapter(adapter);
        setScrollDistance(DensityUtil.dpToPx(55));

        if (!TextUtils.isEmpty(teamName)) {
            titleView.setText(teamName);
        } else {
            titleView.setText(getFormattedString(R.string.my_team));
        }
        rightSubtitleView.setText(getFormattedString(R.string.edit));
        rightSubtitleView.setBackgroundResource(R.drawable.shape_f5f6f9_16);
        // Gives the edit button a fixed 60x32 dp size and centres it vertically in the title bar.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) rightSubtitleView.getLayoutParams();
        layoutParams.height = DensityUtil.dpToPx(32);
        layoutParams.width = DensityUtil.dpToPx(60);
        layoutParams.addRule(RelativeLayout.CENTER_VERTICAL, 1);
        rightSubtitleView.setLayoutParams(layoutParams);
        // Sets the initial title and build-button alpha from the current scroll offset.
        updateTitleAlpha(0, false);
        // Team detail arrives in onTeamDetailLoaded, which fills the list the adapter was just
        // given.
        presenter.loadTeamDetail(teamId);
        setupSearchView();
    }
}

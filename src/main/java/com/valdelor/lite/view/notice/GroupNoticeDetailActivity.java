/*
 * Shows one group announcement and lets managers edit or pin it. initViews reads the Announcement
 * ("data") and group name ("name") extras and asks the presenter for the detail. The presenter
 * calls back through showAnnouncement, showContent, onNoticeEmpty, onManagerChanged and
 * updateTopStatus. showAnnouncement requests an admin check, and onManagerChanged shows or hides
 * the edit, pin and title-bar edit controls from the answer. RESULT_OK is set when the notice is
 * marked read, when its pin label is updated, or when an edit returns OK, so the list screen
 * reloads on return.
 */
package com.valdelor.lite.view.notice;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import com.valdelor.lite.R;
import com.valdelor.lite.databinding.ActivityGroupNoticeDetailBinding;
import com.valdelor.lite.model.bus_event.GroupVerificationChangeEvent;
import com.valdelor.lite.model.bus_event.KingChangeEvent;
import com.valdelor.lite.presenter.GroupNoticeDetailPresenter;
import com.valdelor.lite.shell.ShellSendGroupNoticeA;
import com.valdelor.lite.view.group_manager.GroupRelatedBaseActivity;
import com.valdelor.module_base.model.bean.Announcement;

import app.net.DensityUtil;
import app.net.ImageLoader;
import app.net.GroupNoticeDetailView;
import app.net.StringUtils3;

public class GroupNoticeDetailActivity extends GroupRelatedBaseActivity<GroupNoticeDetailPresenter, ActivityGroupNoticeDetailBinding> implements GroupNoticeDetailView {

    /**
     * Replaced in showAnnouncement by the presenter's copy; later edits and pin toggles use that
     * copy.
     */
    public Announcement announcement;
    public String groupName;


    @Override
    public void onGroupVerificationChanged(GroupVerificationChangeEvent event) {
    }

    @Override
    public void onKingChanged(KingChangeEvent event) {
    }

    @Override
    @NonNull
    public GroupNoticeDetailPresenter createPresenter() {
        return new GroupNoticeDetailPresenter();
    }

    @Override
    public void showAnnouncement(Announcement ann) {
        announcement = ann;
        // Shows the last editor's name and the modify time when they are present, falling back to
        // the creator and the create time.
        binding.name.setText(TextUtils.isEmpty(announcement.getNotice_update_nickname()) ? announcement.getNotice_create_nickname() : announcement.getNotice_update_nickname());
        binding.time.setText(TextUtils.isEmpty(announcement.getModify_time()) ? announcement.getCreate_time() : announcement.getModify_time());
        // The avatar follows the same choice: the update uid when an update nickname exists,
        // otherwise the creator uid.
        if (TextUtils.isEmpty(announcement.getNotice_update_nickname()))
            ImageLoader.loadUserAvatar(this, binding.head, announcement.getUserHeader(), announcement.getNotice_create_uid());
        else
            ImageLoader.loadUserAvatar(this, binding.head, announcement.getUserHeader(), announcement.getNotice_update_uid());

        // The result comes back through onManagerChanged.
        presenter.checkAdmin(announcement.getG_id());

        // An unread notice is marked read, and RESULT_OK is set so the list reloads with its new
        // read state.
        if (announcement.getReadStatus() != 1) {
            presenter.markNoticeRead(StringUtils3.getCurrentUserUid(), announcement.getNotice_id());
            setResult(RESULT_OK);
        }


        // The label shows the next action: cancel-pin when the notice is already pinned.
        if (announcement.getTopStatus() == 1) {
            binding.top.setText(getFormattedString(R.string.set_cancle_top));
        } else {
            binding.top.setText(getFormattedString(R.string.set_top));
        }
    }

    @Override
    public int getRightSubtitleRes() {
        return R.string.edit;
    }

    @Override
    public int getRightSubtitleVisibility() {
        return View.VISIBLE;
    }

    public void init() {
    }

    @Override
    public void showContent() {
        // Reads the announcement field, so it must run after initViews or showAnnouncement has set
        // it.
        binding.content.setText(announcement.getContent());
    }

    @Override
    public void onNoticeEmpty() {
        showEmptyState();
    }

    @Override
    public void updateTopStatus(boolean top) {
        // The label flips to the opposite action, and RESULT_OK makes the list reload the new pin
        // order.
        if (top) {
            binding.top.setText(getFormattedString(R.string.set_cancle_top));
        } else {
            binding.top.setText(getFormattedString(R.string.set_top));
        }
        setResult(RESULT_OK);
    }

    @Override
    public void initListeners() {
        // The in-page edit button and the title-bar edit open the same editor with the same
        // extras.
        bindClick(binding.update, (object) -> onEditClick(object));
        bindClick(rightSubtitleView, (object) -> onEditMenuClick(object));
        bindClick(binding.top, (object) -> onPinClick(object));

        binding.svContent.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> onScrollChanged(v, scrollX, scrollY, oldScrollX, oldScrollY));

    }


    @Override
    public void initViews() {
        super.initViews();
        // The title fades in over 50dp of scroll and starts fully transparent.
        setScrollDistance(DensityUtil.dpToPx(50.0F));
        updateTitleAlpha(0.0F, false);
        announcement = getIntent().getParcelableExtra("data");
        groupName = getIntent().getStringExtra("name");
        binding.textView.setText(getFormattedString(R.string.group_announcement));
        binding.textview1.setText(getFormattedString(R.string.edit));
        binding.textview2.setText(getFormattedString(R.string.empty_notic));
        binding.alarm.setText(getFormattedString(R.string.only_group_manager_and_administrators_can_edit));
        binding.top.setText(getFormattedString(R.string.set_top));

        // Without a "data" extra nothing is loaded, and the screen keeps only its static text.
        if (announcement != null) {
            presenter.loadNoticeDetail(announcement.getNotice_id(), announcement.getG_id());
        }
    }

    @Override
    public void onActivityResult(@Nullable int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // When an edit returns OK, this screen closes with OK too, so the list reloads instead of
        // the detail showing old content.
        if (resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_group_notice_detail;
    }

    @Override
    public void onManagerChanged(Boolean isManager) {
        if (isManager) {
            binding.update.setVisibility(View.VISIBLE);
            binding.top.setVisibility(View.VISIBLE);
            this.rightSubtitleView.setVisibility(View.VISIBLE);

            // For managers the pin label is re-synced from the current announcement, which also
            // sets RESULT_OK through updateTopStatus.
            updateTopStatus(announcement.getTopStatus() == 1);
        } else {
            binding.update.setVisibility(View.GONE);
            binding.top.setVisibility(View.GONE);
            this.rightSubtitleView.setVisibility(View.GONE);
        }

    }

    private void onEditClick(Object object) throws Exception {
        Intent intent = new Intent(this, ShellSendGroupNoticeA.class);
        intent.putExtra("data", announcement);
        intent.putExtra("name", groupName);
        // The current notice and the "update" flag go to the same screen used for publishing;
        // request code 1000.
        intent.putExtra("update", true);
        startActivityForResult(intent, 1000);
    }

    /**
     * Hides the edit controls when the notice no longer exists; the pin button is left as it is.
     */
    public void showEmptyState() {
        binding.empty.setVisibility(View.VISIBLE);
        binding.update.setVisibility(View.GONE);
        rightSubtitleView.setVisibility(View.GONE);
    }

    public void onPinClicked(Object object) {
        presenter.togglePin(announcement);
    }

    private void onEditMenuClick(Object object) throws Exception {
        Intent intent = new Intent(this, ShellSendGroupNoticeA.class);
        intent.putExtra("data", announcement);
        intent.putExtra("name", groupName);
        intent.putExtra("update", true);
        startActivityForResult(intent, 1000);
    }

    private void onPinClick(Object object) throws Exception {
        presenter.togglePin(announcement);
    }

    private void onScrollChanged(NestedScrollView scrollView, int x, int y, int oldX, int oldY) {
        // The title alpha is driven by the current offset, negated when the scroll moved up or did
        // not move.
        if (y > oldY) {
            updateTitleAlpha(y, false);
        } else {
            updateTitleAlpha(-y, false);
        }
    }
}

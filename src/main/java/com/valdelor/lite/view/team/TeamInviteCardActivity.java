/*
 * Shows an invitation card for one team, taking the team id and name from the launching intent and
 * filling in the signed-in user's avatar, the team name and a QR code. The QR code is requested
 * from the presenter in showCardInfo and arrives later through showQrCode. Scrolling the content
 * drives the title bar's fade through the base activity's updateTitleAlpha. The buttons hand work
 * to the presenter (saving to the album) or open a share action sheet.
 */
package com.valdelor.lite.view.team;

import android.content.Intent;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;

import com.valdelor.lite.R;
import com.valdelor.lite.databinding.ActivityTeamInvateCardBinding;
import com.valdelor.lite.presenter.TeamInviteCardPresenter;
import com.valdelor.module_base.app.BaseApplication;
import com.valdelor.module_base.base_view.BaseActivity;

import app.net.AvatarManager;
import app.net.ConfirmDialog;
import app.net.ActionSheetDialog;
import app.net.DensityUtil;
import app.net.DialogFactory;
import app.net.ImageLoader;
import app.net.TeamInviteBackListener;
import app.net.TeamInviteCardView;

public class TeamInviteCardActivity
        extends BaseActivity<TeamInviteCardPresenter, ActivityTeamInvateCardBinding>
        implements TeamInviteCardView {

    /**
     * Read from the intent extras in initViews and left null when the intent lacks them; both go
     * to the presenter for QR generation and album saving.
     */
    private String teamId;
    private String teamName;

    private void handleScrollChange(NestedScrollView view,
                                    int scrollX, int scrollY,
                                    int oldScrollX, int oldScrollY) {
        // Passes the new offset when moving down and its negation otherwise, e.g. 40 to 60 passes
        // 60, while 60 to 40 passes -40.
        if (scrollY > oldScrollY) {
            updateTitleAlpha(scrollY, false);
        } else {
            updateTitleAlpha(-scrollY, false);
        }
    }

    private void showCardInfo() {
        // The avatar URL is built from the signed-in user's stored avatar file name, not from
        // anything about the team.
        String avatarUrl = AvatarManager.getInstance().getAvatarUrl(
                BaseApplication.getInstance().getUserInfoBean().getUserAvatarFileName());
        ImageLoader.loadImage(this, avatarUrl,
                binding.civHeadImage.getCornersGifView());
        binding.tvTeamName.setText(teamName);
        // Asynchronous: the bitmap comes back through showQrCode, so teamId must already be read
        // from the intent.
        presenter.generateQrCode("0", teamId);
    }

    private void showShareDialog() {
        ConfirmDialog.ConfirmDialogBuilder builder = DialogFactory.createShareBuilder(this);
        ActionSheetDialog actionSheet = new ActionSheetDialog(this, builder);
        // Confirm does nothing here; only cancel closes the sheet.
        actionSheet.setOnDialogListener(new ConfirmDialog.ConfirmDialogListener() {
            @Override
            public void onConfirm() {
            }

            @Override
            public void onCancel() {
                actionSheet.dismiss();
            }
        });
        actionSheet.show();
    }

    @Override
    @NonNull
    public TeamInviteCardPresenter createPresenter() {
        return new TeamInviteCardPresenter();
    }

    @Override
    public void showQrCode(Bitmap qrCode) {
        ImageLoader.loadImage(this, qrCode, binding.ivErCode);
    }

    @Override
    public void initListeners() {
        bindClick(binding.btnCopy, new TeamInviteBackListener(this));
        bindClick(binding.tvSavePic,
                o -> presenter.saveToAlbum(TeamInviteCardActivity.this, teamId, teamName));
        // The cast makes the method reference target NestedScrollView's scroll listener interface.
        binding.svContent.setOnScrollChangeListener((
                (NestedScrollView.OnScrollChangeListener) this::handleScrollChange));
        bindClick(binding.btnInvate, o -> showShareDialog());
    }

    @Override
    public void initViews() {
        binding.textview1.setText(getFormattedString(R.string.invitation_card));
        Intent intent = getIntent();
        if (intent != null) {
            teamId = intent.getStringExtra("teamId");
            teamName = intent.getStringExtra("teamName");
        }
        titleView.setText(getFormattedString(R.string.invitation_card));
        backIcon.setImageResource(R.drawable.close_icon);
        // 50dp converted to pixels is the scroll distance the base activity uses for the title
        // fade, which starts from offset 0.
        setScrollDistance(DensityUtil.dpToPx(50.0F));
        updateTitleAlpha(0, false);
        // Runs last because it reads the teamId and teamName just taken from the intent.
        showCardInfo();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_team_invate_card;
    }

    public void onBackClick(Object o) {
        presenter.copyQrContent(this);
    }

    private void onShareClick(Object obj) throws Exception {
        showShareDialog();
    }

    private void onSaveClick(Object obj) throws Exception {
        presenter.copyQrContent(this);
    }

    private void onSendCardClick(Object obj) throws Exception {
        presenter.saveToAlbum(this, teamId, teamName);
    }
}

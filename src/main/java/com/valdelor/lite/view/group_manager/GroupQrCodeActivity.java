/*
 * Shows a group's QR business card, using the group avatar and name from the GroupBean in the
 * launching intent's "data" extra and a QR bitmap loaded by the presenter and set through
 * showQrCode. Saving shows a loading state and asks the presenter to build the card view. The flow
 * then ends in saveQrCodeSuccess, which hands the view back to the presenter to save, or in
 * saveQrCodeFailed, which shows a toast, and both hide the loading state. The more button appears
 * only when the config allows public groups and the group's type is "2", and a GroupMangerEvent of
 * type 15 updates the stored type.
 */
package com.valdelor.lite.view.group_manager;

import android.graphics.Bitmap;
import android.view.View;

import androidx.annotation.NonNull;

import com.valdelor.lite.R;
import com.valdelor.lite.databinding.ActivityGroupQrCodeBinding;
import com.valdelor.lite.model.bus_event.GroupMangerEvent;
import com.valdelor.lite.model.bus_event.GroupVerificationChangeEvent;
import com.valdelor.lite.model.bus_event.KingChangeEvent;
import com.valdelor.lite.presenter.GroupQrCodePresenter;
import com.valdelor.module_base.app.BaseApplication;
import com.valdelor.module_base.model.bean.database_table.GroupBean;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.net.AvatarDefaults;
import app.net.AvatarManager;
import app.net.CloseClickListener;
import app.net.GroupQrCodeView;
import app.net.ImageLoader;
import app.net.MoreClickListener;
import com.blankj.utilcode.util.ToastUtils;

/**
 * 群二维码名片
 */
public class GroupQrCodeActivity extends GroupRelatedBaseActivity<GroupQrCodePresenter, ActivityGroupQrCodeBinding> implements GroupQrCodeView {
    public GroupBean group;

    @Override
    public int getLayoutId() {
        return R.layout.activity_group_qr_code;
    }

    @Override
    public int getCenterTitleRes() {
        return R.string.group_qr_code_business_card;
    }

    @Override
    public int getLeftBackIconRes() {
        return R.drawable.close_icon;
    }

    @Override
    @NonNull
    public GroupQrCodePresenter createPresenter() {
        return new GroupQrCodePresenter();
    }

    @Override
    public void onGroupVerificationChanged(GroupVerificationChangeEvent event) {
    }

    @Override
    public void onKingChanged(KingChangeEvent event) {
    }

    @Override
    public void showQrCode(Bitmap bitmap) {
        binding.qrCodeImage.setImageBitmap(bitmap);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void groupManage(GroupMangerEvent event) {
        // Type 15 is the only message type handled here; it copies the event value into the
        // group's type.
        if (event.getMessageType() == 15) {
            group.setType(event.getValue());
        }
    }

    @Override
    public void saveQrCodeFailed() {
        // Pairs with showLoading in saveQrCode so a failed save does not leave the loading state
        // on screen.
        hideLoading();
        ToastUtils.showShort(getFormattedString(R.string.save_failed));
    }

    @Override
    public void initListeners() {
        bindClick(binding.saveButton, this::saveQrCode);
        bindClick(binding.moreButton, new MoreClickListener(this));
    }

    @Override
    public void initViews() {
        // super.initViews() registers this activity with EventBus, which groupManage needs in
        // order to receive events.
        super.initViews();
        setScrollDistance(getResources().getDimension(R.dimen.dp_50));
        // The title starts fully transparent, and setScrollDistance is given 50dp as its distance.
        updateTitleAlpha(0.0F, false);
        titleView.setText(getFormattedString(R.string.group_qr_code_business_card));
        binding.saveAlbumButton.setText(getFormattedString(R.string.save_album));
        binding.shareNewsButton.setText(getFormattedString(R.string.share_news));
        binding.copyLinkButton.setText(getFormattedString(R.string.copy_link));

        bindClick(binding.closeButton, new CloseClickListener(this));

        // A missing "data" extra leaves group null, and the lines below then throw, since each
        // reads its id or name.
        group = getIntent().getParcelableExtra("data");

        ImageLoader.loadUserAvatar(this, binding.qrCodeView, AvatarDefaults.getInstance().getDefaultAvatar(group.getG_id()), group.getG_id());
        binding.groupNameView.setText(group.getG_name());

        presenter.loadQrCode(group.getG_id());

        // Example: public config and type "2" show the button; public config and type "1" hide it;
        // a non-public config hides it whatever the type.
        if (BaseApplication.getInstance().getConfig().isGroupTypePublic()) {
            if (group.getType().equals("2")) {
                binding.moreButton.setVisibility(View.VISIBLE);
            } else {
                binding.moreButton.setVisibility(View.GONE);
            }
        } else {
            binding.moreButton.setVisibility(View.GONE);
        }
    }

    private void saveQrCode(Object o) throws Exception {
        showLoading("");
        // The avatar URL is looked up by group id together with the group's default avatar and
        // then passed with the id and name to build the card view.
        String data = AvatarManager.getInstance().getAvatarUrl(group.getG_id(), AvatarDefaults.getInstance().getDefaultAvatar(group.getG_id()));
        presenter.createQrCodeView(this, group.getG_id(), group.getG_name(), data);
    }


    /**
     * 分享
     */
    public void shareNewsAction(Object o) {
        presenter.shareNewsCard(this);
    }


    /**
     * 复制邀请链接
     */
    public void copyGroupLinkAction(Object o) {
        // Only the group id is passed; fetching and copying the link are left to the presenter.
        presenter.fetchAndCopy(this, group.getG_id());
    }

    @Override
    public void saveQrCodeSuccess(View data) {
        hideLoading();
        // Loading is hidden before the presenter saves the built view.
        presenter.saveQrCode(this, data);
    }


}

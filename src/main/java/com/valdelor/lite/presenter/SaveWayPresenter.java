/*
 * Tracks which of two save options is chosen and acts on it. setType highlights the new option's
 * background, resets the previous one and enables saving. onSave either builds a QR code from
 * userInfo and shows a share dialog (type 0) or reports completion to the view (type 1). Type 0
 * reads userInfo, so setUserInfo has to be called before saving with that type.
 */
package com.valdelor.lite.presenter;

import android.app.Activity;
import android.graphics.Bitmap;

import com.valdelor.lite.R;
import com.valdelor.module_base.base_presenter.BasePresenter;
import com.valdelor.module_base.model.bean.database_table.UserInfoBean;

import app.net.QrShareHelper;
import app.net.QrCodeHelper;
import app.net.SaveWayView;

public class SaveWayPresenter extends BasePresenter<SaveWayView> {

    /**
     * Written by onContent and passed to the dialog in onBitmap, which uses whatever value is held
     * at that moment.
     */
    public String qrContent;
    private UserInfoBean userInfo;
    /**
     * -1 means nothing is chosen; onSave does nothing until setType picks 0 or 1.
     */
    private int type = -1;

    @Override
    public void init() {}

    public UserInfoBean getUserInfo() {
        return userInfo;
    }

    public void onSave(Activity activity) {
        switch (type) {
            case 0:
                view.showLoading("");
                // Wallet address and login card from userInfo feed the QR helper, which reports
                // back through the callback below.
                QrCodeHelper.getInstance(activity).init(activity, userInfo.getWallet_address(), userInfo.getLogin_card());
                QrCodeHelper.getInstance(activity).setCallback(new QrCodeHelper.QrCallback() {

                    @Override
                    public void onComplete() {
                        view.hideLoading();
                    }

                    @Override
                    public void onContent(String content) {
                        qrContent = content;
                    }

                    @Override
                    public void onBitmap(Bitmap bitmap) {
                        QrShareHelper.showQrDialog(getContext(), view, "", "", userInfo, bitmap, activity, qrContent);
                    }
                });
                break;
            case 1:
                view.onSaved();
                break;
        }
    }

    public void setType(int type) {
        // Saving is enabled on any call, even for a type other than 0 or 1.
        view.setSaveEnabled(true);
        switch (type) {
            case 0:
                view.setZeroTypeBackground(R.drawable.shape_ffffff_8_007aff);
                break;
            case 1:
                view.setOneTypeBackground(R.drawable.shape_ffffff_8_007aff);
                break;
        }
        // The previous option's background is reset to the plain shape; the field is updated last,
        // so this switch still sees the old type.
        switch (this.type) {
            case 0:
                view.setZeroTypeBackground(R.drawable.shape_ffffff_8);
                break;
            case 1:
                view.setOneTypeBackground(R.drawable.shape_ffffff_8);
                break;
        }
        this.type = type;
    }

    public void setUserInfo(UserInfoBean userInfo) {
        this.userInfo = userInfo;
    }
}

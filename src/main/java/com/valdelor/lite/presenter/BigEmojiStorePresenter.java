/*
 * Backs the sticker store list: loadStores fetches the sticker sets for the current token and
 * shows them, or toasts a load failure, while downloadEmoji registers one set for the user and
 * animates a 0-to-100 progress for the list row given by position. Requests are tracked through
 * addDisposable.
 */
package com.valdelor.lite.presenter;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;

import com.valdelor.lite.R;
import com.valdelor.lite.app.LiteApplication;
import com.valdelor.lite.model.bean.BigEmojiStoreBean;
import com.valdelor.module_base.base_presenter.BasePresenter;
import com.valdelor.module_base.net_utils.BaseNetCallback;
import com.valdelor.module_base.net_utils.NewBaseData;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import app.net.StringResourceEncryptor;
import app.net.ToastUtils;
import app.net.ApiClient;
import app.net.StringUtils3;
import app.net.BigEmojiStoreView;

public class BigEmojiStorePresenter extends BasePresenter<BigEmojiStoreView> {

    @Override
    public void init() {

    }

    /**
     * 下载表情
     */
    public void downloadEmoji(int stickersSetId, final int position) {
        String token = StringUtils3.getToken();
        addDisposable(ApiClient.getInstance().postUserStickerId(token, stickersSetId)
                .subscribeWith(new BaseNetCallback<String>() {
                    @Override
                    public void onError(int code, String msg) {
                        super.onError(code, msg);
                        // A failed request reports only the failure for that row; no progress is
                        // sent.
                        view.onDownloadFailed(position);
                    }

                    @Override
                    public void onSuccess(NewBaseData<String> data) {
                        // Animate the progress from 0 to 100 once the download request succeeded
                        ValueAnimator valueAnimator = ObjectAnimator.ofInt(0, 100);
                        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                            @Override
                            public void onAnimationUpdate(ValueAnimator animation) {
                                int value = (int) animation.getAnimatedValue();
                                // Values rise from 0 to 100 over 500 ms; 100 arrives on the last
                                // frame, which also triggers the completion call for the same
                                // position.
                                view.onDownloadProgress(value, position);
                                if (value == 100) {
                                    view.onDownloadComplete(position);
                                }
                            }
                        });
                        valueAnimator.setDuration(500);
                        valueAnimator.start();
                    }
                }));
    }

    /**
     * 加载商城
     */
    public void loadStores(int type) {
        String token = StringUtils3.getToken();
        // Only the success path is overridden here, so a failed request gets the default handling
        // of BaseNetCallback and no toast from this presenter.
        addDisposable(ApiClient.getInstance().postStickersSet(token)
                .subscribeWith(new BaseNetCallback<List<BigEmojiStoreBean>>(new TypeToken<List<BigEmojiStoreBean>>() {
                }) {
                    @Override
                    public void onSuccess(NewBaseData<List<BigEmojiStoreBean>> data) {
                        if (data.getData() != null) {
                            view.showStickersSets(data.getData());
                        } else {
                            // A response without a data list is treated as a load failure, and the
                            // view keeps whatever it showed before.
                            ToastUtils.showToast(StringResourceEncryptor.getString(LiteApplication.getInstance(), R.string.failed_to_load));
                        }
                    }
                }));
    }
}

/*
 * Manages the user's own list of emoji packages: it loads them, removes one and saves their order.
 * loadPackages fetches the list, stores it through EmojiCache and shows it. A failed request or a
 * null list shows the same failure toast instead. deletePackage and savePackageOrder send the
 * package ids as strings, and only a successful delete updates the view.
 */
package com.valdelor.lite.presenter;

import android.util.Log;

import com.valdelor.lite.R;
import com.valdelor.lite.app.LiteApplication;
import com.valdelor.lite.model.bean.BigEmojiPackageBean;
import com.valdelor.module_base.base_presenter.BasePresenter;
import com.valdelor.module_base.net_utils.BaseNetCallback;
import com.valdelor.module_base.net_utils.NewBaseData;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import app.net.ApiClient;
import app.net.BigEmojiPackageView;
import app.net.EmojiCache;
import app.net.GsonHolder;
import app.net.StringResourceEncryptor;
import app.net.StringUtils3;
import app.net.ToastUtils;

public class BigEmojiPackageManagePresenter extends BasePresenter<BigEmojiPackageView> {
    @Override
    public void onDestroy() {

    }

    public void loadPackages() {
        // The uid comes from StringUtils3 here, while the other presenters read it from the
        // application's user info.
        String uid = StringUtils3.getCurrentUserUid();
        // The anonymous TypeToken subclass keeps the full List of beans type, which erasure would
        // otherwise lose, so the callback can parse the generic payload.
        addDisposable(ApiClient.getInstance().getMyEmojiPackages(uid, false).subscribeWith(new BaseNetCallback<List<BigEmojiPackageBean>>(new TypeToken<List<BigEmojiPackageBean>>() {
        }) {
            @Override
            public void onError(int status, String msg) {
                super.onError(status, msg);
                ToastUtils.showToast(StringResourceEncryptor.getString(LiteApplication.getInstance().getBaseContext(), R.string.failed_to_get_the_emoji_i_added));
            }

            @Override
            public void onSuccess(NewBaseData<List<BigEmojiPackageBean>> baseData) {
                List<BigEmojiPackageBean> data = baseData.getData();
                // Only a non-null list is cached and shown. An empty list still counts as success,
                // so the cache is overwritten with it.
                if (data != null) {
                    GsonHolder.getGson().toJson(baseData.getData());
                    EmojiCache.saveEmojiPackages(baseData.getData());
                    view.showPackages(baseData.getData());
                } else {
                    ToastUtils.showToast(StringResourceEncryptor.getString(LiteApplication.getInstance().getBaseContext(), R.string.failed_to_get_the_emoji_i_added));
                }
            }
        }));
    }

    public void deletePackage(BigEmojiPackageBean bean) {
        // The numeric id is turned into a string by concatenation. Failures get only the base
        // callback's default handling, and the view is not told.
        addDisposable(ApiClient.getInstance().addEmojiPackage("" + bean.getId()).subscribeWith(new BaseNetCallback<String>() {
            @Override
            public void onSuccess(NewBaseData<String> baseData) {
                // The view is handed the same bean it passed in, so it can drop that entry from
                // its own list.
                view.onPackageRemoved(bean);
            }
        }));
    }

    public void savePackageOrder(List<BigEmojiPackageBean> data) {
        String uid = StringUtils3.getCurrentUserUid();
        List<String> ids = new ArrayList<>();
        // Ids are collected in the list's own order, so the caller must pass the packages already
        // arranged as they should be saved.
        for (BigEmojiPackageBean bean : data) {
            ids.add("" + bean.getId());
        }
        addDisposable(ApiClient.getInstance().postStickerIds(uid, ids).subscribeWith(new BaseNetCallback<String>() {
            @Override
            public void onError(int status, String msg) {
                super.onError(status, msg);
            }

            @Override
            public void onSuccess(NewBaseData<String> baseData) {
                // The result is only logged, and nothing reaches the view on either outcome.
                Log.i("表情管理", "排序成功");
            }
        }));
    }
}

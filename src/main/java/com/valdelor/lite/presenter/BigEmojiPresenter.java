/*
 * Shows emoji lists cache-first: whatever EmojiCache holds is shown at once, and then the server
 * is asked for fresh data. loadEmojis works on one sticker set by id and loadLikeEmojis on the
 * liked list with a sort argument. A non-null server list is marked, written back to the cache and
 * shown. An error or a null list shows the cache again, so showEmojis is called twice for each
 * load.
 */
package com.valdelor.lite.presenter;

import com.valdelor.lite.model.bean.MyLikeEmojiBean;
import com.valdelor.module_base.app.BaseApplication;
import com.valdelor.module_base.base_presenter.BasePresenter;
import com.valdelor.module_base.net_utils.BaseNetCallback;
import com.valdelor.module_base.net_utils.NewBaseData;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.List;

import app.net.ApiClient;
import app.net.BigEmojiView;
import app.net.EmojiCache;

public class BigEmojiPresenter extends BasePresenter<BigEmojiView> {

    @Override
    public void onDestroy() {

    }

    public void loadEmojis(String id) {
        List<MyLikeEmojiBean> cachedEmojis = EmojiCache.loadEmojis(id);
        // Shown before any request, so the view must handle whatever loadEmojis returns for an
        // uncached id.
        view.showEmojis(cachedEmojis);

        HashMap<String, Object> params = new HashMap<>();
        params.put("stickersSetId", id);
        // This parameter key is spelled userUID, unlike the userUid used by the other presenters.
        params.put("userUID", BaseApplication.getInstance().getUserInfoBean().getUser_uid());
        params.put("type", "1");
        addDisposable(ApiClient.getInstance().getEmojisBySetId(params).subscribeWith(new BaseNetCallback<List<MyLikeEmojiBean>>(new TypeToken<List<MyLikeEmojiBean>>() {
        }) {
            @Override
            public void onError(int status, String msg) {
                super.onError(status, msg);
                // Re-reads the cache under the same id, so a failed request leaves the view with
                // the same data it got at the start.
                List<MyLikeEmojiBean> cachedEmojis = EmojiCache.loadEmojis(id);
                view.showEmojis(cachedEmojis);
            }

            @Override
            public void onSuccess(NewBaseData<List<MyLikeEmojiBean>> baseData) {
                if (baseData.getData() != null) {
                    for (MyLikeEmojiBean myLikeEmojiBean : baseData.getData()) {
                        // Both fields are set before saving, so cached copies carry displayType 1
                        // and type 1 on the next early display.
                        myLikeEmojiBean.displayType = 1;
                        myLikeEmojiBean.setType(1);
                    }
                    EmojiCache.saveEmojis(id, baseData.getData());
                    view.showEmojis(baseData.getData());
                } else {
                    List<MyLikeEmojiBean> cachedEmojis = EmojiCache.loadEmojis(id);
                    view.showEmojis(cachedEmojis);
                }
            }
        }));
    }

    public void loadLikeEmojis(String sort) {
        List<MyLikeEmojiBean> cachedEmojis = EmojiCache.loadLikeEmojis();
        view.showEmojis(cachedEmojis);
        addDisposable(ApiClient.getInstance().getLikeEmojis(sort).subscribeWith(new BaseNetCallback<List<MyLikeEmojiBean>>(new TypeToken<List<MyLikeEmojiBean>>() {
        }) {
            @Override
            public void onError(int status, String msg) {
                super.onError(status, msg);
                List<MyLikeEmojiBean> cachedEmojis = EmojiCache.loadLikeEmojis();
                view.showEmojis(cachedEmojis);
            }

            @Override
            public void onSuccess(NewBaseData<List<MyLikeEmojiBean>> baseData) {
                if (baseData.getData() != null) {
                    for (MyLikeEmojiBean myLikeEmojiBean : baseData.getData()) {
                        // Unlike the set load, only displayType is set here, and the type is left
                        // as the server sent it.
                        myLikeEmojiBean.displayType = 1;
                    }
                    EmojiCache.saveLikeEmojis(baseData.getData());
                    view.showEmojis(baseData.getData());
                } else {
                    List<MyLikeEmojiBean> cachedEmojis = EmojiCache.loadLikeEmojis();
                    view.showEmojis(cachedEmojis);
                }
            }
        }));
    }
}

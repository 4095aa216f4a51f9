/*
 * Drives the detail screen of one sticker set: loadEmojiDetails fetches the set's stickers, tags
 * and caches them, then hands them to the view, while downloadEmojiPackage registers the set for
 * the current user and, on success, plays a 0-to-100 progress animation. Both requests go through
 * addDisposable, and results reach the screen only through the view's callbacks.
 */
package com.valdelor.lite.presenter;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;

import com.valdelor.lite.model.bean.BigEmojiStoreDetailBean;
import com.valdelor.module_base.app.BaseApplication;
import com.valdelor.module_base.base_presenter.BasePresenter;
import com.valdelor.module_base.net_utils.BaseNetCallback;
import com.valdelor.module_base.net_utils.NewBaseData;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.List;

import app.net.BigEmojiStoreDetailView;
import app.net.ApiClient;
import app.net.EmojiCache;
import app.net.StringUtils3;

public class BigEmojiStoreDetailPresenter extends BasePresenter<BigEmojiStoreDetailView> {

    @Override
    public void init()
    {

    }

    /**
     * The request only registers the set id against the token; the progress the view then sees
     * comes from a 500 ms animation, not from transfer progress.
     */
    public void downloadEmojiPackage(int stickersSetId)
    {
        String token = StringUtils3.getToken();
        addDisposable(ApiClient.getInstance().postUserStickerId(token, stickersSetId)
                .subscribeWith(new BaseNetCallback<String>() {
                    @Override
                    public void onError(int code, String msg)
                    {
                        super.onError(code, msg);
                        // Failure skips the animation, so the view gets neither progress nor
                        // completion for this attempt.
                        view.onDownloadFailed();
                    }

                    @Override
                    public void onSuccess(NewBaseData<String> data)
                    {
                        // Animate the progress from 0 to 100 once the download request succeeded
                        ValueAnimator valueAnimator = ObjectAnimator.ofInt(0, 100);
                        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                            @Override
                            public void onAnimationUpdate(ValueAnimator animation)
                            {
                                int value = (int) animation.getAnimatedValue();
                                view.onDownloadProgress(value);
                                // With ofInt(0, 100) the value climbs from 0 and reaches 100 on
                                // the last frame, so completion is reported right after the final
                                // progress callback of 100.
                                if (value == 100)
                                {
                                    view.onDownloadComplete();
                                }
                            }
                        });
                        valueAnimator.setDuration(500);
                        valueAnimator.start();
                    }
                }));
    }


    /**
     * 根据表情的id，加载表情包中的表情。
     */
    public void loadEmojiDetails(final int stickersSetId)
    {
        //请求参数
        HashMap<String, String> params = new HashMap<>();
        // Values are sent as strings because the request takes a String-to-String map; the uid
        // comes from the user info held by BaseApplication.
        params.put("stickersSetId", stickersSetId+"");
        params.put("userUID", BaseApplication.getInstance().getUserInfoBean().getUser_uid());
        params.put("type", "0");

        addDisposable(ApiClient.getInstance().getStickersSetDetail(params)
                .subscribeWith(new BaseNetCallback<List<BigEmojiStoreDetailBean>>(new TypeToken<List<BigEmojiStoreDetailBean>>() {}){
                    @Override
                    public void onError(int code, String msg)
                    {
                        super.onError(code, msg);
                        // Only the loading indicator is cleared on failure; the shown sticker list
                        // is left as it was.
                        view.hideLoading();
                    }

                    @Override
                    public void onSuccess(NewBaseData<List<BigEmojiStoreDetailBean>> data)
                    {
                        view.hideLoading();
                        // A null payload still ends the loading state but caches and shows
                        // nothing.
                        if (data.getData() != null)
                        {
                            for (BigEmojiStoreDetailBean d : data.getData())
                            {
                                // Every bean is tagged with type 1 before caching, so the cached
                                // copy and the shown list carry the same tag.
                                d.setType(1);
                            }
                            // Cached under a key built from the set id, then the same list is
                            // handed to the view.
                            EmojiCache.saveEmojis(StringUtils3.concat(new StringBuilder(), stickersSetId, ""), data.getData());
                            view.showStickers(data.getData());
                        }
                    }
                }));
    }
}

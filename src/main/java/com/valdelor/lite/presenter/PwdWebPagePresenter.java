/*
 * Verifies a tab password with the server on an io thread. When the server accepts it, the
 * returned page info is cached for the current user and turned into a tab drawable, and both go to
 * the view on the main thread. Failures go to showVerifyError with ERROR_PASSWORD or
 * ERROR_REQUEST. The two are told apart only by comparing the throwable's message with the
 * pwd_error string.
 */
package com.valdelor.lite.presenter;

import android.content.Context;

import com.valdelor.lite.R;
import com.valdelor.module_base.app.BaseApplication;
import com.valdelor.module_base.base_presenter.BasePresenter;
import com.valdelor.module_base.model.bean.WebPageInfoBean;
import com.valdelor.module_base.model.bean.WebPageInfoWithImageDrawable;
import com.valdelor.module_base.net_utils.NewBaseData;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.HashMap;

import app.net.ApiClient;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.ObservableEmitter;
import app.net.PwdWebPageView;
import app.net.StringResourceEncryptor;
import app.net.StringUtils3;
import app.net.WebPageCacheHelper;

public class PwdWebPagePresenter extends BasePresenter<PwdWebPageView> {

    /**
     * Kinds passed to showVerifyError. ERROR_PASSWORD is for a rejected password; ERROR_REQUEST is
     * for every other failure, including exceptions thrown during the request.
     */
    public static final int ERROR_PASSWORD = 1;
    public static final int ERROR_REQUEST = 2;

    @Override
    public void init() {

    }

    public void verifyPassword(Context context, String pwd) {
        addDisposable(Observable.create(new ObservableOnSubscribe<WebPageInfoWithImageDrawable>() {
                    @Override
                    public void subscribe(ObservableEmitter<WebPageInfoWithImageDrawable> emitter) throws Exception {
                        // The request sends an empty tabbarId, the entered password, and
                        // tabbarIsFirst "0".
                        HashMap<String, String> paramMap = StringUtils3.mapOf("tabbarId", "");
                        paramMap.put("tabbarPassword", pwd);
                        paramMap.put("tabbarIsFirst", "0");
                        NewBaseData data = NewBaseData.handlerResponse(ApiClient.getInstance().queryTabbar(paramMap, true).blockingFirst(),
                                WebPageInfoBean.class);
                        // A null result or any code other than 10000 is reported with the
                        // request_failed text.
                        if (null != data && data.getCode() == 10000) {
                            WebPageInfoBean webPageInfoBean = (WebPageInfoBean) data.getData();
                            // Only isExist "1" counts as accepted. Calling equals on getIsExist
                            // means a null value throws, and Observable.create routes that throw
                            // to onError as ERROR_REQUEST.
                            if (webPageInfoBean != null && webPageInfoBean.getIsExist().equals("1")) {
                                WebPageCacheHelper.save(BaseApplication.getInstance().getUserInfoBean().getUser_uid(), webPageInfoBean);
                                // The new tab index equals the view's current icon count, so the
                                // tab follows the existing ones.
                                int tabIndex = view.getIconSize();
                                emitter.onNext(MainPresenter.createTabDrawable(context, tabIndex, webPageInfoBean));
                            } else {
                                // The error text is the pwd_error string itself, which onError
                                // later matches to choose ERROR_PASSWORD.
                                emitter.onError(new Throwable(StringResourceEncryptor.getString(context, R.string.pwd_error)));
                            }
                        } else {
                            emitter.onError(new Throwable(StringResourceEncryptor.getString(context, R.string.request_failed)));
                        }
                    }
                }).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribeWith(new DisposableObserver<WebPageInfoWithImageDrawable>() {
                    @Override
                    public void onNext(WebPageInfoWithImageDrawable webPageImageDrawable) {
                        // The page info is shown before the page that uses its drawable.
                        view.showWebPageInfo(webPageImageDrawable.getWebPageInfoBean());
                        view.showPage(webPageImageDrawable);
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onError(Throwable t) {
                        // A null message, or any text other than pwd_error, falls to
                        // ERROR_REQUEST.
                        if (null != t.getMessage() && t.getMessage().equals(StringResourceEncryptor.getString(context, R.string.pwd_error))) {
                            view.showVerifyError(t.getMessage(), ERROR_PASSWORD);
                        } else {
                            view.showVerifyError(t.getMessage(), ERROR_REQUEST);
                        }
                    }
                }));
    }
}

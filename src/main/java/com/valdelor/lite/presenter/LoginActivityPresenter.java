/*
 * Drives card-based login on the sign-in screen. A card comes from a gallery image holding a QR
 * code, from a scan event or from the clipboard, and is turned into a CardInfo. login then points
 * the app at the card's server, fetches its Config, rebuilds the HTTP and IM server settings from
 * it, and routes to the screen the card type calls for. Image and network work runs off the main
 * thread, and results come back on the main thread before the view is touched. The loading
 * indicator is shown when image decoding starts and hidden when the config call ends or fails, or
 * when the image cannot be read.
 */
package com.valdelor.lite.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.valdelor.lite.R;
import com.valdelor.lite.app.LiteApplication;
import com.valdelor.lite.model.bus_event.ScanEvent;
import com.valdelor.lite.shell.ShellCardLoginInputPwdA;
import com.valdelor.lite.shell.ShellSettingPwdA;
import com.valdelor.module_base.base_presenter.BasePresenter;
import com.valdelor.module_base.model.bean.CardInfo;
import com.valdelor.module_base.model.bean.Config;
import com.valdelor.module_base.model.bean.HttpServerConfigEntity;
import com.valdelor.module_base.model.bean.ResultSingleBean;
import com.valdelor.module_base.model.bean.database_table.UserInfoBean;
import com.valdelor.module_base.net_utils.BaseNetCallback;
import com.valdelor.module_base.net_utils.NewBaseData;
import com.luck.picture.lib.entity.LocalMedia;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.HashMap;
import java.util.List;

import io.reactivex.Observer;
import io.reactivex.schedulers.Schedulers;
import retrofit2.Response;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import cn.bingoogolapple.qrcode.zxing.QRCodeDecoder;
import app.net.MobileNumberChecker;
import app.net.BaseView;
import app.net.LoginView;
import app.net.CardParser;
import app.net.ClipboardUtils;
import app.net.SpHelper;
import app.net.ServerConfigManager;
import com.blankj.utilcode.util.ScreenUtils;
import app.net.ImConfigProvider;
import app.net.StringResourceEncryptor;
import app.net.ToastUtils;
import app.net.ApiClient;
import app.net.StringUtils3;
import app.net.UrlSelector;

public class LoginActivityPresenter extends BasePresenter<LoginView> {
    @Override
    public void onDestroy() {

    }

    @Override
    public CompositeDisposable getCompositeDisposable() {
        // Delegates unchanged to the base presenter, so disposables added through addDisposable in
        // login live in the same container.
        return super.getCompositeDisposable();
    }

    /**
     * Reacts only to a successful picture-selector result. The first picked image is decoded for a
     * QR code, resolved into a CardInfo on an io thread, and passed to login on the main thread.
     * Any failure along the way ends in a toast and a hidden loading indicator.
     */
    public void onActivityResult(@Nullable final Activity activity, int requestCode, int resultCode, Intent data) {
        if ((resultCode == Activity.RESULT_OK) && (requestCode == PictureConfig.CHOOSE_REQUEST)) {
            view.showLoading(StringResourceEncryptor.getString(activity, R.string.loading));
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            if (selectList != null && selectList.size() > 0) {
                final LocalMedia media = selectList.get(0);
                Observable.create(new ObservableOnSubscribe<CardInfo>() {
                    @Override
                    public void subscribe(ObservableEmitter<CardInfo> observableEmitter) throws Exception {
                        // Decoding first works on a Bitmap. If that yields empty text, decoding is
                        // retried from the file path, so a failure in either route alone does not
                        // reject the image.
                        Bitmap bitmap = BitmapFactory.decodeFile(LocalMedia.getFilePath(media));
                        String decodeQRContent = QRCodeDecoder.syncDecodeQRCode(bitmap);
                        if (TextUtils.isEmpty(decodeQRContent)) {
                            decodeQRContent = QRCodeDecoder.syncDecodeQRCode(LocalMedia.getFilePath(media));
                        }
                        //第一次解析
                        String token = CardParser.getShareToken(decodeQRContent);

                        // Entered when the QR text carries a non-empty share token, or a token
                        // that MobileNumberChecker accepts. In that case the QR only points at the
                        // card and the real card data has to be fetched from a server.
                        if (!TextUtils.isEmpty(token) || MobileNumberChecker.isValid(token)) {
                            HashMap<String, String> tokenMap = StringUtils3.mapOf("shareToken", token);
                            String type = CardParser.getField(decodeQRContent, "tType");
                            String cardType = ClipboardUtils.encodeCardType(type);
                            tokenMap.put("cardType", cardType);
                            // The server is resolved from the QR text itself, so the card data is
                            // fetched from whatever host the code names rather than from a
                            // configured one.
                            String host = UrlSelector.resolveHost(decodeQRContent);
                            //获取加密数据
                            Response cardResponse = (Response) ApiClient.post(UrlSelector.cardUrl(host), tokenMap, false).blockingFirst();
                            NewBaseData<ResultSingleBean> cardResult = NewBaseData.handlerResponse(
                                    cardResponse, ResultSingleBean.class);
                            // Any response that cannot be parsed, returns a code other than 10000,
                            // or has empty card data throws. The emitter turns the throw into
                            // onError, which gives the same toast as an unreadable image.
                            if (cardResult == null || cardResult.getCode() != 10000) {
                                throw new IllegalArgumentException("获取邀请卡密文失败");
                            } else if (TextUtils.isEmpty(cardResult.getData().getCardData())) {
                                throw new IllegalArgumentException("获取邀请卡密文失败");
                            }
                            // The fetched card data replaces the QR text, so the parsing below
                            // handles shared cards and direct cards with one code path.
                            decodeQRContent = cardResult.getData().getCardData();
                        }
                        String content = CardParser.getCardData(decodeQRContent);
                        if (!TextUtils.isEmpty(content)) {
                            CardInfo carInfo = ClipboardUtils.buildCardInfo(content, LocalMedia.getFilePath(media));
                            observableEmitter.onNext(carInfo);
                        } else {
                            // Empty parsed content is reported as an error rather than silently
                            // completing, so the user always gets feedback and the loading
                            // indicator is cleared.
                            observableEmitter.onError(new Throwable(""));
                        }
                    }
                }).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<CardInfo>() {
                            @Override
                            public void onSubscribe(Disposable d) {

                            }

                            @Override
                            public void onNext(CardInfo cardInfo) {
                                // Loading is left showing here on purpose. login hides it once the
                                // config request finishes.
                                login(cardInfo, activity);
                            }

                            @Override
                            public void onError(Throwable e) {
                                e.printStackTrace();
                                view.hideLoading();
                                ToastUtils.showToast("无法识别卡片！");
                            }

                            @Override
                            public void onComplete() {

                            }
                        });
            }
        }
    }

    /**
     * Only scan events of type 0 carry a card to log in with. Other types are ignored by this
     * presenter.
     */
    public void onScanEvent(ScanEvent event, final Activity activity) {
        if (event.getType() == 0) {
            login(event.getCardInfo(), activity);
        }
    }

    public void checkClipboardCard(Context context) {
        // The first-login flag is cleared before the clipboard is read, so it is cleared whether
        // or not a card is found.
        SpHelper.getInstance().putBoolean("is_first_login", false);
        // Any card found on the clipboard is only handed to the view for display. It does not
        // start login, and read errors are only printed.
        ClipboardUtils.fetchCardInfo(getLifecycleProvider(), context, new DisposableObserver<CardInfo>() {
            @Override
            public void onNext(CardInfo cardInfo) {
                view.onCardLoaded(cardInfo);
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
            }

            @Override
            public void onComplete() {

            }
        });

    }

    /**
     * Login proceeds in a fixed order. The app-wide card server is set from the card first, then
     * the card server's config is fetched over plain http, then the HTTP and IM servers are
     * rebuilt from that config, and only then does navigation run.
     */
    public void login(final CardInfo cardInfo, final Activity activity) {
        HttpServerConfigEntity httpServerConfigEntity = new HttpServerConfigEntity();
        final String baseServer = StringUtils3.newBuilder("http://")
                .append(cardInfo.getServer())
                .toString();
        httpServerConfigEntity.hostName = baseServer;
        LiteApplication.getInstance().initCardServerConfig(new HttpServerConfigEntity(cardInfo.getServer()));
        addDisposable(ApiClient.get(UrlSelector.configUrl(baseServer), false)
                .subscribeWith(new BaseNetCallback<Config>(Config.class) {
                    @Override
                    public void onSuccess(NewBaseData<Config> config) {
                        Config configData = config.getData();
                        if (configData != null) {
                            LiteApplication.getInstance().setConfig(configData);
                            // Base, upload and download URLs are normalised with the config's
                            // https flag. The lost-host URL is passed through as received.
                            initServerConfig(buildBaseUrl(configData), toFullUrl(configData, configData.getUploadURL()), toFullUrl(configData, configData.getDownloadURL()), toFullUrl(configData, configData.getSearchHost()), configData.getLostHostUrl());
                            try {
                                URI uri = new URI(configData.getChatHostUrl());
                                String chatHost = uri.getHost();
                                // URI.getPort returns -1 when the chat URL names no port, and that
                                // value is passed on to the IM setup unchanged.
                                int port = uri.getPort();
                                initImServer(chatHost, port);
                            } catch (URISyntaxException e) {
                                e.printStackTrace();
                                ToastUtils.showToast(StringResourceEncryptor.getString(activity, R.string.error_initializing_im_server_connection));
                            } finally {
                                view.hideLoading();
                            }
                            navigateAfterLogin(cardInfo, activity);
                        } else {
                            // Without config data nothing is reconfigured and no navigation
                            // happens. Only the loading indicator is cleared.
                            view.hideLoading();
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        super.onError(code, msg);
                        view.hideLoading();
                    }
                }));
    }

    /**
     * Caps the card frame at 750x520 and, on narrower screens, scales it to the screen width while
     * keeping that ratio. For a width of 540, the height is 520*540/750 = 374, since integer
     * division drops the .4.
     */
    public void adjustLayout(FrameLayout singleCardFragment) {
        int screenWidth = ScreenUtils.getScreenWidth();
        ViewGroup.LayoutParams params = singleCardFragment.getLayoutParams();
        if (screenWidth > 750) {
            params.width = 750;
            params.height = 520;
        } else {
            params.width = screenWidth;
            int height = 520;
            // Multiplying before dividing keeps precision in integer math. Dividing first would
            // give 520*(540/750) = 0.
            height = height * screenWidth / 750;
            params.height = height;
        }
        singleCardFragment.setLayoutParams(params);
    }

    /**
     * Routes by card type. Types 0, 3 and 4 go to the password-setting screen with a UserInfoBean
     * and keep the card saved. Type 1 goes to password entry with the whole card and clears the
     * stored card.
     */
    public void navigateAfterLogin(CardInfo cardInfo, Activity activity) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        switch (cardInfo.getType()) {
            case 0:
                bundle.putSerializable("user", toUserInfo(cardInfo));
                intent.setClass(activity, ShellSettingPwdA.class);
                intent.putExtras(bundle);
                ClipboardUtils.saveCardInfo(cardInfo);
                activity.startActivity(intent);
                break;
            case 3:
            case 4:
                // the group the card invites to: the main screen offers it once the account is in
                SpHelper.getInstance().putString("isNeedComeInGroup", cardInfo.getGid());
                // The card's user id and token are stored alongside the group id under separate
                // keys, so all three values are available together later.
                SpHelper.getInstance().putString("NeedComeInGroupAddress", cardInfo.getUserid());
                SpHelper.getInstance().putString("NeedComeInGroupToken", cardInfo.getToken());
                bundle.putSerializable("user", toUserInfo(cardInfo));
                intent.setClass(activity, ShellSettingPwdA.class);
                intent.putExtras(bundle);
                ClipboardUtils.saveCardInfo(cardInfo);
                activity.startActivity(intent);
                break;
            case 1:
                bundle.putSerializable("card", cardInfo);
                intent.putExtras(bundle);
                intent.setClass(activity, ShellCardLoginInputPwdA.class);
                // Type 1 cards are passed through the Intent, so the saved clipboard copy is
                // cleared instead of kept.
                ClipboardUtils.clearCardInfo(activity);
                activity.startActivity(intent);
                break;
            default:
                // other card types start the intent without a target
                activity.startActivity(intent);
                break;
        }
    }


    /**
     * Copies only non-empty card fields, leaving the rest of the bean at its defaults. The server
     * value fills both the login-card field and the host field.
     */
    public UserInfoBean toUserInfo(CardInfo cardInfo) {
        UserInfoBean userInfoBean = new UserInfoBean();
        if (!TextUtils.isEmpty(cardInfo.getTeamID())) {
            userInfoBean.setTeam_id(cardInfo.getTeamID());
        }
        if (!TextUtils.isEmpty(cardInfo.getUserid())) {
            userInfoBean.setParent_id(cardInfo.getUserid());
        }
        if (!TextUtils.isEmpty(cardInfo.getServer())) {
            userInfoBean.setLogin_card(cardInfo.getServer());
        }
        if (!TextUtils.isEmpty(cardInfo.getServer())) {
            userInfoBean.setCarHost(cardInfo.getServer());
        }
        return userInfoBean;
    }

    /**
     * This and the following static accessors all return the same view field. They differ only in
     * name.
     */
    public static BaseView viewForCardInfo(LoginActivityPresenter presenter) {
        return presenter.view;
    }

    public static BaseView viewForScanError(LoginActivityPresenter presenter) {
        return presenter.view;
    }

    public static BaseView viewForConfigNull(LoginActivityPresenter presenter) {
        return presenter.view;
    }

    public static BaseView viewForConfigError(LoginActivityPresenter presenter) {
        return presenter.view;
    }

    public static BaseView viewForConfigFinally(LoginActivityPresenter presenter) {
        return presenter.view;
    }

    /**
     * The hosts are stored first, and the application's HTTP server is initialised after them.
     */
    public static void initServerConfig(String baseUrl, String uploadUrl, String previewUrl, String fetchUrl, String findUrl) {
        ServerConfigManager.getInstance().setHosts(baseUrl, uploadUrl, previewUrl, fetchUrl, findUrl);
        LiteApplication.getInstance().initHttpServer();
    }

    /**
     * The IM host and port are set before initMsgServer is called.
     */
    public static void initImServer(String host, int port) {
        ImConfigProvider.getInstance().setImServer(host, port);

        LiteApplication.getInstance().initMsgServer();
    }

    public static String buildBaseUrl(Config configData) {
        String baseUrl = "";
        if (configData == null || configData.getProjectHosts() == null) {
            return baseUrl;
        }
        baseUrl = configData.getOpenHttps().equals("true") ?
                StringUtils3.newBuilder("https://").append(configData.getProjectHosts()).toString() :
                StringUtils3.newBuilder("http://").append(configData.getProjectHosts()).toString();
        return baseUrl;
    }

    /**
     * Adds a scheme only when the URL has no "http" anywhere in it, so values that already have a
     * scheme are returned unchanged. The scheme follows the same exact "true" test as
     * buildBaseUrl.
     */
    public static String toFullUrl(Config configData, String uploadURL) {
        String uploadUrl = "";
        if (configData == null || configData.getProjectHosts() == null)
            return uploadUrl;
        uploadUrl = uploadURL;
        if (!uploadUrl.contains("http")) {
            if (configData.getOpenHttps().equals("true")) {
                uploadUrl = StringUtils3.concat("https://", uploadUrl);
            } else {
                uploadUrl = StringUtils3.concat("http://", uploadUrl);
            }
        }
        return uploadUrl;
    }
}

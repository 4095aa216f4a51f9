/*
 * Turns a scanned or decoded QR string into an action for the scanning screen: opening a web page,
 * fetching a shared card, opening a payment, showing a user or group, or confirming a login.
 * decodeImage decodes a photo on an IO thread and hands its text to handleScanResult, which picks
 * a route from the authorize flag and the string's content. Card strings, parsed locally or
 * fetched by requestShareCard, end in handleCardData, which branches on the card type. In
 * authorize mode most routes post a ScanEvent on the default EventBus instead of opening a screen,
 * and each network call is registered through addDisposable.
 */
package com.valdelor.lite.presenter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;

import com.blankj.utilcode.util.LogUtils;
import com.valdelor.lite.R;
import com.valdelor.lite.app.LiteApplication;
import com.valdelor.lite.model.bus_event.ScanEvent;
import com.valdelor.lite.shell.ShellConfirmedIntoGroupA;
import com.valdelor.lite.shell.ShellFriendDetailA;
import com.valdelor.lite.shell.ShellGroupChatA;
import com.valdelor.lite.shell.ShellPaymentAc;
import com.valdelor.lite.shell.ShellScanLoginA;
import com.valdelor.lite.shell.ShellWebViewA;
import com.valdelor.module_base.base_presenter.BasePresenter;
import com.valdelor.module_base.model.bean.CardInfo;
import com.valdelor.module_base.model.bean.GroupInvitationBean;
import com.valdelor.module_base.model.bean.ResultSingleBean;
import com.valdelor.module_base.net_utils.BaseNetCallback;
import com.valdelor.module_base.net_utils.NewBaseData;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.net.MalformedURLException;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.net.ApiClient;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.disposables.Disposable;
import org.greenrobot.eventbus.EventBus;
import io.reactivex.ObservableEmitter;
import cn.bingoogolapple.qrcode.zxing.QRCodeDecoder;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import app.net.CardParser;
import app.net.AppConfig;
import app.net.ClipboardUtils;
import app.net.MobileNumberChecker;
import app.net.QrCodeHelper;
import app.net.ScanView;
import app.net.StringResourceEncryptor;
import app.net.ToastUtils;
import app.net.UrlSelector;

public class ScanPresenter extends BasePresenter<ScanView> {

    private static void bindEmitter(ObservableEmitter<Object> emitter) {
    }

    @Override
    public void onDestroy() {

    }

    /**
     * Fetches payment details for the token cut from a payment QR code. On success it opens
     * ShellPaymentAc with the response's getEwmData parcelable under "data" and the raw token
     * under "token", then finishes the scanning activity. Errors go only to the base callback's
     * handling, so the scanner stays open.
     */
    private void openPaymentByToken(final Activity activity, final String payToken) {

        Disposable disposable = ApiClient.getInstance().getPayInfo(payToken)
                .subscribeWith(new BaseNetCallback<ResultSingleBean>() {
                    @Override
                    public void onError(int errCode, String errMsg) {
                        super.onError(errCode, errMsg);
                    }

                    @Override
                    public void onSuccess(NewBaseData<ResultSingleBean> rd) {
                        Intent intent = new Intent(activity, ShellPaymentAc.class);
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("data", rd.getData().getEwmData());
                        intent.putExtras(bundle);
                        intent.putExtra("token", payToken);
                        activity.startActivity(intent);
                        activity.finish();
                    }

                });
        addDisposable(disposable);
    }

    /**
     * Asks the server for the card behind a share link, sending the encoded card type and the
     * share token. The request URL is UrlSelector.select applied to the link's host, or to an
     * empty string in the test environment. A non-null response goes through
     * CardParser.getCardData and then handleCardData, with the scanned link passed on as content.
     * An empty response shows the invalid-code toast and closes the activity.
     */
    private void requestShareCard(Activity activity, String url, boolean authorize, String token, String type)
    throws MalformedURLException {
        HashMap<String, Object> map = new HashMap<>();
        map.put("cardType", ClipboardUtils.encodeCardType((type)));
        map.put("shareToken", token);

        Disposable disposable = ApiClient.post(AppConfig.isTestEnv
                                                       ? UrlSelector.select("")
                                                       : UrlSelector.select(
                                                               UrlSelector.resolveHost(url)), map, true)
                .subscribeWith(new BaseNetCallback<ResultSingleBean>(ResultSingleBean.class) {
                    @Override
                    public void onSuccess(NewBaseData<ResultSingleBean> rd) {
                        if (rd != null && rd.getData() != null) {
                            String qrCode = CardParser.getCardData(rd.getData().getCardData());
                            handleCardData(activity, authorize, qrCode, url);
                        } else {
                            app.net.ToastUtils.showToast(StringResourceEncryptor.getString(activity,
                                    R.string.The_qr_code_does_not_comply_with_the_regulations_please_scan_the_code_again));
                            activity.finish();
                        }
                    }
                });
        addDisposable(disposable);
    }

    public static boolean matchesUrl(final String src) {
        final String regex =
                "(((https|http)?://)?([a-z0-9]+[.])|(www.))"
                + "\\w+[.|\\/]([a-z0-9]{0,})?[[.]([a-z0-9]{0,})]+((/[\\S&&[^,;\u4E00-\u9FA5]]+)+)?([.][a-z0-9]{0,}+|/?)";

        final Pattern pattern = Pattern.compile(regex);
        final Matcher matcher = pattern.matcher(src.trim());
        return matcher.matches();
    }

    /**
     * Decodes the image file into a bitmap and reads its QR text on an IO thread, then routes the
     * text to handleScanResult on the main thread with the same authorize flag.
     */
    public void decodeImage(String photoPath, final Activity activity, final boolean authorize) {
        Disposable disposable = Observable.<String>create(emitter -> emitter.onNext(QRCodeDecoder.syncDecodeQRCode(

                BitmapFactory.decodeFile(photoPath)))).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribeWith(new DisposableObserver<String>() {
                    @Override
                    public void onNext(String o) {
                        handleScanResult(o, activity, authorize);
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
        addDisposable(disposable);
    }

    /**
     * Routes a scanned string, with the first matching check returning. Empty text shows a toast.
     * Outside authorize mode, a URL without either guide address opens in ShellWebViewA, a URL
     * containing a guide address is resolved through requestShareCard, and a string starting with
     * the app id opens a payment. Anything else becomes card data for handleCardData.
     */
    public void handleScanResult(String qr, Activity activity, boolean authorize) {
        LogUtils.d(qr);
        // 扫一扫
        if (TextUtils.isEmpty(qr)) {
            app.net.ToastUtils.showToast(StringResourceEncryptor.getString(activity, R.string.No_qr_code_found));
            return;
        }
        String cardData;
        LogUtils.d(qr);
        // 若为普通网址，直接跳转打开浏览器
        if (!authorize && matchesUrl(qr) && !qr.contains(LiteApplication.getInstance().getConfig()
                .getGroupGuideAddress()) && !qr.contains(LiteApplication.getInstance().getConfig().getInviteGuideAddress())) {
            // Passes type 1 and the scanned text as content. The group and invite guide addresses
            // are excluded above so those links reach the share-card branch instead.
            Intent intent = new Intent(activity, ShellWebViewA.class);
            intent.putExtra("type", 1);
            intent.putExtra("content", qr);
            activity.startActivity(intent);
            return;
        }
        // 预编码的二维码
        if (!authorize && (qr.contains(LiteApplication.getInstance().getConfig()
                .getGroupGuideAddress()) || qr.contains(LiteApplication.getInstance().getConfig().getInviteGuideAddress()))) {
            // The link is resolved by its share token and the "tType" field read by
            // CardParser.getField. authorize is passed as false, so the fetched card follows the
            // normal-mode branches in handleCardData.
            String token = CardParser.getShareToken(qr);
            try {
                String type = CardParser.getField(qr, "tType");
                requestShareCard(activity, qr, false, token, type);
            } catch (MalformedURLException e) {
                e.printStackTrace();
                ToastUtils.showToast(StringResourceEncryptor.getString(activity, R.string.The_qr_code_does_not_comply_with_the_regulations_please_scan_the_code_again));
            }
            return;
        }
        // 支付二维码
        String prefix = LiteApplication.getInstance().getConfig().getAppId();
        // The payment check needs a non-empty app id and a string strictly longer than it, so the
        // remaining token is never empty. For example, with app id "abc" the text "abc123" opens
        // payment for token "123", while "abc" alone falls through to card parsing.
        if (!authorize && !TextUtils.isEmpty(prefix) && qr.length() > prefix.length()) {
            String match = qr.substring(0, prefix.length());
            if (prefix.equals(match)) {
                openPaymentByToken(activity, qr.substring(prefix.length(), qr.length()));
                return;
            }
        }
        // Outside authorize mode the string is parsed as card data directly. In authorize mode the
        // payment route is skipped: a URL with no share token is rejected, a URL with one is
        // fetched with authorize true, and any exception here shows the invalid-code toast and
        // closes the activity.
        if (!authorize) {
            cardData = CardParser.getCardData(qr);
        } else {
            if (matchesUrl(qr) && TextUtils.isEmpty(CardParser.getShareToken(qr))) {
                ToastUtils.showToast(StringResourceEncryptor.getString(activity,
                        R.string.The_qr_code_does_not_comply_with_the_regulations_please_scan_the_code_again));
                return;
            }
            try {
                if (matchesUrl(qr)) {
                    String shareToken = CardParser.getShareToken(qr);
                    String cardType = CardParser.getField(qr, "tType");
                    requestShareCard(activity, qr, true, shareToken, cardType);
                    return;
                }
                cardData = CardParser.getCardData(qr);
            } catch (Exception ex) {
                ToastUtils.showToast(StringResourceEncryptor.getString(activity,
                        R.string.The_qr_code_does_not_comply_with_the_regulations_please_scan_the_code_again));
                activity.finish();
                return;
            }
        }
        // handleCardData also gets the raw scanned text, which the login branch sends to the
        // server.
        handleCardData(activity, authorize, cardData, qr);

    }

    /**
     * Parses card data into a CardInfo and acts on its type: 0 is a user card, 1 is accepted only
     * in authorize mode, 2 is a login code used only outside authorize mode, and 3 joins a group.
     * Each authorize-mode branch posts a ScanEvent with type 0 carrying the CardInfo and finishes
     * the activity, so the receiver must inspect the card itself. An unparseable card or unknown
     * type shows the invalid-code toast without finishing.
     */
    public void handleCardData(Activity activity, boolean authorize, String cardData, String content) {
        LogUtils.d(cardData);
        CardInfo cardInfo = QrCodeHelper.parseCardInfo(cardData);
        if (cardInfo == null) {
            app.net.ToastUtils.showToast(StringResourceEncryptor.getString(activity,
                    R.string.The_qr_code_does_not_comply_with_the_regulations_please_scan_the_code_again));
            return;
        }
        switch (cardInfo.getType()) {
            //用户名片
            case 0: {
                // Scanning one's own card, where the logged-in wallet address equals the card's
                // user id, shows a toast instead of opening a friend page. Both paths close the
                // scanner.
                if (!authorize) {
                    //跳转名片
                    if (LiteApplication.getInstance()
                            .getUserInfoBean()
                            .getWallet_address()
                            .equals(cardInfo.getUserid())) {
                        app.net.ToastUtils.showToast(
                                StringResourceEncryptor.getString(activity, R.string.You_have_registered_please_scan_the_code_again));
                        activity.finish();
                    } else {
                        Intent intent = new Intent(activity, ShellFriendDetailA.class);
                        intent.putExtra("wallet", cardInfo.getUserid());
                        activity.startActivity(intent);
                        activity.finish();
                    }
                } else {
                    ScanEvent event = new ScanEvent();
                    event.setType(0);
                    event.setCardInfo(cardInfo);
                    EventBus.getDefault().post(event);
                    activity.finish();
                }
                break;
            }
            case 1: {
                if (!authorize) {
                    // Outside authorize mode this type is rejected and the scanner stays open.
                    ToastUtils.showToast(StringResourceEncryptor.getString(activity,
                            R.string.The_qr_code_does_not_comply_with_the_regulations_please_scan_the_code_again));
                } else {
                    ScanEvent event = new ScanEvent();
                    event.setType(0);
                    event.setCardInfo(cardInfo);
                    EventBus.getDefault().post(event);
                    activity.finish();
                }
                break;
            }
            //登录二维码
            case 2: {
                // Only outside authorize mode; in authorize mode a login code does nothing. The
                // scanned text is sent with "0", and on success ShellScanLoginA opens with that
                // text and the device name from the response, or an empty string when it is
                // missing.
                if (!authorize) {
                    view.showLoading(StringResourceEncryptor.getString(activity, R.string.please_wait));
                    Disposable disposable =
                            ApiClient.getInstance().loginByQr(content, "0").subscribeWith(new BaseNetCallback<LinkedHashMap<String, Object>>() {

                                @Override
                                public void onError(int errCode, String errMsg) {
                                    super.onError(errCode, errMsg);
                                    view.hideLoading();
                                }

                                @Override
                                public void onSuccess(NewBaseData<LinkedHashMap<String, Object>> rd) {
                                    view.hideLoading();
                                    LinkedHashMap<String, Object> data = rd.getData();
                                    String device = "";
                                    if (data != null && data.get("device") != null) {
                                        device = (String) data.get("device");
                                    }
                                    Intent intent = new Intent(activity, ShellScanLoginA.class);
                                    intent.putExtra("scan", content);
                                    intent.putExtra("device", device);
                                    activity.startActivity(intent);
                                }

                            });
                    addDisposable(disposable);
                    // The scanner finishes right after subscribing, without waiting for the
                    // response. The callback still starts ShellScanLoginA from the captured
                    // activity.
                    activity.finish();
                }
                break;
            }
            case 3: {
                if (!authorize) {
                    joinGroupByCard(activity, cardInfo);
                } else {
                    ScanEvent event = new ScanEvent();
                    event.setType(0);
                    event.setCardInfo(cardInfo);
                    EventBus.getDefault().post(event);
                    activity.finish();
                }
                break;
            }
            default: {
                app.net.ToastUtils.showToast(StringResourceEncryptor.getString(activity,
                        R.string.The_qr_code_does_not_comply_with_the_regulations_please_scan_the_code_again));
            }
        }
    }

    /**
     * Asks the server about joining the card's group with invite type "4". The inviter id and
     * token are added only when present. A status of "4" in the response opens ShellGroupChatA
     * with the returned group id. Any other status opens ShellConfirmedIntoGroupA with the card's
     * group id, inviter and token. Errors only hide the loading view.
     */
    public void joinGroupByCard(Activity activity, CardInfo cardInfo) {
        view.showLoading("");
        HashMap<String, Object> params = new HashMap<>();
        params.put("userUid", LiteApplication.getInstance().getUserInfoBean().getUser_uid());
        params.put("groupId", cardInfo.getGid());
        if (!TextUtils.isEmpty(cardInfo.getUserid())) {
            params.put("inviteUserId", cardInfo.getUserid());
        }
        if (!TextUtils.isEmpty(cardInfo.getToken())) {
            params.put("inviteToken", cardInfo.getToken());
        }
        params.put("inviteType", "4");//扫码验证直接进群
        Disposable disposable = ApiClient.getInstance().getGroupInfo(params, false).subscribeWith(new BaseNetCallback<GroupInvitationBean>() {
            @Override
            public void onSuccess(NewBaseData<GroupInvitationBean> rd) {
                view.hideLoading();
                //进群 已在群聊天
                if (rd.getData().getStatus().equals("4")) {
                    //开始群聊天
                    Intent intent = new Intent(activity, ShellGroupChatA.class);
                    intent.putExtra("g_id", rd.getData().getG_id());
                    activity.startActivity(intent);
                    activity.finish();
                } else {
                    //加群验证
                    Intent intent = new Intent(activity, ShellConfirmedIntoGroupA.class);
                    intent.putExtra("gid", cardInfo.getGid());
                    intent.putExtra("type", "4");
                    intent.putExtra("address", cardInfo.getUserid());
                    intent.putExtra("token", cardInfo.getToken());
                    activity.startActivity(intent);
                    activity.finish();
                }
            }

            @Override
            public void onError(int errCode, String errMsg) {
                super.onError(errCode, errMsg);
                view.hideLoading();
            }
        });
        addDisposable(disposable);
    }

}

/*
 * Turns a user or group id into a shareable card link and offers it as a QR image, a rendered card
 * view, a saved PNG, a clipboard copy or a share intent. Every link comes from buildCardUrl, which
 * waits synchronously on the server, so each public caller wraps it in an Observable run on the io
 * scheduler and delivers the result to the view or a toast on the main thread. Card type "3" is
 * used for the QR code and card image, and type "4" for the copied and shared link. loadQrCode and
 * createQrCodeView store their link in qrCodeUrl, which copyQrCodeUrl reads later.
 */
package com.valdelor.lite.presenter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valdelor.lite.R;
import com.valdelor.lite.app.LiteApplication;
import com.valdelor.module_base.base_presenter.BasePresenter;
import com.valdelor.module_base.net_utils.NewBaseData;
import com.makeramen.roundedimageview.RoundedImageView;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.io.File;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import app.net.ApiClient;
import app.net.TimeHelper;
import app.net.AppLogger2;
import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder;
import io.reactivex.observers.DisposableObserver;
import retrofit2.Response;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.ObservableEmitter;
import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.schedulers.Schedulers;
import android.content.Intent;
import com.valdelor.lite.view.group_manager.GroupQrCodeActivity;
import app.net.ClipboardUtils;
import app.net.DensityUtil;
import app.net.FileShareHelper;
import app.net.GroupQrCodeView;
import app.net.ImageLoader;
import app.net.ImageUrlHelper;
import app.net.QrCodeHelper;
import app.net.QrDataHelper;
import app.net.StringResourceEncryptor;
import app.net.StringUtils3;
import app.net.ToastUtils;

public class GroupQrCodePresenter extends BasePresenter<GroupQrCodeView> {

    private static final String TAG = "GroupQrCodePresenter";
    /**
     * Null until loadQrCode or createQrCodeView has built a link; copyQrCodeUrl checks only for
     * null.
     */
    private String qrCodeUrl;

    /**
     * 构建名片二维码URL
     *
     * @return 二维码URL，失败返回空字符串
     * @throws JSONException 解析JSON失败
     */
    private String buildCardUrl(String cardType, String actionType, String myUID) throws JSONException {
        // The request body pairs cardType with actionType, plus cardData built from the car host,
        // the given id and the current time in milliseconds, so each call sends a different
        // timestamp.
        HashMap hashMap0 = StringUtils3.mapOf("cardType", actionType);
        long nowMillis = TimeHelper.getCurrentTimeMillis();
        String cardData = QrDataHelper.buildCardData(LiteApplication.getInstance().getUserInfoBean().getCarHost(), myUID, "" + nowMillis);
        hashMap0.put("cardData", cardData);
        // blockingFirst waits on the calling thread for the response, which is why every caller
        // runs this on an io thread.
        Object iMCodeExecute = ApiClient.getInstance().post(null, hashMap0, true).blockingFirst();
        NewBaseData response = NewBaseData.handlerResponse((Response) iMCodeExecute, String.class);
        // Only code 10000 counts as success; a null response or any other code yields the empty
        // string, and of the callers only fetchAndCopy checks for that empty value.
        if (response != null && response.getCode() == 10000) {
            // 获取二维码返回地址
            String qrcodeResponseBody = (String) response.getData();
            AppLogger2.logDebug(StringUtils3.concat("获取到的二维码token:", qrcodeResponseBody));
            // The data is a JSON string whose token field is required; without it getString throws
            // JSONException, which reaches the calling observer's onError.
            JSONObject qrcodeJson = new JSONObject(qrcodeResponseBody);
            String token = qrcodeJson.getString("token");
            // For example, card type "3" and token "abc" give the guide address followed by
            // "/3/abc".
            return StringUtils3.concat(LiteApplication.getInstance().getConfig().getGroupGuideAddress(), "/", cardType, "/", token);
        }
        return "";
    }

    private void emitCardUrl(String gid, ObservableEmitter vx) throws Exception {
        // Uses card type and action "4", the same link that fetchAndCopy and shareNewsCard build.
        String cardUrl = buildCardUrl("4", "4", gid);
        vx.onNext(cardUrl);
    }


    public void loadQrCode(String myUid) {
        Observable.create(new ObservableOnSubscribe<Bitmap>() {
                    @Override
                    public void subscribe(ObservableEmitter<Bitmap> vx) throws Exception {
                        String qrcodeAddress = buildCardUrl("3", "3", myUid);
                        // Stored before encoding, so copyQrCodeUrl later copies the exact link
                        // drawn in the image.
                        qrCodeUrl = qrcodeAddress;
                        // The QR bitmap is 150 dp converted to pixels, so its size follows the
                        // screen density.
                        Bitmap bitmap = QRCodeEncoder.syncEncodeQRCode(qrcodeAddress, DensityUtil.dpToPx(150f));
                        vx.onNext(bitmap);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Bitmap>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(Bitmap value) {
                        view.showQrCode(value);
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    @Override
    public void release() {

    }

    private void saveQrCodeImage(Activity context, View qr, ObservableEmitter emitter) throws Exception {
        String saveRoot = LiteApplication.getInstance().getMyCardSavePath();
        // The file name is the current time in milliseconds, so each save writes a new PNG under
        // the card save path.
        final String path = saveRoot + "/" + TimeHelper.getCurrentTimeMillis() + ".png";
        QrCodeHelper.getInstance(context)
                .saveToFile(qr, path, new QrCodeHelper.QrCallback() {
                    @Override
                    public void onBitmap(Bitmap bitmap) {
                        // The path is emitted from onBitmap, not onSaved, so onNext runs once the
                        // bitmap has been produced.
                        emitter.onNext(path);
                    }

                    @Override
                    public void onSaved(String absolutePath) {
                    }

                    @Override
                    public void onError() {
                        // Any save failure reaches saveQrCode's onError, which shows the
                        // save_failed toast.
                        emitter.onError(new Throwable(""));
                    }
                });
    }

    public void createQrCodeView(Activity activity, String myUid, String myName, String headUrl) {
        Observable.create(new ObservableOnSubscribe<View>() {
                    @Override
                    public void subscribe(ObservableEmitter<View> vx) throws Exception {
                        // Builds the same type "3" link as loadQrCode and stores it the same way,
                        // then draws it into an inflated card layout.
                        String qrcodeAddress = buildCardUrl("3", "3", myUid);
                        qrCodeUrl = qrcodeAddress;
                        Bitmap bitmap = QRCodeEncoder.syncEncodeQRCode(qrcodeAddress, DensityUtil.dpToPx(150f));
                        // This local named view shadows the presenter's view field only inside
                        // subscribe; the observer's onNext below uses the presenter's view.
                        View view = LayoutInflater.from(activity).inflate(R.layout.mycard_new, null);
                        Paint paint = new Paint();
                        paint.setTextSize(20f);
                        //设置view尺寸
                        int width = 750;
                        int height = 1194;
                        // The card is laid out at a fixed 750 by 1194 pixels, measured with an
                        // exact width and a height of at most 1194, then laid out again at its
                        // measured size before its child views are filled.
                        view.layout(0, 0, width, height);
                        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.AT_MOST));
                        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
                        //设置背景
                        LinearLayout layout = view.findViewById(R.id.bg);
                        layout.setBackgroundResource(R.drawable.icon_group_bg);
                        RoundedImageView myHeadView = view.findViewById(R.id.riv_image);
                        // The avatar and logo bitmaps are returned directly by loadBitmap, so they
                        // load on the io thread while the card is being built.
                        Bitmap avatarBitmap3 = ImageLoader.loadBitmap(activity, headUrl, R.drawable.default_head_icon);
                        myHeadView.setImageBitmap(avatarBitmap3);

                        ImageView qrCodeIV = view.findViewById(R.id.iv_er_code);
                        qrCodeIV.setImageBitmap(bitmap);

                        ((TextView) view.findViewById(R.id.tv_nick_name)).setText(myName);
                        ImageView logo = view.findViewById(R.id.logo);
                        Bitmap avatarBitmap2 = ImageLoader.loadBitmap(activity, ImageUrlHelper.buildUrl(LiteApplication.getInstance().getConfig().getProjectLogo(), null));
                        logo.setImageBitmap(avatarBitmap2);

                        LinearLayout bglogo = view.findViewById(R.id.bg);
                        bglogo.setBackgroundResource(R.drawable.icon_group_bg);

                        TextView tvlogo = view.findViewById(R.id.project_name);
                        // The project name's width comes from a paint with 20 px text and is used
                        // as an exact width, with the height capped at 34.
                        tvlogo.measure(
                                View.MeasureSpec.makeMeasureSpec((int) paint.measureText(LiteApplication.getInstance().getConfig().getProjectName()), View.MeasureSpec.EXACTLY),
                                View.MeasureSpec.makeMeasureSpec(34, View.MeasureSpec.AT_MOST)
                        );
                        tvlogo.setText(LiteApplication.getInstance().getConfig().getProjectName());
                        vx.onNext(view);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<View>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(View value) {
                        // The finished view goes to saveQrCodeSuccess; any exception thrown while
                        // building it goes to saveQrCodeFailed.
                        view.saveQrCodeSuccess(value);
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.saveQrCodeFailed();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    public void saveQrCode(Activity context, View qr) {
        Observable.<String>create(emitter -> saveQrCodeImage(context, qr, emitter))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(String value) {
                        // value is the path emitted by saveQrCodeImage, so success is reported as
                        // soon as that path arrives.
                        ToastUtils.showToast(StringResourceEncryptor.getString(context, R.string.save_success));
                        // 通知系统扫描
                        FileShareHelper.scanFile(context, new File(value), (path, uri) -> {
                            Log.i(TAG, "扫描完成");
                        });
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.showToast(StringResourceEncryptor.getString(context, R.string.save_failed));
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    public void copyQrCodeUrl(Context context) {
        // Copies the link from the last QR build; before any build has run it only shows
        // copy_failed.
        if (qrCodeUrl != null) {
            ClipboardUtils.copyToClipboard(context, qrCodeUrl);
            ToastUtils.showToast(StringResourceEncryptor.getString(LiteApplication.getInstance().getBaseContext(), R.string.copy_success));
        } else {
            ToastUtils.showToast(StringResourceEncryptor.getString(LiteApplication.getInstance().getBaseContext(), R.string.copy_failed));
        }
    }

    public void fetchAndCopy(Context context, String myUid) {
        // 显示加载
        this.view.showLoading("");
        // Requests a type "4" link on io; an empty result means the server did not answer with
        // code 10000 and is shown as copy_failed.
        addDisposable(Observable.<String>create(vx -> {
            String cardUrl = buildCardUrl("4", "4", myUid);
            vx.onNext(cardUrl);
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new DisposableObserver<String>() {
            @Override
            public void onComplete() {
                view.hideLoading();
            }

            @Override
            public void onError(Throwable e) {
                ToastUtils.showToast(StringResourceEncryptor.getString(LiteApplication.getInstance().getBaseContext(), R.string.copy_failed));
                view.hideLoading();
            }

            @Override
            public void onNext(String value) {
                if (TextUtils.isEmpty(value)) {
                    ToastUtils.showToast(StringResourceEncryptor.getString(LiteApplication.getInstance().getBaseContext(), R.string.copy_failed));
                } else {
                    ClipboardUtils.copyToClipboard(context, value.toString());
                    ToastUtils.showToast(StringResourceEncryptor.getString(LiteApplication.getInstance().getBaseContext(), R.string.copy_success));
                }
                // The Observable emits once and never calls onComplete, so hiding the loader here
                // and in onError is what ends the loading state.
                view.hideLoading();
            }
        }));
    }

    /** Shares the group's card link (the one copied) through the apps that take text. */
    public void shareNewsCard(GroupQrCodeActivity activity) {
        // The group id is read from activity.group when the io thread builds the link; any failure
        // there shows copy_failed rather than a share-specific message.
        addDisposable(Observable.<String>create(vx -> vx.onNext(buildCardUrl("4", "4", activity.group.getG_id())))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(link -> {
                    // The link travels as plain text in EXTRA_TEXT, and the chooser titled
                    // share_news lets the user pick the receiving app.
                    Intent intent = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, link);
                    activity.startActivity(Intent.createChooser(intent, StringResourceEncryptor.getString(activity, R.string.share_news)));
                }, e -> ToastUtils.showToast(StringResourceEncryptor.getString(activity, R.string.copy_failed))));
    }
}

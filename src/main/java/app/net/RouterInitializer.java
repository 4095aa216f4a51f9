/*
 * Static entry points into other modules, with no instance state. They cover camera and microphone
 * permission checks, red-packet type support, wallet screens and account opening, red-packet order
 * creation and payment, the scanner, and per-user flags in PreferenceStore. Each method works on
 * its arguments plus the signed-in user from BaseApplication. For a red-packet send, the token in
 * createOrder's order is what verifyPayToken pays.
 */
package app.net;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;

import com.valdelor.module_base.app.BaseApplication;
import com.valdelor.module_base.base_view.BaseActivity;
import com.valdelor.module_base.model.bean.WeiRedPackageOrderInfo;
import com.valdelor.module_base.net_utils.BaseNetCallback;
import com.valdelor.module_base.net_utils.NewBaseData;
import com.valdelor.module_base.model.bean.MyWalletInfoBean;
import com.welmebex.wepay.net.bean.OpenAccountInfo;
import com.welmebex.wepay.utlis.WeiPayManager;
import com.valdelor.lite.shell.ShellScanA;

/**
 * The app's routes into its other modules (wallet, payment, scanner); each route is a static
 * method here, so there is nothing to register at start.
 */
public class RouterInitializer {

    public static void init() {
    }

    /** Permission group 4 (the only one asked for): camera and microphone, for the scanner and voice. */
    private static final String[] PERMISSIONS = {Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO};

    /**
     * code is not read. The answer is false as soon as either permission is missing: camera
     * granted but microphone denied gives false.
     */
    public static boolean hasPermission(int code) {
        for (String permission : PERMISSIONS) {
            if (ContextCompat.checkSelfPermission(BaseApplication.getInstance(), permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public static void requestPermission(int code, Context context) {
        // Only an Activity can show the request; for any other context nothing is asked and no
        // result comes back. The answer reaches that Activity's onRequestPermissionsResult with
        // code.
        if (context instanceof Activity) {
            ActivityCompat.requestPermissions((Activity) context, PERMISSIONS, code);
        }
    }

    /** Whether this version opens a red packet of the type (the types its bubble names). */
    public static boolean isSupported(int redPageType) {
        // Any type outside 1, 2, 4, 6, 7, 8 and 9 is unsupported, for example 3, 5, 0 or 10.
        switch (redPageType) {
            case 1:
            case 2:
            case 4:
            case 6:
            case 7:
            case 8:
            case 9:
                return true;
            default:
                return false;
        }
    }

    /** A red packet of a type this version cannot open: the user is told to update. */
    public static void navigate(int redPageType, Context context) {
        // redPageType is not read, so every unsupported type gets the same message.
        ToastUtils.showToast(context.getString(com.valdelor.lite.R.string.red_packet_unsupported));
    }

    /** The wallet's red-packet records (packets paid through the wallet, types 4 and 6), once the wallet's account is loaded. */
    public static void open(Context context) {
        // Only onSuccess is overridden: the account info is stored first and then the screen
        // starts. Any other outcome is left to BaseNetCallback.
        WeiPayManager.getInstance().loadWeiWalletOpenAccountInfo(new CompositeDisposable(), new BaseNetCallback<OpenAccountInfo>(OpenAccountInfo.class) {
            @Override
            public void onSuccess(NewBaseData<OpenAccountInfo> data) {
                WeiPayManager.getInstance().refreshOpenAccountInfo(data.getData());
                context.startActivity(new Intent(context, com.welmebex.wepay.ui.activity.RedPacketsActivity.class));
            }
        }, false, BaseApplication.getInstance().getUserInfoBean().getUser_uid());
    }

    /**
     * A red-packet order paid from the balance: count shares of money (yuan) of the packet type for
     * targetId (a user or a group); the callback gets the order (its token, msgId and serialNumber).
     */
    public static void createOrder(int count, int type, Context context, String msgId, String targetId, String money, String remark,
                                   BaseNetCallback<WeiRedPackageOrderInfo> callback) {
        // fromUid is always the signed-in user, not an argument, and money goes through
        // AmountFormatter.toCents before sending. subscribeWith starts the request at once.
        ApiClient.getInstance().createRedPacketOrder(StringUtils3.mapOf("fromUid", BaseApplication.getInstance().getUserInfoBean().getUser_uid(),
                "targetId", targetId, "count", count, "redPackType", type, "money", AmountFormatter.toCents(money), "msgId", msgId, "remark", remark))
                .subscribeWith(callback);
    }

    /** Pays an order's token with the pay password (asked in the pay-password dialog); the observer gets true once paid. */
    public static void verifyPayToken(Context context, BaseActivity activity, String token, DisposableObserver<Boolean> observer) {
        // Built on the activity argument, not on context; the dialog stays open across failed
        // attempts.
        PaymentPasswordDialog dialog = new PaymentPasswordDialog(activity, true);
        dialog.setOnPasswordInputListener(new PasswordInputListener() {
            @Override
            public void onInputFinished(String password) {
                // The password is trimmed and then encrypted, and the key from
                // AmountFormatter.getEncryptKey is sent beside it.
                ApiClient.getInstance().payRedPacketOrder(StringUtils3.mapOf("token", token,
                        "paymentPassword", AmountFormatter.encryptPassword(password.trim()), "encrykey", AmountFormatter.getEncryptKey()))
                        .subscribeWith(new BaseNetCallback<String>(String.class) {
                            @Override
                            public void onSuccess(NewBaseData<String> data) {
                                dialog.dismiss();
                                // Only true is ever emitted and the observer is never completed,
                                // so a failed payment never reaches the observer.
                                observer.onNext(true);
                            }

                            @Override
                            public void onError(int code, String message) {
                                // On failure the typed input is cleared and the server's message
                                // shown, so the user can enter the password again.
                                dialog.clearInput();
                                dialog.showError(message);
                            }
                        });
            }
        });
        dialog.show();
    }

    public static void openScanner(Context context) {
        // No new-task flag is added, so context should be an Activity.
        context.startActivity(new Intent(context, ShellScanA.class));
    }

    /** Remembers that the user granted the camera. */
    public static void setCameraPermissionGranted(boolean granted) {
        // Stores the value as given, so false overwrites an earlier true. This key is shared by
        // all users, unlike the wallet keys.
        PreferenceStore.getInstance().putBoolean("camera_permission_granted", granted);
    }

    public static void openAppSettings(Context context) {
        PermissionUtils.openAppSettings(context);
    }

    /** Remembers, per user, that a wallet was opened. */
    public static void setHasWallet(String userUid, boolean hasWallet) {
        // One key per user: uid "u1" is kept under has_wallet_u1.
        PreferenceStore.getInstance().putBoolean("has_wallet_" + userUid, hasWallet);
    }

    /** Keeps the user's wallet info (as JSON) for the wallet screens. */
    public static void saveWalletInfo(String userUid, MyWalletInfoBean info) {
        // Stored under wallet_info_ plus the uid, serialized by the shared Gson instance.
        PreferenceStore.getInstance().putString("wallet_info_" + userUid, GsonHolder.getGson().toJson(info));
    }

    /** Opens the signed-in user's wallet with the real name, ID number and phone; the wallet comes back. */
    public static void openWallet(Context context, String realName, String idCardNumber, String phone, BaseNetCallback<MyWalletInfoBean> callback) {
        java.util.Map<String, Object> params = new java.util.HashMap<>();
        // userUid comes from the signed-in user, so a user must be signed in. subscribe starts the
        // request at once.
        params.put("userUid", BaseApplication.getInstance().getUserInfoBean().getUser_uid());
        params.put("realName", realName);
        params.put("idCardNumber", idCardNumber);
        params.put("phone", phone);
        ApiClient.getInstance().openWallet(params).subscribe(callback);
    }
}

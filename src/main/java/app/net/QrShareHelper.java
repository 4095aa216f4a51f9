/*
 * Hides the view's loading state, saves the bitmap through QrCodeHelper.decodeQr under the user's
 * wallet address, then shows it in a dialog that can't be cancelled. A failed save only shows a
 * toast; the dialog still appears so the user sees the code.
 */
package app.net;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;

import com.valdelor.lite.R;
import com.valdelor.module_base.model.bean.database_table.UserInfoBean;

/**
 * The account's login QR (see QrCodeHelper): written to the app's pictures and shown in a dialog,
 * so the user keeps the credentials. Confirming goes on with the screen's flow: the save-way screen
 * registers the account, the others close.
 */
public class QrShareHelper {

    public static void showQrDialog(Context context, BaseView view, String phone, String areaCode,
                                    UserInfoBean userInfo, Bitmap bitmap, Activity activity, String content) {
        view.hideLoading();
        try {
            QrCodeHelper.getInstance(context).decodeQr(bitmap, userInfo.getWallet_address());
        } catch (Exception e) {
            // The error is shown and not rethrown, so the dialog below still opens.
            ToastUtils.showToast(StringResourceEncryptor.getString(context, R.string.save_failed));
        }
        ImageView image = new ImageView(activity);
        image.setImageBitmap(bitmap);
        // setCancelable(false) means back or a tap outside can't close the dialog, so only the
        // confirm button, which continues the flow, dismisses it.
        new AlertDialog.Builder(activity)
                .setTitle(StringResourceEncryptor.getString(context, R.string.account_qr_saved))
                .setView(image)
                .setCancelable(false)
                .setPositiveButton(StringResourceEncryptor.getString(context, R.string.determine), (dialog, which) -> {
                    if (view instanceof SaveWayView) {
                        ((SaveWayView) view).onSaved();
                    } else {
                        activity.finish();
                    }
                })
                .show();
    }
}

/*
 * A QR-code scanning screen that opens the camera, decodes only QR codes and hands each decoded
 * text to ScanPresenter, together with the inverse of photoMode. The camera follows the lifecycle:
 * it is opened and shown with a frame in onStart, decoding resumes in onResume, the camera is
 * stopped in onStop and the scanner is released in onDestroy. Codes can also come from an image
 * picked from the album, which onActivityResult passes to the presenter. After each live hit,
 * decoding is re-armed 2 seconds later.
 */
package com.valdelor.lite.view.conversation;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import cn.bingoogolapple.qrcode.core.BarcodeType;
import cn.bingoogolapple.qrcode.core.QRCodeView;

import com.valdelor.lite.R;
import com.valdelor.lite.databinding.ActivityScanBinding;
import com.valdelor.lite.presenter.ScanPresenter;
import com.valdelor.lite.view.personal_info.MyQrCodeActivity;
import com.valdelor.module_base.base_view.BaseActivity;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

import io.reactivex.functions.Consumer;
import com.luck.picture.lib.PictureSelector;
import app.net.EmojiNavigator;
import app.net.PermissionUtils;
import app.net.ScanView;
import app.net.ToastUtils;

//扫描二维码页面
public class ScanActivity extends BaseActivity<ScanPresenter, ActivityScanBinding> implements ScanView, QRCodeView.Delegate {

    /**
     * Torch state for the flashlight button; it starts false, so the first tap opens the light and
     * the next one closes it.
     */
    public boolean flashOn = false;
    /**
     * Matched in onRequestPermissionsResult, where any other request code is ignored.
     */
    private static final int CAMERA_REQUEST_CODE = 2;

    @Override
    public void initViews() {


        // Runtime camera permission is checked only on Android 6.0 and later; older versions skip
        // straight to init().
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(ScanActivity.this,
                    Manifest.permission.CAMERA) == PackageManager.PERMISSION_DENIED) {
                // No rationale is due (first ask, or the user chose not to be asked again), so the
                // system prompt is shown and initViews returns; init() then runs from
                // onRequestPermissionsResult once permission is granted.
                if (!ActivityCompat.shouldShowRequestPermissionRationale(ScanActivity.this,
                        Manifest.permission.CAMERA)) {
                    ActivityCompat.requestPermissions(
                            ScanActivity.this,
                            new String[]{Manifest.permission.CAMERA},
                            CAMERA_REQUEST_CODE
                    );
                    return;
                } else {
                    // A rationale is due, meaning the user declined before; a toast and a settings
                    // dialog are shown, but setup still continues to init() without a new request.
                    ToastUtils.showToast(getFormattedString(R.string.permission_carmer_denide_hint));
                    PermissionUtils.showPermissionDialog(ScanActivity.this);
                }
            }
        }
        init();

        binding.photoAlbum.setText(getFormattedString(R.string.Photo_album));
        binding.textView25.setText(getFormattedString(R.string.Turn_on_the_light_touch));

        binding.Photo_album_tv.setText(getFormattedString(R.string.Photo_album));
        binding.iconQrCodeTv.setText(getFormattedString(R.string.icon_qr_code));

    }

    public boolean photoMode;

    private void init() {
        // A missing "photo" extra counts as true, which shows the album and my-QR entries; the
        // negated value goes to the presenter with every result.
        photoMode = getIntent().getBooleanExtra("photo",true);
        // Registers this activity as QRCodeView.Delegate so that decode and camera-error callbacks
        // arrive here.
        binding.zxing.setDelegate(this);
        setViewHeight(binding.llActionBar);
        // photoAlbum is hidden in both branches, so only photoLl and qrLl depend on the mode.
        if (photoMode){
            binding.photoAlbum.setVisibility(View.GONE);
            binding.photoLl.setVisibility(View.VISIBLE);
            binding.qrLl.setVisibility(View.VISIBLE);
        }else {
            binding.photoAlbum.setVisibility(View.GONE);
            binding.photoLl.setVisibility(View.GONE);
            binding.qrLl.setVisibility(View.GONE);
        }
        // Restricts decoding to QR codes; the null argument supplies no extra hint map.
        binding.zxing.setType(BarcodeType.ONLY_QR_CODE, null);
    }

    @Override
    public void initListeners() {

        bindClick(binding.flashlight, new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                if (flashOn) {
                    flashOn = false;
                    binding.zxing.closeFlashlight();
                } else {
                    flashOn = true;
                    binding.zxing.openFlashlight();
                }
            }
        });

        bindClick(binding.close, new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                ScanActivity.this.finish();
            }
        });
        bindClick(binding.photoLl, new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                EmojiNavigator.navigate(ScanActivity.this);
            }
        });

        bindClick(binding.qrLl, new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                MyQrCodeActivity.start(ScanActivity.this);
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_scan;
    }

    @NonNull
    @Override
    public ScanPresenter createPresenter() {
        return new ScanPresenter();
    }

    @Override
    public boolean hasActionBar() {
        return false;
    }

    @Override
    public void onScanQRCodeOpenCameraError() {
    }

    @Override
    public void onScanQRCodeSuccess(String result) {
        // After the result is handed off, startSpot is posted to run 2000 ms later, which gives
        // the presenter time to act before the next decode.
        presenter.handleScanResult(result, this,!photoMode);
        //短暂延迟后重新打开扫描
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // The posted task still runs after the activity is finished, so a destroyed
                // activity must not touch the scanner.
                if (isDestroyed()){
                    return;
                }
                if (binding != null && binding.zxing != null) {
                    binding.zxing.startSpot();
                }
            }
        }, 2000);
    }

    @Override
    public void onCameraAmbientBrightnessChanged(boolean b) {

    }

    @Override
    public void onActivityResult(@Nullable int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed picks are ignored, as is any request code other than
        // PictureConfig.CHOOSE_REQUEST.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    // 图片、视频、音频选择结果回调
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    //解析二维码
                    LocalMedia media = selectList.get(0);
                    // Only the first selected item is decoded, using its file path.
                    presenter.decodeImage(LocalMedia.getFilePath(media), this,
                            !photoMode);

                    break;
            }
        }
    }


    @Override
    public void onDestroy() {
        // The scanner is released before super.onDestroy while the binding is still in use.
        binding.zxing.onDestroy();
        Log.i("ScanActivity", "onDestroy");
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(@NonNull int requestCode, @NonNull String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case CAMERA_REQUEST_CODE:
                // An empty grantResults array, returned when the request is interrupted, is
                // treated as a denial: a dialog is shown and the screen closes.
                if (grantResults.length > 0 &&
                        grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // init() runs here because initViews returned before calling it on the
                    // first-request path.
                    init();
                } else {
                    PermissionUtils.showPermissionDialog(ScanActivity.this);
                    finish();
                }
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.i("ScanActivity", "onResume");
        // Decoding resumes each time the screen returns to the foreground, for example after the
        // album picker closes.
        binding.zxing.startSpot();
    }

    @Override
    public void onStart() {
        super.onStart();
        Log.i("ScanActivity", "onStart");
        // Opening the camera here pairs with stopCamera in onStop, so the camera is held only
        // while the screen is visible.
        binding.zxing.startCamera();
        binding.zxing.startSpotAndShowRect();
    }

    @Override
    public void onStop() {
        binding.zxing.stopCamera();
        super.onStop();
        Log.i("ScanActivity", "onStop");
    }


}

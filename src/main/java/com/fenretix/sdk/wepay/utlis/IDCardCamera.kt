/*
 * openCamera starts IDCardCameraActivity, passing the side as both extra and request code. That
 * activity writes a JPEG of the side to weboxFilePath, sends it base64-encoded to ocrIdentify as
 * FRONT or BACK, and finishes. On a SUCCESS order status it sets result code 17 with the file
 * path, the ID number or validity period, and the whole OcrResult. Callers should check for 17,
 * because failure paths finish without setting a result, which Android reports as RESULT_CANCELED.
 */
package com.fenretix.sdk.wepay.utlis

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import com.fenretix.sdk.wepay.constant.ConfigConstants
import com.fenretix.sdk.wepay.net.api.WepayApi
import com.fenretix.sdk.wepay.net.bean.RequestBean
import com.fenretix.sdk.wepay.net.client.RetrofitClient
import com.fenretix.sdk.wepay.net.rxjava.FailedFlowable
import com.fenretix.sdk.wepay.ui.base.BaseActivity
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.io.FileOutputStream

/**
 * Photographs one side of the ID card (1 = portrait side, 2 = national emblem side) and has it read
 * by the wallet API; the caller gets result code 17 with the picture and what was read.
 */
class IDCardCamera private constructor(private val activity: Activity) {
    companion object {
        const val RESULT_CODE = 17

        fun create(activity: Activity) = IDCardCamera(activity)
    }

    fun openCamera(type: Int) {
        // The request code equals type, so the caller's onActivityResult can tell the two sides
        // apart by it.
        activity.startActivityForResult(Intent(activity, IDCardCameraActivity::class.java).putExtra("type", type), type)
    }
}

class IDCardCameraActivity : BaseActivity() {
    override fun setContentView() {
        // A missing type extra reads as 1, the portrait side.
        val type = intent.getIntExtra("type", 1)
        // The camera is a device: this frame stands in for the photo it would take.
        val photo = Bitmap.createBitmap(320, 200, Bitmap.Config.ARGB_8888)
        photo.eraseColor(if (type == 1) Color.rgb(200, 220, 240) else Color.rgb(240, 220, 200))
        // The directory is created first so that FileOutputStream can open the file. Each side
        // overwrites its own file, idcard_1.jpg or idcard_2.jpg.
        File(ConfigConstants.weboxFilePath).mkdirs()
        val file = File(ConfigConstants.weboxFilePath + "idcard_$type.jpg")
        FileOutputStream(file).use { photo.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        showLoadingDialog()
        RetrofitClient.getInstance().create(applicationContext, WepayApi::class.java)
            .ocrIdentify(RequestBean.OcrIdentify(ImageUtil.imageToBase64(file.absolutePath), RequestIdUtils.requestId, "jpg", if (type == 1) "FRONT" else "BACK"))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer {
                hideLoadingDialog()
                if (it.orderStatus == "SUCCESS") {
                    // Side 1 puts idCardNumber under image_idNo and the reply under
                    // idNo_front_data. Side 2 puts period under image_id_period and the reply
                    // under idNo_back_data. The OcrResult travels as a Parcelable inside a Bundle.
                    val data = Intent().putExtra("image_path", file.absolutePath)
                        .putExtra(if (type == 1) "image_idNo" else "image_id_period", if (type == 1) it.idCardNumber else it.period)
                        .putExtra(if (type == 1) "idNo_front_data" else "idNo_back_data", Bundle().apply { putParcelable("data", it) })
                    setResult(IDCardCamera.RESULT_CODE, data)
                } else {
                    // OcrResult.cause defaults to an empty string, so a reply without a cause
                    // falls back to the generic message.
                    showToast(this, if (it.cause.isEmpty()) "识别失败" else it.cause)
                }
                finish()
            }, FailedFlowable(this) { finish() })
    }
}

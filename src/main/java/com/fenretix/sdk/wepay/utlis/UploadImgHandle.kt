/*
 * Saves a bitmap as a PNG under ConfigConstants.weboxFilePath and re-encodes it until it is small
 * enough or stops shrinking. It then sends the file's base64 text through the ocrIdentify call and
 * reports the outcome through UploadResultInterface. Compression and base64 encoding run on the
 * thread that calls toUploadImg. Only the network request runs on the io scheduler, and the
 * callbacks arrive on the main thread.
 */
package com.fenretix.sdk.wepay.utlis

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.text.TextUtils

import com.fenretix.sdk.wepay.constant.ConfigConstants
import com.fenretix.sdk.wepay.net.api.WepayApi
import com.fenretix.sdk.wepay.net.bean.Beans
import com.fenretix.sdk.wepay.net.bean.RequestBean
import com.fenretix.sdk.wepay.net.client.RetrofitClient
import com.fenretix.sdk.wepay.net.rxjava.FailedFlowable
import com.fenretix.sdk.wepay.ui.base.BaseActivity

import io.reactivex.android.schedulers.AndroidSchedulers

import java.io.File
import java.io.FileOutputStream
import java.io.IOException

import io.reactivex.schedulers.Schedulers
import io.reactivex.functions.Consumer

class UploadImgHandle(val mActivity: BaseActivity) {

    interface UploadResultInterface {
        /**
         *成功反馈图片地址
         */
        fun onUploadResult(imgPath: String, localPath: String)

        /**
         *失败反馈错误信息
         */
        fun onUploadError(errorMsg: String?)
    }

    /**
     * The first round saves at quality 100. The loop stops when the whole-megabyte count is at
     * most 5, or when a round did not make the file smaller, which makes sure it ends. For
     * example, 6,291,455 bytes gives 5, so any file under 6 MiB passes. Later rounds decode the
     * saved file and save it again at 80, overwriting the same file name.
     */
    @Throws(IOException::class)
    private fun compressionPic(idPic: Bitmap, fileName: String): File {
        var bBitmap = idPic;
        var picFile: File;
        var len = 100;
        var lastLength = Long.MAX_VALUE;
        while (true) {
            picFile = saveToFile(bBitmap, fileName, len);
            if (picFile.length() / 1024 / 1024 <= 5 || picFile.length() >= lastLength) {
                break;
            }
            lastLength = picFile.length();
            bBitmap = BitmapFactory.decodeFile(picFile.path);
            len = 80;
        }
        return picFile;
    }

    @Throws(IOException::class)
    private fun saveToFile(bm: Bitmap, fileName: String, quality: Int): File {
        val weboxFilePath = ConfigConstants.weboxFilePath;
        val dirFile = File(weboxFilePath);
        if (!dirFile.exists()) {
            //如果不存在，那就建立这个文件夹
            dirFile.mkdir();
        }
        // The path is built by plain concatenation, so weboxFilePath must end with a separator;
        // the mkdir above creates only the last directory level.
        val myCaptureFile = File(weboxFilePath + fileName);
        val bos = FileOutputStream(myCaptureFile);
        //如果是PNG则使用PNG格式保存。 参数2指压缩率，0-100. 100指不压缩
        if (bm.compress(Bitmap.CompressFormat.PNG, quality, bos)) {
            bos.flush();
            bos.close();
        }
        return myCaptureFile;
    }

    @Throws(IOException::class)
    fun toUploadImg(bm: Bitmap, fileName: String, uploadListener: UploadResultInterface) {
        val uploadFile = compressionPic(bm, fileName);
        RetrofitClient.getInstance().create(mActivity.applicationContext, WepayApi::class.java)
                .ocrIdentify(RequestBean.OcrIdentify(ImageUtil.imageToBase64(uploadFile.absolutePath)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Consumer<Beans.OcrResult> {
                    override fun accept(result: Beans.OcrResult) {
                        if (result.orderStatus == "SUCCESS") {
                            // Both arguments receive the absolute path of the local compressed
                            // file.
                            uploadListener.onUploadResult(uploadFile.absolutePath, uploadFile.absolutePath);
                        } else {
                            // On a non-SUCCESS status the loading dialog is hidden and the cause,
                            // or a fixed fallback, is shown as a toast.
                            var cause = if (!TextUtils.isEmpty(result.cause)) result.cause else "未知异常";
                            mActivity.hideLoadingDialog();
                            ToastUtil.showToast(mActivity,  if (!TextUtils.isEmpty(result.cause)) result.cause else cause)
                        }
                    }
                }, FailedFlowable(mActivity) { errorMsg: String? -> uploadListener.onUploadError(errorMsg) })
    }
}

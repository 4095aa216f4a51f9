/*
 * Small helpers for the wallet screens: logging under one tag, strings kept in private
 * SharedPreferences, the device's Android id, JPEG compression and Base64 encoding of image bytes,
 * and a registry of open activities. Only ActivityManager keeps state. Its single instance holds
 * every activity passed to addActivity until removeActivity drops it. finish closes the activities
 * whose simple class name is in a fixed list.
 */
package com.fenretix.sdk.wepay.utlis

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.provider.Settings
import android.util.Base64
import android.util.Log
import java.io.ByteArrayOutputStream
import java.io.File

fun showToast(context: Context, text: String) = ToastUtil.showToast(context, text)

object LogUtil {
    private const val TAG = "WalletPay"
    fun d(msg: String) = Log.d(TAG, msg)
    fun i(msg: String) = Log.i(TAG, msg)
}

object SharedPreferencesUtil {
    /**
     * A missing key and a stored null both come back as the empty string, so callers can't tell an
     * unset key from an empty value.
     */
    fun getPreference(context: Context, fileName: String, key: String): String =
        context.getSharedPreferences(fileName, Context.MODE_PRIVATE).getString(key, "") ?: ""

    fun savePreference(context: Context, fileName: String, key: String, value: String) =
        context.getSharedPreferences(fileName, Context.MODE_PRIVATE).edit().putString(key, value).apply()
}

object SystemUtils {
    @SuppressLint("HardwareIds")
    fun getAndroidId(context: Context): String =
        Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID) ?: ""
}

object ImageUtil {
    //按质量压缩到maxByteSize以内
    fun compressByQuality(bitmap: Bitmap, maxByteSize: Int): ByteArray {
        // Quality goes 100, 90, and so on down to 10, which is at most ten passes, and the loop
        // stops at the first result within maxByteSize. If even quality 10 is too big, those bytes
        // are returned anyway. Example: with a 350 KB limit, 500 KB at quality 100 and 300 KB at
        // 90 ends after two passes with the 300 KB result.
        var quality = 100
        var bytes: ByteArray
        do {
            val out = ByteArrayOutputStream()
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out)
            bytes = out.toByteArray()
            quality -= 10
        } while (bytes.size > maxByteSize && quality > 0)
        return bytes
    }

    fun imageToBase64(bytes: ByteArray): String = Base64.encodeToString(bytes, Base64.NO_WRAP)

    fun imageToBase64(path: String): String = imageToBase64(File(path).readBytes())
}

/**
 * The open wallet screens, so that a finished flow can close the screens it went through.
 */
class ActivityManager private constructor() {
    private val activities = ArrayList<Activity>()

    companion object {
        private val manager = ActivityManager()

        @JvmStatic
        fun getActivityManager() = manager

        private val authScreens = listOf("AuthenticationPhoneActivity", "HtcjActivity", "UploadIdCardActivity")
        private val checkScreens = listOf("CheckPwdActivity", "FindPasswordActivity")
    }

    fun addActivity(activity: Activity) = activities.add(activity)

    fun removeActivity(activity: Activity) = activities.remove(activity)

    fun finishAuthActivity() = finish(authScreens)

    fun finishAuthAndCheckActivity() = finish(authScreens + checkScreens)

    private fun finish(names: List<String>) {
        // Matching is by simple class name only, and filter builds a separate list before the loop
        // runs. Finished activities stay registered until removeActivity is called for them.
        activities.filter { it.javaClass.simpleName in names }.forEach { it.finish() }
    }
}

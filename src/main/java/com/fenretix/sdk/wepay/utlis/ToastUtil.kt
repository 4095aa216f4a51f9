/*
 * Keeps one Toast at a time: each call cancels the previous one, so quick messages replace each
 * other instead of queuing.
 */
package com.fenretix.sdk.wepay.utlis

import android.content.Context
import android.widget.Toast

object ToastUtil {
    private var mToast: Toast? = null
    fun showToast(context: Context, text: String) {
        if (mToast != null) {
            mToast!!.cancel() //关掉上一个toast
            mToast = null
        }
        mToast = Toast.makeText(context, text, Toast.LENGTH_SHORT)
        mToast!!.show()
    }
}

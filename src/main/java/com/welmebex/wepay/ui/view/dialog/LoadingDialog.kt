/*
 * Spinner dialog that neither the back key nor an outside tap can dismiss, so the caller must
 * dismiss it.
 */
package com.welmebex.wepay.ui.view.dialog

import android.app.Dialog
import android.content.Context
import android.widget.ProgressBar

//加载中
class LoadingDialog(context: Context) : Dialog(context) {
    init {
        setContentView(ProgressBar(context))
        setCancelable(false)
    }
}

/*
 * Keeps the last dialog shown so that dismiss can close it; each show replaces that reference. Set
 * the confirm listener before showing, since it is called with the right button's text.
 */
package com.fenretix.sdk.wepay.ui.view.dialog

import android.app.Activity
import android.content.DialogInterface
import android.text.TextUtils
import androidx.appcompat.app.AlertDialog

/**
 * A message with one or two buttons (an empty left text leaves the left button out), or a status
 * icon with a message.
 */
class Alert2ChooseDialog {
    interface OnConfirmClickListener {
        fun confirm(clickPoint: String?)
    }

    private var listener: OnConfirmClickListener? = null
    private var dialog: AlertDialog? = null

    fun setOnConfirmClickListener(listener: OnConfirmClickListener) {
        this.listener = listener
    }

    fun showMessage(activity: Activity, message: String?, leftButton: String, rightButton: String) {
        // Not cancelable, so back and outside taps do not close it; only a button does. The left
        // button has no listener and only closes the dialog.
        val builder = AlertDialog.Builder(activity).setMessage(message).setCancelable(false)
            .setPositiveButton(rightButton) { _, _ -> listener?.confirm(rightButton) }
        if (!TextUtils.isEmpty(leftButton)) builder.setNegativeButton(leftButton, null)
        dialog = builder.show()
    }

    fun showStatus(activity: Activity, icon: Int, message: String, onDismiss: DialogInterface.OnDismissListener) {
        // Status dialogs keep the builder's default cancelable setting and report every close
        // through onDismiss.
        dialog = AlertDialog.Builder(activity).setIcon(icon).setMessage(message).setOnDismissListener(onDismiss).show()
    }

    fun dismiss() {
        dialog?.dismiss()
    }
}

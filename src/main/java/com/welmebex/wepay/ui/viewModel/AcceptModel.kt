/*
 * Two observable text fields, both starting empty, for a layout to read and write through two-way
 * binding. Each abstract action takes the tapped View, which fits a click handler.
 */
package com.welmebex.wepay.ui.viewModel

import android.view.View
import androidx.databinding.ObservableField

/**
 * What the accept and red-packet-details layouts bind: the request (serial) number and the wallet
 * id typed in, and the actions of their three buttons, which the screen that binds the layout
 * gives (no screen in the tree binds them).
 */
abstract class AcceptModel {
    val requestId = ObservableField("")
    val walletId = ObservableField("")

    abstract fun send(view: View)

    abstract fun transfer(view: View)

    abstract fun rejection(view: View)
}

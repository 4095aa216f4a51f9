/*
 * Seven observable fields, for a layout to read and write through two-way binding. The text fields
 * start empty and the two flags start false. sure takes the tapped View, which fits a click
 * handler.
 */
package com.welmebex.wepay.ui.viewModel

import android.view.View
import androidx.databinding.ObservableField

/**
 * What the red-packet layout binds: one packet to a wallet (isSingle: its id and amount) or a
 * group's packets (the amount of each, their count and the total shown), isClick while a send is
 * under way, and the send itself, which the screen that binds the layout gives (no screen in the
 * tree binds it).
 */
abstract class RedPacketModel {
    val isSingle = ObservableField(false)
    val targetWalletId = ObservableField("")
    val amount = ObservableField("")
    val singleAmount = ObservableField("")
    val num = ObservableField("")
    val allAmountText = ObservableField("")
    val isClick = ObservableField(false)

    abstract fun sure(view: View)
}

/*
 * Button with white text whose background follows its enabled state: Constants.buttonColor when
 * enabled, grey when not.
 */
package com.welmebex.wepay.ui.custom_view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatButton
import com.welmebex.wepay.constant.Constants

/**
 * The wallet's main button: the wallet's button colour when it can be pressed, grey when not.
 */
class CommonButton(context: Context, attrs: AttributeSet? = null) : AppCompatButton(context, attrs) {
    init {
        setTextColor(Color.WHITE)
        // Re-applies the current state so the colour matches the enabled value read from XML.
        setEnabled(isEnabled)
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        // Color.parseColor throws IllegalArgumentException on a string it cannot parse, so
        // Constants.buttonColor must be in a form like "#B4B4B4".
        setBackgroundColor(Color.parseColor(if (enabled) Constants.buttonColor else "#B4B4B4"))
    }
}

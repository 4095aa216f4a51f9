package com.fenretix.sdk.wepay.ui.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

//输入框
class ClearEditTextView(context: Context, attrs: AttributeSet? = null) : AppCompatEditText(context, attrs)

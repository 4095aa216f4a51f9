/*
 * Adds no behaviour to SwitchCompat; the two-argument constructor is the one layout inflation
 * calls, so the switch can be declared in XML.
 */
package com.example.login.custom_view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.SwitchCompat;

/** On/off switch of the binding screen (WeChat, QQ bound or not). */
public class SwitchButton extends SwitchCompat {

    public SwitchButton(Context context) {
        super(context);
    }

    public SwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

package com.valdelor.lite.shell;

import com.valdelor.lite.view.personal_info.PaymentSuccessActivity;

/**
 * Adds nothing to PaymentSuccessActivity; only the subclass type differs from its parent.
 */
public class ShellPaymentSuccessA extends PaymentSuccessActivity {

}

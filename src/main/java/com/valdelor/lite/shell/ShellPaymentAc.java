package com.valdelor.lite.shell;

import com.valdelor.lite.view.personal_info.PaymentActivity;

/**
 * Adds nothing to PaymentActivity; only the subclass type differs from its parent.
 */
public class ShellPaymentAc extends PaymentActivity {

}

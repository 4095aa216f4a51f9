package com.valdelor.lite.shell;

import com.valdelor.lite.view.notice.PaymentAssistantActivity;

/**
 * Adds nothing to PaymentAssistantActivity; only the subclass type differs from its parent.
 */
public class ShellPaymentAssistantA extends PaymentAssistantActivity {

}

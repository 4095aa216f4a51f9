package com.valdelor.lite.shell;

import com.valdelor.lite.view.personal_info.bank_card.AddBankCardActivity;

/**
 * Adds nothing to AddBankCardActivity; only the subclass type differs from its parent.
 */
public class ShellAddBankCardA extends AddBankCardActivity {

}

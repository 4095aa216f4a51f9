package com.valdelor.lite.shell;

import com.valdelor.lite.view.personal_info.bank_card.SupportBankListActivity;

/**
 * Adds nothing to SupportBankListActivity; only the subclass type differs from its parent.
 */
public class ShellSupportBankListA extends SupportBankListActivity {

}

package com.valdelor.lite.shell;

import com.valdelor.lite.view.transfer.TransferDetailActivity;

/**
 * Adds nothing to TransferDetailActivity; only the subclass type differs from its parent.
 */
public class ShellTransferDetailA extends TransferDetailActivity {

}

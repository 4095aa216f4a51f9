package com.valdelor.lite.shell;

import com.valdelor.lite.view.transfer.SendTransferActivity;

/**
 * Adds nothing to SendTransferActivity; only the subclass type differs from its parent.
 */
public class ShellSendTransferA extends SendTransferActivity {

}

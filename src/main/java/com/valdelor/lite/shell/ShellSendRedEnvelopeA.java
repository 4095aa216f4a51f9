package com.valdelor.lite.shell;

import com.valdelor.lite.view.redPacket.SendRedEnvelopeActivity;

/**
 * Adds nothing to SendRedEnvelopeActivity; only the subclass type differs from its parent.
 */
public class ShellSendRedEnvelopeA extends SendRedEnvelopeActivity {

}

package com.valdelor.lite.shell;

import com.valdelor.lite.view.redPacket.SendGroupRedEnvelopeActivity;

/**
 * Adds nothing to SendGroupRedEnvelopeActivity; only the subclass type differs from its parent.
 */
public class ShellSendGroupRedEnvelopeA extends SendGroupRedEnvelopeActivity {

}

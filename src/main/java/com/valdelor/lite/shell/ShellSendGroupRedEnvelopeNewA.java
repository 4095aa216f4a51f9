package com.valdelor.lite.shell;

import com.valdelor.lite.view.redPacket.SendGroupRedEnvelopeNewActivity;

/**
 * Adds nothing to SendGroupRedEnvelopeNewActivity; only the subclass type differs from its parent.
 */
public class ShellSendGroupRedEnvelopeNewA extends SendGroupRedEnvelopeNewActivity {

}

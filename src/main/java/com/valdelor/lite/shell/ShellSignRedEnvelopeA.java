package com.valdelor.lite.shell;

import com.valdelor.lite.view.redPacket.SignRedEnvelopeActivity;

/**
 * Adds nothing to SignRedEnvelopeActivity; only the subclass type differs from its parent.
 */
public class ShellSignRedEnvelopeA extends SignRedEnvelopeActivity {

}

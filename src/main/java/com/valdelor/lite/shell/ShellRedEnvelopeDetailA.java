package com.valdelor.lite.shell;

import com.valdelor.lite.view.redPacket.RedEnvelopeDetailActivity;

/**
 * Adds nothing to RedEnvelopeDetailActivity; only the subclass type differs from its parent.
 */
public class ShellRedEnvelopeDetailA extends RedEnvelopeDetailActivity {

}

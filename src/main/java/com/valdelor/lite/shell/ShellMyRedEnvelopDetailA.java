package com.valdelor.lite.shell;

import com.valdelor.lite.view.redPacket.MyRedEnvelopDetailActivity;

/**
 * Adds nothing to MyRedEnvelopDetailActivity; only the subclass type differs from its parent.
 */
public class ShellMyRedEnvelopDetailA extends MyRedEnvelopDetailActivity {

}

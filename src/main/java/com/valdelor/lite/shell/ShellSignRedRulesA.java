package com.valdelor.lite.shell;

import com.valdelor.lite.view.redPacket.SignRedRulesActivity;

/**
 * Adds nothing to SignRedRulesActivity; only the subclass type differs from its parent.
 */
public class ShellSignRedRulesA extends SignRedRulesActivity {

}

package com.valdelor.lite.shell;

import com.valdelor.lite.view.personal_info.EditPersonalInfoActivity;

/**
 * Adds nothing to EditPersonalInfoActivity; only the subclass type differs from its parent.
 */
public class ShellEditPersonalInfoA extends EditPersonalInfoActivity {

}

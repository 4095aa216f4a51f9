package com.valdelor.lite.shell;

import com.valdelor.lite.view.personal_info.ImageBrowseActivity;

/**
 * Adds nothing to ImageBrowseActivity; only the subclass type differs from its parent.
 */
public class ShellImageBrowseA extends ImageBrowseActivity {

}

package com.valdelor.lite.shell;

import com.valdelor.lite.view.chat.ImageAndVideoPreviewActivity;

/**
 * Adds nothing to ImageAndVideoPreviewActivity; only the subclass type differs from its parent.
 */
public class ShellImageAndVideoPreviewA extends ImageAndVideoPreviewActivity {

}

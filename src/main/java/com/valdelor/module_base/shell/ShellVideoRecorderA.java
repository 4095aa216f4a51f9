/*
 * Adds nothing to VideoRecorderActivity; all behaviour comes from that parent.
 */
package com.valdelor.module_base.shell;

import com.valdelor.module_base.utils.video_recorder.VideoRecorderActivity;

public class ShellVideoRecorderA extends VideoRecorderActivity {
}

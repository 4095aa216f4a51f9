/*
 * Declares an empty subclass of UpdateIdActivity that inherits all its behavior.
 */
package com.valdelor.lite.shell;

import com.valdelor.lite.view.personal_info.UpdateIdActivity;

public class ShellUpdateIdA extends UpdateIdActivity {
}

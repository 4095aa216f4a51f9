/*
 * Declares an empty subclass of WebExitLoginActvity that inherits all its behavior.
 */
package com.valdelor.lite.shell;

import com.valdelor.lite.view.conversation.WebExitLoginActvity;

public class ShellWebExitLoginA extends WebExitLoginActvity {

}

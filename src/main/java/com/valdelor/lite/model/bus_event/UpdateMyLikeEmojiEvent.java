/*
 * Empty marker bus event, kept through code shrinking by @Keep.
 */
package com.valdelor.lite.model.bus_event;

import androidx.annotation.Keep;

@Keep
public class UpdateMyLikeEmojiEvent  {
}

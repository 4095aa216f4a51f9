/*
 * Builds one-shot view animations for the team screens; each call returns a new animation with its
 * duration set.
 */
package app.net;

import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

/**
 * The slide and fade animations of the team screens. A direction of 1 comes from below (or fades
 * in), -1 comes from above (or fades out).
 */
public class AnimFactory {

    /** Slides a view in from its own height below (1) or above (-1) to its place. */
    public static TranslateAnimation createTranslate(float direction, long duration) {
        // Y moves from direction times the view's own height to 0 while X stays fixed. So 1 starts
        // one full height below, -1 one height above, and 0.5 half a height below.
        TranslateAnimation animation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, direction, Animation.RELATIVE_TO_SELF, 0f);
        animation.setDuration(duration);
        return animation;
    }

    public static TranslateAnimation slideIn(float direction, long duration) {
        // Same as createTranslate, under a name that reads as the call site's intent.
        return createTranslate(direction, duration);
    }

    /** Fades a view in (1) or out (-1). */
    public static AlphaAnimation fadeIn(float direction, long duration) {
        // Only the sign matters: any positive direction fades in, and zero or any negative value
        // fades out.
        AlphaAnimation animation = direction > 0 ? new AlphaAnimation(0f, 1f) : new AlphaAnimation(1f, 0f);
        animation.setDuration(duration);
        return animation;
    }
}

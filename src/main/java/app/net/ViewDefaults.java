/*
 * A constants holder whose private constructor keeps it from being instantiated.
 */
package app.net;

/** Defaults of the app's custom views. */
public final class ViewDefaults {
    /** A CornersGifView draws a circle only when its layout asks for it. */
    public static final boolean DEFAULT_ROUND = false;

    private ViewDefaults() {}
}

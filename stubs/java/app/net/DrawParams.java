/*
 * Stand-in for the GL drawer's per-draw parameters (the renderer is not rebuilt): handed to the
 * drawer's listener; carries nothing, as no GL program runs.
 */
package app.net;

public class DrawParams {
}

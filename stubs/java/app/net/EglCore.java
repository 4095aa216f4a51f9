/*
 * Stand-in for the video engine's EGL display/context holder (the renderer is not rebuilt): keeps
 * the shared context it is given and hands out no surfaces; nothing is drawn or shown.
 */
package app.net;

import android.opengl.EGLContext;
import android.opengl.EGLSurface;

public class EglCore {
    private EGLContext context;

    public EglCore(EGLContext sharedContext, int flags) {
        this.context = sharedContext;
    }

    public EGLSurface createSurface(int width, int height) {
        return null;
    }

    public EGLSurface createWindowSurface(Object surface) {
        return null;
    }

    public void makeCurrent(EGLSurface surface) {
    }

    public void makeNothingCurrent() {
    }

    public boolean swapBuffers(EGLSurface surface) {
        return true;
    }

    public void setPresentationTime(EGLSurface surface, long nanoseconds) {
    }

    public EGLContext getContext() {
        return context;
    }

    public void releaseSurface(EGLSurface surface) {
    }

    public void release() {
        context = null;
    }
}

/*
 * One static table, shared by all callers and guarded by the class lock, maps canvas ids to views.
 * Ids are array slots 1 to 16, and slot 0 is never handed out.
 */
package app.net;

import android.view.SurfaceView;

/**
 * The video canvases of the RTC engine: each view handed to the engine gets a canvas id (1 to
 * MAX_VIEWS) that native code draws into; -1 when all are taken.
 */
public class SurfaceViewManager {
    private static final int MAX_VIEWS = 16;
    private static final SurfaceView[] views = new SurfaceView[MAX_VIEWS + 1];

    public static synchronized int addView(SurfaceView view) {
        // The lowest free id wins, so ids are reused: with 1 and 2 taken and 1 removed, the next
        // view gets 1.
        for (int id = 1; id <= MAX_VIEWS; id++) {
            if (views[id] == null) {
                views[id] = view;
                return id;
            }
        }
        return -1;
    }

    public static synchronized void removeView(int id) {
        // The -1 from a full table, and any other out-of-range id, is ignored.
        if (id > 0 && id <= MAX_VIEWS) {
            views[id] = null;
        }
    }

    public static synchronized void removeAllViews() {
        java.util.Arrays.fill(views, null);
    }
}

/*
 * Stand-in for Camera2RecordDemo's MatrixUtils (com.joe.camera2recorddemo, not a published
 * artifact): the two GL matrix helpers the app calls.
 */
package com.joe.camera2recorddemo.Utils;

import android.opengl.Matrix;

public class MatrixUtils {
    public static final int TYPE_FITXY = 0;
    public static final int TYPE_CENTERCROP = 1;
    public static final int TYPE_CENTERINSIDE = 2;

    /**
     * Fills matrix with the transform that shows an imgWidth x imgHeight image in a viewWidth x
     * viewHeight view: stretched (FITXY), filling the view and cut (CENTERCROP), or whole inside
     * it (CENTERINSIDE).
     */
    public static void getMatrix(float[] matrix, int type, int imgWidth, int imgHeight, int viewWidth, int viewHeight) {
        if (imgWidth <= 0 || imgHeight <= 0 || viewWidth <= 0 || viewHeight <= 0) {
            return;
        }
        float[] projection = new float[16];
        float[] camera = new float[16];
        float viewRatio = (float) viewWidth / viewHeight;
        float imgRatio = (float) imgWidth / imgHeight;
        float x = 1;
        float y = 1;
        if (type == TYPE_CENTERCROP) {
            if (imgRatio > viewRatio) {
                x = viewRatio / imgRatio;
            } else {
                y = imgRatio / viewRatio;
            }
        } else if (type == TYPE_CENTERINSIDE) {
            if (imgRatio > viewRatio) {
                y = imgRatio / viewRatio;
            } else {
                x = viewRatio / imgRatio;
            }
        }
        Matrix.orthoM(projection, 0, -x, x, -y, y, 1, 3);
        Matrix.setLookAtM(camera, 0, 0, 0, 1, 0, 0, 0, 0, 1, 0);
        Matrix.multiplyMM(matrix, 0, projection, 0, camera, 0);
    }

    /** Mirrors m left-right (x) and/or top-bottom (y), in place, and returns it. */
    public static float[] flip(float[] m, boolean x, boolean y) {
        if (x || y) {
            Matrix.scaleM(m, 0, x ? -1 : 1, y ? -1 : 1, 1);
        }
        return m;
    }
}

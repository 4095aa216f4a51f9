/*
 * Draws the camera's external OES texture as a full-screen quad with one GL program built from the
 * shader strings here. onPreviewStarted compiles and links the program and onPreviewSizeChanged
 * sets the viewport. draw binds the texture, the transform matrix and the filter's colour matrix
 * and renders a triangle strip; destroy deletes the program. All calls must run on the thread
 * holding the GL context, and draw needs onPreviewStarted first.
 */
package app.net;

import android.content.res.Resources;
import android.opengl.GLES11Ext;
import android.opengl.GLES20;
import android.opengl.Matrix;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

/**
 * 相机预览的 GL 绘制：把相机的外部纹理按变换矩阵画满画面，并叠加当前滤镜（颜色矩阵）
 */
public class GLPreviewRenderer {
    /**
     * Each corner is multiplied by uMatrix, and its texture coordinate is passed on unchanged.
     */
    private static final String VERTEX_SHADER =
            "attribute vec4 aPosition;\n"
                    + "attribute vec2 aCoord;\n"
                    + "uniform mat4 uMatrix;\n"
                    + "varying vec2 vCoord;\n"
                    + "void main() {\n"
                    + "  gl_Position = uMatrix * aPosition;\n"
                    + "  vCoord = aCoord;\n"
                    + "}\n";
    /**
     * The extension line must come first for samplerExternalOES; each texel is then multiplied by
     * uColor, a 4x4 colour matrix.
     */
    private static final String FRAGMENT_SHADER =
            "#extension GL_OES_EGL_image_external : require\n"
                    + "precision mediump float;\n"
                    + "uniform samplerExternalOES uTexture;\n"
                    + "uniform mat4 uColor;\n"
                    + "varying vec2 vCoord;\n"
                    + "void main() {\n"
                    + "  gl_FragColor = uColor * texture2D(uTexture, vCoord);\n"
                    + "}\n";
    /**
     * Corners in strip order: bottom-left, bottom-right, top-left, top-right, spanning clip space
     * -1 to 1.
     */
    private static final float[] POSITIONS = {-1, -1, 1, -1, -1, 1, 1, 1};
    /**
     * Paired with POSITIONS so the whole 0 to 1 texture covers the whole quad.
     */
    private static final float[] COORDS = {0, 0, 1, 0, 0, 1, 1, 1};

    /**
     * Starts as identity. getTransformMatrix hands out this very array, and each draw uploads
     * whatever it holds at that moment.
     */
    private final float[] transformMatrix = new float[16];
    private final Filter filter = new Filter();
    private final FloatBuffer positions = buffer(POSITIONS);
    private final FloatBuffer coords = buffer(COORDS);
    private int program;

    /** 着色器写在本类里，不读资源 */
    public GLPreviewRenderer(Resources resources) {
        Matrix.setIdentityM(transformMatrix, 0);
    }

    public float[] getTransformMatrix() {
        return transformMatrix;
    }

    public Filter getFilter() {
        return filter;
    }

    public void onPreviewStarted() {
        program = GLES20.glCreateProgram();
        GLES20.glAttachShader(program, shader(GLES20.GL_VERTEX_SHADER, VERTEX_SHADER));
        GLES20.glAttachShader(program, shader(GLES20.GL_FRAGMENT_SHADER, FRAGMENT_SHADER));
        GLES20.glLinkProgram(program);
    }

    public void onPreviewSizeChanged(int width, int height) {
        GLES20.glViewport(0, 0, width, height);
    }

    /** 画一帧相机纹理 */
    public void draw(int texture) {
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
        GLES20.glUseProgram(program);
        // The texture is bound on unit 0, and uTexture is set to 0 to sample from that unit.
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, texture);
        GLES20.glUniform1i(GLES20.glGetUniformLocation(program, "uTexture"), 0);
        GLES20.glUniformMatrix4fv(GLES20.glGetUniformLocation(program, "uMatrix"), 1, false, transformMatrix, 0);
        // Uploaded column-major, without transposing. For the grey filter the first column (.299,
        // .299, .299, 0) scales red, so every output channel becomes 0.299 R + 0.587 G + 0.114 B
        // while alpha stays.
        GLES20.glUniformMatrix4fv(GLES20.glGetUniformLocation(program, "uColor"), 1, false, filter.colorMatrix(), 0);
        // Attribute and uniform locations are looked up again on every frame.
        int position = GLES20.glGetAttribLocation(program, "aPosition");
        int coord = GLES20.glGetAttribLocation(program, "aCoord");
        GLES20.glEnableVertexAttribArray(position);
        // Two floats per vertex, tightly packed with stride 0.
        GLES20.glVertexAttribPointer(position, 2, GLES20.GL_FLOAT, false, 0, positions);
        GLES20.glEnableVertexAttribArray(coord);
        GLES20.glVertexAttribPointer(coord, 2, GLES20.GL_FLOAT, false, 0, coords);
        // Four vertices in a strip make the quad's two triangles.
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
        GLES20.glDisableVertexAttribArray(position);
        GLES20.glDisableVertexAttribArray(coord);
    }

    public void destroy() {
        GLES20.glDeleteProgram(program);
        // Zeroed so a later draw uses no program until onPreviewStarted builds a new one.
        program = 0;
    }

    private static int shader(int type, String source) {
        int shader = GLES20.glCreateShader(type);
        GLES20.glShaderSource(shader, source);
        GLES20.glCompileShader(shader);
        return shader;
    }

    private static FloatBuffer buffer(float[] values) {
        // Direct buffer in native byte order, 4 bytes per float, because GL reads client memory.
        // The position is reset to 0 so GL reads from the start.
        FloatBuffer buffer = ByteBuffer.allocateDirect(values.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
        buffer.put(values).position(0);
        return buffer;
    }

    /** 滤镜：0 原图、1 黑白、2 暖色、3 冷色 */
    public static class Filter {
        /**
         * Each row is a column-major 4x4 matrix: identity, luma grey, warm (red 1.1, green 1.02,
         * blue 0.85) and cool (red 0.88, blue 1.12), with alpha kept.
         */
        private static final float[][] COLORS = {
                {1, 0, 0, 0, 0, 1, 0, 0, 0, 0, 1, 0, 0, 0, 0, 1},
                {.299f, .299f, .299f, 0, .587f, .587f, .587f, 0, .114f, .114f, .114f, 0, 0, 0, 0, 1},
                {1.1f, 0, 0, 0, 0, 1.02f, 0, 0, 0, 0, .85f, 0, 0, 0, 0, 1},
                {.88f, 0, 0, 0, 0, 1, 0, 0, 0, 0, 1.12f, 0, 0, 0, 0, 1},
        };
        /**
         * volatile so an index set on another thread is seen by the GL thread's next draw; an
         * index outside 0 to 3 makes colorMatrix throw.
         */
        private volatile int filterIndex;

        public void setFilterIndex(int filterIndex) {
            this.filterIndex = filterIndex;
        }

        float[] colorMatrix() {
            return COLORS[filterIndex];
        }
    }
}

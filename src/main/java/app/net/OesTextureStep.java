/*
 * The first GL step of the camera chain. It copies the input texture into the frame buffer, using
 * an external-OES or a plain 2D sampler depending on the flag.
 */
package app.net;

import com.huawei.videoengine.gip.GLFilter;

/**
 * A camera step: the camera's external (OES) texture drawn into an ordinary one.
 */
public class OesTextureStep extends GLFilter {
    /**
     * Both shaders copy the texel at tc unchanged. This one needs the OES extension and
     * samplerExternalOES to read a camera texture.
     */
    static final String OES_SHADER = "#extension GL_OES_EGL_image_external : require\nprecision mediump float;\nuniform samplerExternalOES tex;\nvarying vec2 tc;\nvoid main() {\n    gl_FragColor = texture2D(tex, tc); \n}\n";
    static final String RGBA_SHADER = "precision mediump float;\nuniform sampler2D tex;\nvarying vec2 tc;\nvoid main() {\n    gl_FragColor = texture2D(tex, tc); \n}\n";

    private final boolean external;

    public OesTextureStep(boolean external) {
        // The shader chosen here and the input format chosen in draw both depend on external, so
        // the two always match.
        super(external ? OES_SHADER : RGBA_SHADER);
        this.external = external;
    }

    @Override
    public int[] draw(int[] textureIds, FrameBuffer frameBuffer) {
        // external true tells drawTo to treat the input as OES; otherwise it is treated as RGBA.
        return drawTo(textureIds, frameBuffer, external ? InputDataFormat.OES : InputDataFormat.RGBA);
    }
}

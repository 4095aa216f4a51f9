/*
 * Always draws from an OES texture when built with external true; otherwise it behaves like its
 * parent.
 */
package app.net;

/**
 * A camera step: the camera's external (OES) texture drawn as the first step of a chain whose
 * output is read back as bytes.
 */
public class OesExtractStep extends OesTextureStep {
    public OesExtractStep(boolean external) {
        super(external);
    }
}

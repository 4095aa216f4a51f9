/*
 * Feeds one blank 64x48 NV21 frame to GLCameraProcess on its own thread and waits for the RAW
 * output to arrive through FrameListener.onBuffer. It then checks the reported size and that the
 * second filter chain holds three filters.
 */
package com.huawei.videoengine.gip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.Buffer;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * A camera frame (NV21) goes through the processing chain on its own GL thread and comes out
 * as a frame buffer of the camera's size (the GL renderer being a stand-in, the pixels are blank).
 */
@RunWith(RobolectricTestRunner.class)
public class GLCameraProcessTest {

    @Test
    public void nv21FrameComesOutAsBufferOfFrameSize() throws Exception {
        CountDownLatch done = new CountDownLatch(1);
        // A one-element array lets the listener, which runs on the processing thread, hand the
        // size back; countDown before await makes the write visible to the test thread.
        int[] length = {0};
        GLCameraProcess process = new GLCameraProcess(new GLCameraProcess.FrameListener() {
            @Override
            public void onBuffer(Buffer buffer, int size) {
                length[0] = size;
                done.countDown();
            }

            @Override
            public void onBytes(byte[] bytes, int size) {
            }

            @Override
            public void onTexture(long eglContext, int textureId, int width, int height, int rotation) {
            }
        });
        process.setOutputFormat(GLCameraProcess.OutputFormat.RAW);
        process.setSize(64, 48);
        process.start();
        // Posted so that onNv21Data runs on the process's own thread; 64 * 48 * 3 / 2 = 4608 bytes
        // is one NV21 frame.
        process.post(() -> process.onNv21Data(new byte[64 * 48 * 3 / 2], 0));
        assertTrue(done.await(5, TimeUnit.SECONDS));
        // In RAW format the output size equals the NV21 input size.
        assertEquals(64 * 48 * 3 / 2, length[0]);
        assertEquals(3, process.secondChain.getFilters().size());
        process.stop();
    }
}

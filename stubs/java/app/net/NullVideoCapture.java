/*
 * Stand-in for the video engine's capture with no camera behind it: keeps the native handle.
 */
package app.net;

public class NullVideoCapture extends VideoCapture {
    public NullVideoCapture(long capHandle) {
        super(capHandle, null, null);
    }
}

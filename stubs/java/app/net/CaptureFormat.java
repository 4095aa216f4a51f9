/*
 * Stand-in for the video engine's camera capture format (the camera is a device, not rebuilt).
 */
package app.net;

public class CaptureFormat {
}

/*
 * Stand-in for camera-video's quirk of that name (the library is not served): devices whose media
 * server crashes when a codec is flushed after its input surface went, so the codec is stopped
 * instead. The app only looks it up in the device's quirk list, by class.
 */
package androidx.camera.video.internal.compat.quirk;

public final class StopCodecAfterSurfaceRemovalCrashMediaServerQuirk implements unnamed.Quirk {
}

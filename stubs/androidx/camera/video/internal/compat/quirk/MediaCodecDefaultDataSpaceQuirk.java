/*
 * Stand-in for camera-video's quirk of that name (the library is not served): devices whose
 * encoders pick a wrong colour data space when none is given. The app only looks it up in the
 * device's quirk list (of the app's Quirk type), by class.
 */
package androidx.camera.video.internal.compat.quirk;

public final class MediaCodecDefaultDataSpaceQuirk implements unnamed.Quirk {
}

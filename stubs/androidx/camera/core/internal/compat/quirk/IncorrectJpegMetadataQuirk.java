/*
 * Stand-in for camera-core's quirk of that name (the library is not served): devices whose JPEG
 * output carries wrong metadata before the start-of-image marker. The app only looks it up in a
 * quirk list (of the app's Quirk type), by class.
 */
package androidx.camera.core.internal.compat.quirk;

public final class IncorrectJpegMetadataQuirk implements unnamed.Quirk {
}

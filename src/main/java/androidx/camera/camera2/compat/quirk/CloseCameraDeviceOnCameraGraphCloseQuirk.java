/*
 * Devices that must close the camera device whenever the camera graph is closed. Present in the
 * device quirk list when the quirk settings turn it on.
 */
package androidx.camera.camera2.compat.quirk;

import unnamed.Quirk;

public final class CloseCameraDeviceOnCameraGraphCloseQuirk implements Quirk {
}

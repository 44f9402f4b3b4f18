/*
 * Devices whose display reports a size smaller than the real one to the camera code. Present in
 * the device quirk list when the quirk settings turn it on.
 */
package androidx.camera.camera2.compat.quirk;

import unnamed.Quirk;

public final class SmallDisplaySizeQuirk implements Quirk {
}

/*
 * Stand-in for androidx.window.sidecar.SidecarDeviceState, the device-state type of the window
 * sidecar that a device vendor's system image provides and no registry serves. It holds the posture
 * (0 unknown, 1 closed, 2 half opened, 3 opened, 4 flipped).
 */
package androidx.window.sidecar;

public final class SidecarDeviceState {
    public int posture;
}

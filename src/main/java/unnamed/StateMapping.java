/*
 * Maps CameraXCore's 1-based init state to the index its shutdown switches on: 0 uninitialized,
 * 1 initializing, 2 initializing failed, 3 initialized, 4 shut down.
 */
package unnamed;

public final class StateMapping {
    private StateMapping() {
    }

    public static int ordinalOf(int state) {
        return state - 1;
    }
}

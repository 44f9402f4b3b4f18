/*
 * A camera event the controller's dispatcher takes as its new state (one of the two kinds it
 * forwards, with CameraEventB).
 */
package unnamed;

public final class CameraEventA extends StateEvent {
    public final Object value;

    public CameraEventA(Object value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return "CameraEventA(" + value + ")";
    }
}

/*
 * The second camera event the controller's dispatcher takes as its new state.
 */
package unnamed;

public final class CameraEventB extends StateEvent {
    public final Object value;

    public CameraEventB(Object value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return "CameraEventB(" + value + ")";
    }
}

/*
 * The listener a Frame keeps for itself, bound to that frame.
 */
package unnamed;

public final class Listener {
    public final Frame frame;

    public Listener(Frame frame) {
        this.frame = frame;
    }
}

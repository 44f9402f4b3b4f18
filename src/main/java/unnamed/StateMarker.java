/*
 * A marker object standing for one state of a state holder; the byte tells the states apart.
 */
package unnamed;

public final class StateMarker {
    public final byte kind;

    public StateMarker(byte kind) {
        this.kind = kind;
    }
}

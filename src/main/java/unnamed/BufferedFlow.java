/*
 * Loader built for a registry by ModeSwitchingAdapter.createLoader: it keeps the opener that the
 * adapter was created with (a DispatchAdapter), which opens the data for each model it loads.
 */
package unnamed;

public final class BufferedFlow implements ModelLoader {
    public final Object opener;

    public BufferedFlow(Object opener) {
        this.opener = opener;
    }

    /** The kind of loader; a kind-18 MultiActionHandler builds kind 1 around its TimeoutPolicy. */
    public byte kind;

    public BufferedFlow(Object opener, byte kind) {
        this.opener = opener;
        this.kind = kind;
    }
}

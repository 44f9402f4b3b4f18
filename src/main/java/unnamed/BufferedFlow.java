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
}

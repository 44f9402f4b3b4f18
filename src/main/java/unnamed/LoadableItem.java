/*
 * An item that comes with the stream loading it.
 */
package unnamed;

import io.reactivex.Observable;

public class LoadableItem {
    public final Observable loader;

    public LoadableItem(Observable loader) {
        this.loader = loader;
    }
}

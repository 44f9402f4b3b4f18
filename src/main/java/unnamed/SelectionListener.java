/*
 * Listener a row holder builds once for itself; it keeps a reference back to the holder that made
 * it (GridRowHolder passes itself) and is kept on a details row model as its listener.
 */
package unnamed;

public class SelectionListener {
    public final Object holder;

    public SelectionListener(Object holder) {
        this.holder = holder;
    }
}

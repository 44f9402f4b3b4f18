/*
 * Listener a row holder builds once for itself; it keeps a reference back to the holder that made
 * it (GridRowHolder passes itself) and is kept on a details row model as its listener.
 */
package unnamed;

public class SelectionListener {
    public final Object holder;
    /** Told of clicks on the cards, when the listener presents cards. */
    public final CardClickListener listener;

    public SelectionListener(Object holder) {
        this.holder = holder;
        this.listener = null;
    }

    /** Presents contact cards in context, reporting their clicks to listener. */
    public SelectionListener(Object context, CardClickListener listener) {
        this.holder = context;
        this.listener = listener;
    }
}

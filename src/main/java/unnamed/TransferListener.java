/*
 * Host of a text renderer: state is the renderer's current state, such as the TextPaintHolder
 * whose paint text is measured and drawn with.
 */
package unnamed;

public class TransferListener {
    public Object state;
}

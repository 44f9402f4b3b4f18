/*
 * The home screen's pane views: extra is the TwoPaneLayout that holds the list pane and the
 * conversation pane.
 */
package unnamed;

public final class SelectRequest {
    public final Object extra;

    public SelectRequest(Object extra) {
        this.extra = extra;
    }
}

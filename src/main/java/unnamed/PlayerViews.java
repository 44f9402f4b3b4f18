/*
 * The views of an audio preview player: the elapsed-time label (positionText).
 */
package unnamed;

public final class PlayerViews {
    public final Object positionText;

    public PlayerViews(Object positionText) {
        this.positionText = positionText;
    }
}

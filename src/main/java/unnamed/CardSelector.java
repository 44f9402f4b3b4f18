/*
 * Which kind of cards a TV home row shows; the home screen's contacts row is built with kind 7.
 */
package unnamed;

public final class CardSelector {
    public final int kind;

    public CardSelector(int kind) {
        this.kind = kind;
    }
}

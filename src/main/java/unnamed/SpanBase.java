/*
 * A phrase found in a text between startPos (inclusive) and endPos (exclusive).
 */
package unnamed;

public abstract class SpanBase {
    public final String phrase;
    public final int startPos;
    public final int endPos;

    public SpanBase(String phrase, int startPos, int endPos) {
        this.phrase = phrase;
        this.startPos = startPos;
        this.endPos = endPos;
    }

    @Override
    public String toString() {
        return this.phrase + "[" + this.startPos + "," + this.endPos + ")";
    }
}

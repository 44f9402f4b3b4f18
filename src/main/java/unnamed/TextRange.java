/*
 * A span over a phrase between start and end positions, handled wholly by SpanBase.
 */
package unnamed;

public final class TextRange extends SpanBase {
    public TextRange(String phrase, int startPos, int endPos) {
        super(phrase, startPos, endPos);
    }
}

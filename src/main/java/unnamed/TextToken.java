/*
 * Token node with text, label, a kind char and start and end positions; accept passes itself to
 * the visitor.
 */
package unnamed;

public final class TextToken extends TokenNode {
    public int endPos;
    public String text;
    public String label;
    public char kind;
    public int startPos;

    @Override
    public final void accept(TokenVisitor visitor) {
        visitor.A(this);
    }
}

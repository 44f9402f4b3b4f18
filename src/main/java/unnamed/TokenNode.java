/*
 * Base of token nodes, which hand themselves to a TokenVisitor.
 */
package unnamed;

public abstract class TokenNode {
    public abstract void accept(TokenVisitor visitor);
}

/*
 * Visitor of token nodes.
 */
package unnamed;

public interface TokenVisitor {
    void A(TextToken token);
}

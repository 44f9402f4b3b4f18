/*
 * Visitor of token nodes.
 */
package unnamed;

public interface v62 {
    void A(TextToken token);
}

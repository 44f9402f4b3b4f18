/*
 * Base of token nodes, which hand themselves to a v62 visitor.
 */
package unnamed;

public abstract class as {
    public abstract void accept(v62 visitor);
}

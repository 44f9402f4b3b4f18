/*
 * Base of event listeners: c receives each event.
 */
package unnamed;

public abstract class lm1 {
    public abstract void c(s74 event);
}

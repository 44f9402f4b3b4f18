/*
 * The listener AppUtils2.setListener takes; the base implementation ignores it.
 */
package unnamed;

public interface hr {
}

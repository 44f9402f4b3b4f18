/*
 * An m43 observer as some operators name their downstream.
 */
package unnamed;

public interface aj0 extends m43 {
}

/*
 * A shared flow whose collectors take slots (FilterPolicy) from it.
 */
package unnamed;

public interface FilterContext {
}

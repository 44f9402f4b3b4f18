/*
 * A Mapper kept as a shared default; see DefaultFunctions.
 */
package unnamed;

public interface DefaultFunction extends Mapper {
}

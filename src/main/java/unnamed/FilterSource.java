/*
 * Where a filtered contact entry comes from.
 */
package unnamed;

public interface FilterSource {
}

/*
 * One of the components a ServiceBundle is built from (its fifth and sixth parts).
 */
package unnamed;

public interface ComponentSource {
}

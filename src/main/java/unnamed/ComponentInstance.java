/*
 * A component created by reflection from its public no-argument constructor
 * (AndroidUtils.newInstance).
 */
package unnamed;

public interface ComponentInstance {
}

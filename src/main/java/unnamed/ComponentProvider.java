/*
 * Makes the instance of a component, taking what it depends on from the container it is given.
 */
package unnamed;

public interface ComponentProvider {
    Object create(DependencyHolder holder);
}

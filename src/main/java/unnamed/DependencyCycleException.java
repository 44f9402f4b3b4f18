/*
 * Thrown when the components' dependencies form a cycle, so that no order can build them.
 */
package unnamed;

public final class DependencyCycleException extends IllegalArgumentException {
    public DependencyCycleException(String message) {
        super(message);
    }
}

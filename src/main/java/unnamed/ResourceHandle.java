/*
 * A decoded resource: get gives the object it holds (a drawable or a bitmap).
 */
package unnamed;

public interface ResourceHandle {
    Object get();
}

/*
 * Contract for a source that accepts a Task as its subscriber.
 */
package unnamed;

public interface Source {

    void subscribe(Task observer);
}

/*
 * A running piece of work (a job) that others can hold on to.
 */
package unnamed;

public interface Task {
}

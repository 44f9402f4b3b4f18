/*
 * Receives the outcome of work that a ScheduledTask deferred: the value it gave, or the exception
 * it threw.
 */
package unnamed;

public interface ib0 {
    void set(Object value);

    void setException(Throwable throwable);
}

/*
 * Receives the outcome of work that a ScheduledTask deferred: the value it gave, or the exception
 * it threw.
 */
package unnamed;

public interface OutcomeCompleter {
    void set(Object value);

    void setException(Throwable throwable);
}

/*
 * More items arrived than the subscriber requested and its queue can hold.
 */
package unnamed;

public final class QueueOverflowException extends RuntimeException {
    public QueueOverflowException() {
        super("Queue overflow due to illegal concurrent onNext calls or a bug in an operator");
    }
}

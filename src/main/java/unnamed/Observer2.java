/*
 * Receiver of a stream: submit takes each item, and onComplete or onError ends the stream.
 */
package unnamed;

public interface Observer2 {
    void submit(Object item);

    void onComplete();

    void onError(Throwable error);
}

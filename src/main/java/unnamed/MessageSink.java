/*
 * Receives a notification together with its source (for image readers: the reader that has a new
 * image).
 */
package unnamed;

public interface MessageSink {
    void forward(Object source);
}

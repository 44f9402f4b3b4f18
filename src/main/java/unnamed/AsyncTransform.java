/*
 * Told the outcome of a future: its value, or the failure.
 */
package unnamed;

public interface AsyncTransform {
    void onSuccess(Object value);

    void onFailure(Throwable error);
}

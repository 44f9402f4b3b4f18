/*
 * Told how a CancellableRequest ended.
 */
package unnamed;

public interface ResultSink {
    void onCancelled(CancellableRequest request, boolean finished, boolean released);

    void onCompleted(CancellableRequest request, boolean finished);
}

/*
 * Runnable a scheduler runs to start a subscription later. Kind 13 subscribes the observer in
 * second to the upstream of the DefaultObservable in first; flag is kept for other kinds.
 */
package unnamed;

public final class DeferredTask implements Runnable {
    public final DefaultObservable first;
    public final Observer second;
    public final byte kind;
    public final boolean flag;

    public DeferredTask(DefaultObservable first, Observer second, byte kind, boolean flag) {
        this.first = first;
        this.second = second;
        this.kind = kind;
        this.flag = flag;
    }

    @Override
    public void run() {
        this.first.callback.onResult(this.second);
    }
}

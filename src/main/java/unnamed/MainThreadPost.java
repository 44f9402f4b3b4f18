/*
 * A task posted to a thread's handler, with what it acts on in first and second; kind fixes the
 * job.
 * - 1: first is the RecreateCallbacks of a recreation, second the old instance's token: the
 *   token is recorded and the callbacks stop tracking the old instance as "being recreated".
 * - 11: first is a Consumer3 that receives second, a result computed on another thread.
 */
package unnamed;

public final class MainThreadPost implements Runnable {
    public final Object first;
    public final Object second;
    public final byte kind;
    public final boolean flag;

    public MainThreadPost(Object first, Object second, byte kind, boolean flag) {
        this.first = first;
        this.second = second;
        this.kind = kind;
        this.flag = flag;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 1: {
                RecreateCallbacks callbacks = (RecreateCallbacks) first;
                callbacks.token = second;
                return;
            }
            default:
                ((Consumer3) first).accept(second);
        }
    }
}

/*
 * A deferred action on one target, chosen by kind. Kind 29 stops a codec callback, so it handles
 * no further events; other kinds do nothing.
 */
package unnamed;

public final class ExecutionTask implements Runnable {
    public final Object target;
    public final byte kind;

    public ExecutionTask(Object target, byte kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 29:
                ((CodecCallback) target).invoke();
                break;
            default:
                break;
        }
    }
}

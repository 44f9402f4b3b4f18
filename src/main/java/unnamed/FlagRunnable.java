/*
 * Runnable carrying a target and a flag; kind 1 reports the flag to the target
 * NetworkChangeCallback's ConnectivityMonitor as the new connectivity.
 */
package unnamed;

public final class FlagRunnable implements Runnable {
    public final Object target;
    public final boolean flag;
    public final byte kind;

    public FlagRunnable(Object target, boolean flag, byte kind) {
        this.target = target;
        this.flag = flag;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (this.kind) {
            default:
                ((NetworkChangeCallback) this.target).callback.onConnectivityChanged(this.flag);
        }
    }
}

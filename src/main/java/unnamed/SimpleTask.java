/*
 * A daemon call without arguments, run later on the daemon's executor. The kind byte picks the
 * call: 7 tells the daemon that the network connectivity changed.
 */
package unnamed;

import net.valdedor.daemon.JamiService;

public final class SimpleTask implements Runnable {
    public final byte kind;

    public SimpleTask(byte kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 7:
                JamiService.connectivityChanged();
                return;
            default:
                throw new IllegalStateException("unknown kind " + kind);
        }
    }
}

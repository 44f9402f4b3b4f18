/*
 * A daemon call taking three strings, run later on the daemon's executor. The kind byte picks the
 * call: 3 switches the media input of a call (account id, call id, input uri).
 */
package unnamed;

import net.valdedor.daemon.JamiService;

public final class StringTripleTask implements Runnable {
    public final String first;
    public final String second;
    public final String third;
    public final byte kind;

    public StringTripleTask(String first, String second, String third, byte kind) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 3:
                JamiService.switchInput(first, second, third);
                return;
            default:
                throw new IllegalStateException("unknown kind " + kind);
        }
    }
}

/*
 * The peer tunnels the exposed-services screen has open. closeAll closes every one of them and
 * leaves the set empty.
 */
package unnamed;

import java.io.Closeable;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class TunnelSet {
    private final List<Closeable> open = new ArrayList<>();

    public synchronized void add(Closeable tunnel) {
        open.add(tunnel);
    }

    /** Closes every open tunnel; the first failure is thrown once all have been tried. */
    public void closeAll() throws IOException {
        List<Closeable> tunnels;
        synchronized (this) {
            tunnels = new ArrayList<>(open);
            open.clear();
        }
        IOException failure = null;
        for (Closeable tunnel : tunnels) {
            try {
                tunnel.close();
            } catch (IOException e) {
                if (failure == null) failure = e;
            }
        }
        if (failure != null) throw failure;
    }
}

/*
 * Counters of one drawing pass of a tile layer: tiles visited, and how many of them were up to
 * date (pending redraw), expired (failed), scaled (loading) or missing (empty). finished is set
 * when the pass ends, which also runs the listeners.
 */
package unnamed;

import java.util.LinkedHashSet;

public final class RenderStats {
    public final LinkedHashSet<Runnable> listeners = new LinkedHashSet<>();
    public boolean finished;
    public int tileCount;
    public int pendingCount;
    public int failedCount;
    public int loadingCount;
    public int emptyCount;

    @Override
    public String toString() {
        return "RenderStats{total=" + this.tileCount + ", upToDate=" + this.pendingCount + ", expired=" + this.failedCount
                + ", scaled=" + this.loadingCount + ", notFound=" + this.emptyCount + ", finished=" + this.finished + "}";
    }
}

/*
 * Holds the flag that decides, when queued work runs, which of its two runnables runs: the first
 * while ready is set, the other otherwise.
 */
package unnamed;

public final class RunnableChooser {
    public volatile boolean ready;
}

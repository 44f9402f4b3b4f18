/*
 * Wraps a fixed Thread and returns it unchanged from getThread.
 */
package unnamed;

public final class ThreadHolder extends QueueState {
    public final Thread thread;

    public ThreadHolder(Thread thread) {
        this.thread = thread;
    }

    @Override
    public final Thread getThread() {
        return thread;
    }
}

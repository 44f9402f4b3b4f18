/*
 * Thread factory of the resource cache (Scope2 type 6): its single thread, named
 * "resource-cache", is a daemon that runs at Android background priority. kind is the tag it
 * was made with.
 */
package unnamed;

import android.os.Process;

import java.util.concurrent.ThreadFactory;

public final class ResourceCacheThreadFactory implements ThreadFactory {
    public final byte kind;

    public ResourceCacheThreadFactory(byte kind) {
        this.kind = kind;
    }

    @Override
    public Thread newThread(Runnable runnable) {
        Thread thread = new Thread(() -> {
            Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
            runnable.run();
        }, "resource-cache");
        thread.setDaemon(true);
        return thread;
    }
}

/*
 * Runs one of two jobs chosen by kind: for 0 it trims a JournalCache and rebuilds its journal if
 * needed, otherwise it runs target as a Runnable; both return null.
 */
package unnamed;

import java.io.IOException;
import java.util.concurrent.Callable;

public final class TaskCallable implements Callable {
    public final byte kind;
    public final Object target;

    public TaskCallable(Object obj, byte b) {
        this.kind = b;
        this.target = obj;
    }

    @Override
    public final Object call() throws IOException {
        switch (this.kind) {
            case 0:
                JournalCache cache = (JournalCache) this.target;
                // Holding the cache's monitor keeps trimming, the rebuild check and the counter
                // reset together; a null journalWriter skips all work.
                synchronized (cache) {
                    if (((JournalCache) this.target).journalWriter != null) {
                        ((JournalCache) this.target).trimToSize();
                        if (((JournalCache) this.target).journalRebuildRequired()) {
                            ((JournalCache) this.target).rebuildJournal();
                            ((JournalCache) this.target).redundantOpCount = 0;
                        }

                    }
                }
                return null;
            default:
                ((Runnable) this.target).run();
                return null;
        }
    }
}

/*
 * An adapter whose item count is the size of the differ's current read-only list. submitList
 * installs a first list directly and sends later lists to a shared background pool for diffing.
 * The constructor wires the differ to an AdapterListUpdateCallback, that pool and a listener.
 */
package unnamed;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public abstract class AsyncListAdapter extends ItemAdapter {
    public final AsyncListDiffer differ;

    @Override
    public final int getItemCount() {
        return this.differ.f.size();
    }

    public final void submitList(List list) {
        AsyncListDiffer differ = this.differ;
        AdapterListUpdateCallback updateCallback = differ.a;
        // The counter rises before any early return, and the background task receives this run's
        // number.
        int runGeneration = differ.g + 1;
        differ.g = runGeneration;
        List oldList = differ.e;
        // The same instance, or null when nothing is stored yet, returns immediately. In-place
        // changes to an already submitted list produce no update.
        if (list == oldList) {
            return;
        }
        // A first list is stored as-is, exposed through an unmodifiable view, and reported to
        // updateCallback.onInserted as 0 and list.size().
        if (oldList == null) {
            differ.e = list;
            differ.f = Collections.unmodifiableList(list);
            updateCallback.onInserted(0, list.size());
            differ.a();
            return;
        }
        ExecutorService executor = (ExecutorService) differ.b.B;
        executor.execute(new SyncTask(differ, oldList, list, runGeneration));
    }

    public AsyncListAdapter(DiffItemCallback config) {
        DifferListListener listener = new DifferListListener(this);
        Object obj = AsyncListDiffer.h;
        AdapterListUpdateCallback mainThreadExecutor = new AdapterListUpdateCallback(this, (byte) 9);
        ExecutorService service;
        // Shared two-thread pool for diffing, created on first use
        synchronized (DiffItemCallback.A) {
            // The lock on DiffItemCallback.A means adapters built at the same time still create only one pool.
            service = DiffItemCallback.B;
            if (service == null) {
                service = Executors.newFixedThreadPool(2);
                DiffItemCallback.B = service;
            }
        }
        DifferConfig syncExecutor = new DifferConfig(service, config, (byte) 17);
        this.differ = new AsyncListDiffer(mainThreadExecutor, syncExecutor);
        this.differ.d.add(listener);
    }
}

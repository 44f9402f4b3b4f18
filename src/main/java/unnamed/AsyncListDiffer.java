/*
 * Holds an adapter's current list and brings in new ones: a diff of the old and new list runs on
 * the background executor of b (SyncTask), and its result is applied on the main thread through
 * the update callback a, but only if no later list was submitted meanwhile (generation g).
 * e is the submitted list, f its read-only view, d the listeners told after each change.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import androidx.recyclerview.widget.AsyncListDiffer.ListListener;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;

public final class AsyncListDiffer {
    /**
     * Runs tasks on the main thread.
     */
    public static final Object h = new MainThreadExecutor();
    public final AdapterListUpdateCallback a;
    public final DifferConfig b;
    public final Executor executor;
    public final CopyOnWriteArrayList d = new CopyOnWriteArrayList();
    public List e;
    public List f = Collections.emptyList();
    public int g;
    // The list the listeners were last told about
    public List reported = Collections.emptyList();

    public AsyncListDiffer(AdapterListUpdateCallback updateCallback, DifferConfig config) {
        this.a = updateCallback;
        this.b = config;
        this.executor = (Executor) h;
    }

    /**
     * Tells every listener the list before the last change and the current one.
     */
    public final void a() {
        List previous = this.reported;
        this.reported = this.f;
        for (Object listener : this.d) {
            ((ListListener) listener).onCurrentListChanged(previous, this.f);
        }
    }

    public static final class MainThreadExecutor implements Executor {
        public final Handler handler = new Handler(Looper.getMainLooper());

        @Override
        public final void execute(Runnable command) {
            this.handler.post(command);
        }
    }
}

/*
 * Holds one value and delivers its changes to listeners. Each listener gets a
 * ListenerRegistration, kept both in a map keyed by listener and in a copy-on-write set that can
 * be walked without the lock. The two constructors give the fields different roles. The first puts
 * the value in an AtomicReference, with a HashMap and a set, which addListener, removeListener,
 * getFuture and setValue cast to. The second stores a launch scope and a value source and launches
 * a collecting task, whose handle close casts, cancels and clears. Deliveries run outside the lock
 * and carry the version counter.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReference;

public final class ObservableState implements CallbackRegistry {
    public final Object value;

    public Object listeners;
    public final Object lock;
    public final Object listenerMap;
    /**
     * Raised only by setValue when the value really changes; each delivery pass is tagged with it.
     */
    public int version;
    /**
     * setValue uses this as a dispatch-in-progress flag, and close uses it so its shutdown runs
     * once.
     */
    public boolean closed;

    public ObservableState(Object initialValue) {
        lock = new Object();
        version = 0;
        closed = false;
        listenerMap = new HashMap<ValueListener, ListenerRegistration>();
        listeners = new CopyOnWriteArraySet<ListenerRegistration>();
        value = new AtomicReference<>(initialValue);
    }

    public ObservableState(LaunchScope scope, ValueSource flow) {
        Objects.requireNonNull(scope);
        value = scope;
        listenerMap = flow;
        lock = new Object();
        synchronized (lock) {
            // The launched task's handle is stored in listeners, where close later cancels it.
            listeners = BackendRunner.launch(scope, null, null, new CollectBlock(this, null, (byte) 21), 3);
        }
    }

    @Override
    public void addListener(Executor executor, ValueListener listener) {
        ListenerRegistration listenerEntry;
        synchronized (lock) {
            // Adding a listener again first drops its old registration, so each listener has at
            // most one entry.
            removeListenerEntry(listener);
            listenerEntry = new ListenerRegistration((AtomicReference) value,
                    executor, listener);
            ((HashMap) listenerMap).put(listener, listenerEntry);
            ((CopyOnWriteArraySet) listeners).add(listenerEntry);
        }
        // The initial delivery happens outside the lock
        listenerEntry.deliver(0);
    }

    /**
     * Returns a future for the current value; a {@link FailedValue} is not passed through as a value.
     */
    @Override
    public ListenableFuture getFuture() {
        Object currentState = ((AtomicReference) value).get();
        if (currentState instanceof FailedValue) {
            return new NullableWrapper(((FailedValue) currentState).error, (byte) 1);
        } else {
            return AppUtils.wrapNullable(currentState);
        }
    }

    @Override
    public void removeListener(ValueListener listener) {
        synchronized (lock) {
            removeListenerEntry(listener);
        }
    }

    public void close() {
        synchronized (lock) {
            if (closed) {
                return;
            }
            closed = true;
            Cancellable oldStore = (LaunchedTask) listeners;
            if (oldStore != null) {
                oldStore.cancel((Object) null);
            }
            listeners = null;
        }
        // The close block runs as a separately launched task after the lock is released, and close
        // does not wait for it.
        BackendRunner.launch((LaunchScope) value, null, null, new CloseBlock(this, null, (byte) 6), 3);
    }

    /**
     * Callers hold the lock; the map and set are changed together so they stay in step.
     */
    public void removeListenerEntry(ValueListener listener) {
        ListenerRegistration listenerRegistration = (ListenerRegistration) ((HashMap) listenerMap).remove(listener);
        if (listenerRegistration != null) {
            listenerRegistration.active.set(false);
            ((CopyOnWriteArraySet) listeners).remove(listenerRegistration);
        }
    }

    public void setValue(Object newValue) {
        int modCount;
        Iterator states;
        synchronized (lock) {
            // getAndSet stores the new value even when it is equal, but an equal value raises no
            // version and notifies nobody.
            if (Objects.equals(((AtomicReference) value).getAndSet(newValue), newValue)) {
                return;
            }
            modCount = ++version;
            // If a pass is already running, this thread only raised version, and the running
            // thread picks up the newer value.
            if (closed) {
                return;
            }
            closed = true;
            // The copy-on-write iterator is a snapshot, so it can be walked after unlocking while
            // listeners are added or removed.
            states = ((CopyOnWriteArraySet) listeners).iterator();
        }

        // Keep dispatching until no newer version arrived during delivery
        for (;;) {
            while (states.hasNext()) {
                ((ListenerRegistration) states.next()).deliver(modCount);
            }

            synchronized (lock) {
                // Example: this pass delivered version 1, and another thread set a new value
                // meanwhile, making version 2; the check fails, so modCount becomes 2 and everyone
                // is notified again before the flag clears.
                if (version == modCount) {
                    closed = false;
                    return;
                }

                modCount = version;
                states = ((CopyOnWriteArraySet) listeners).iterator();
            }
        }
    }
}

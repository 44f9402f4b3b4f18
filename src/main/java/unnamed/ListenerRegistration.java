/*
 * One listener of an ObservableState: it is handed the state's current value on its executor
 * whenever deliver brings a version newer than the last one it saw, for as long as it is active.
 * A value equal to the one last handed over is not handed again.
 */
package unnamed;

import java.util.Objects;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

public final class ListenerRegistration {
    private static final Object NONE = new Object();

    public final AtomicReference valueRef;
    public final Executor executor;
    public final ValueListener listener;
    public final AtomicBoolean active = new AtomicBoolean(true);
    public int lastVersion = -1;
    public Object lastValue = NONE;

    public ListenerRegistration(AtomicReference valueRef, Executor executor, ValueListener listener) {
        this.valueRef = valueRef;
        this.executor = executor;
        this.listener = listener;
    }

    public void deliver(int version) {
        synchronized (this) {
            if (!active.get() || version <= lastVersion) {
                return;
            }
            lastVersion = version;
        }
        executor.execute(() -> {
            if (!active.get()) {
                return;
            }
            Object value = valueRef.get();
            synchronized (this) {
                if (Objects.equals(lastValue, value)) {
                    return;
                }
                lastValue = value;
            }
            listener.onEvent(value);
        });
    }
}

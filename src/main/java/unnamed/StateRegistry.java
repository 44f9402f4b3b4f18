/*
 * Holds the app's camera QuirkSettings, shared by one INSTANCE. observers keeps the current
 * settings (quirks on by default, none forced) and delivers them, and every later change, to each
 * registered listener on that listener's executor.
 */
package unnamed;

import java.util.Collections;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

public final class StateRegistry {
    public static final StateRegistry INSTANCE = new StateRegistry();

    public final Observers observers = new Observers();

    public static final class Observers {
        public volatile QuirkSettings settings = new QuirkSettings(true, Collections.emptySet(), Collections.emptySet());
        public final Map<ValueListener, Executor> listeners = new ConcurrentHashMap<>();

        /** Adds listener; it gets the current settings at once, through executor. */
        public void register(Executor executor, ValueListener listener) {
            listeners.put(listener, executor);
            QuirkSettings current = settings;
            executor.execute(() -> listener.onEvent(current));
        }

        /** Replaces the settings and hands them to every listener. */
        public void set(QuirkSettings newSettings) {
            settings = newSettings;
            for (Map.Entry<ValueListener, Executor> entry : listeners.entrySet()) {
                ValueListener listener = entry.getKey();
                entry.getValue().execute(() -> listener.onEvent(newSettings));
            }
        }
    }
}

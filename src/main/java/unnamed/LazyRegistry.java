/*
 * Holds two values that LazyInitializer builds on first use from the registry's settings, resolver
 * and transport. One is the State returned by getState. The other is a map that resolveAll uses to
 * turn StreamConfig keys into Ids.
 */
package unnamed;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

public final class LazyRegistry {
    public final Settings2 settings;
    public final Resolver resolver;
    public final Transport transport;
    public final Settings2 fallbackSettings;
    public final LazyValue lazyState;
    public final LazyValue lazyLookup;

    public LazyRegistry(Settings2 settings, Resolver resolver, Transport transport, Settings2 fallbackSettings) {
        this.settings = settings;
        this.resolver = resolver;
        this.transport = transport;
        this.fallbackSettings = fallbackSettings;
        this.lazyState = new LazyValue(new LazyInitializer(this, (byte) 0));
        this.lazyLookup = new LazyValue(new LazyInitializer(this, (byte) 1));
    }

    public final State getState() {
        Object value = lazyState.getValue();
        return (State) value;
    }

    /**
     * Only configs found in the lookup map are kept, in list order. Duplicate Ids collapse into
     * one entry, and an empty list gives an empty set.
     */
    public final LinkedHashSet resolveAll(List list) {
        LinkedHashSet result = new LinkedHashSet<>();
        for (StreamConfig config : (List<StreamConfig>) list) {
            Id id = (Id) ((Map) lazyLookup.getValue()).get(config);
            if (id != null) {
                result.add(id);
            }
        }
        return result;
    }
}

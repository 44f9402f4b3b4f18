/*
 * Provides one lazily created registry instance for the process, taken reflectively from
 * RegistryFactory's getEmptyRegistry when a factory class is set, otherwise EMPTY_INSTANCE.
 * getInstance uses double-checked locking on the class over a volatile field, so concurrent first
 * callers all receive the same instance.
 */
package unnamed;

import java.util.Collections;
import java.util.Map;

public final class ExtensionRegistryHolder {
    public static final ExtensionRegistryHolder EMPTY_INSTANCE = new ExtensionRegistryHolder();
    public static volatile ExtensionRegistryHolder instance;
    public final Map emptyMap = Collections.EMPTY_MAP;

    public static ExtensionRegistryHolder getInstance() {
        Class cls = ExtensionLoader.loadedClass;
        ExtensionRegistryHolder extensionRegistryHolder = instance;
        if (extensionRegistryHolder == null) {
            synchronized (ExtensionRegistryHolder.class) {
                extensionRegistryHolder = instance;
                if (extensionRegistryHolder == null) {
                    Class cls2 = RegistryFactory.factoryClass;
                    extensionRegistryHolder = null;
                    if (cls2 != null) {
                        try {
                            // Any exception from the reflective call, including a missing method
                            // or a failed cast, is swallowed and the empty instance is used
                            // instead.
                            extensionRegistryHolder = (ExtensionRegistryHolder) cls2.getDeclaredMethod("getEmptyRegistry", new Class[0]).invoke(null, new Object[0]);
                        } catch (Exception unused) {
                        }
                    }
                    if (extensionRegistryHolder == null) {
                        extensionRegistryHolder = EMPTY_INSTANCE;
                    }
                    // The outcome is stored even when it is the fallback, so the reflective lookup
                    // runs at most once.
                    instance = extensionRegistryHolder;
                }
            }
        }
        return extensionRegistryHolder;
    }
}

/*
 * Rebuilds the device quirk list whenever new QuirkSettings arrive. The list holds an instance of
 * every Quirk class the settings force on and do not force off; kind 1 stores it as
 * ServiceBootstrap's list, kind 2 as PreviewRegistry's.
 */
package unnamed;

import java.util.ArrayList;

public final class RegistryListener {
    public final byte kind;

    public RegistryListener(byte kind) {
        this.kind = kind;
    }

    public void accept(Object value) {
        QuirkSettings settings = (QuirkSettings) value;
        ArrayList quirks = new ArrayList();
        for (Object cls : settings.forceEnabledQuirks) {
            if (settings.forceDisabledQuirks.contains(cls)) {
                continue;
            }
            try {
                quirks.add(((Class) cls).getDeclaredConstructor().newInstance());
            } catch (ReflectiveOperationException e) {
                ErrorLogger.warn("DeviceQuirks", "Cannot create quirk " + ((Class) cls).getName(), e);
            }
        }
        FeatureList list = new FeatureList(quirks);
        if (kind == 1) {
            ServiceBootstrap.quirks = list;
        } else {
            PreviewRegistry.instance = list;
        }
    }
}

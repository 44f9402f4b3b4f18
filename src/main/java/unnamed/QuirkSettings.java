/*
 * Camera quirk settings read from the application's metadata: whether quirks found on the device
 * are enabled by default, and the Quirk classes forced on and forced off.
 */
package unnamed;

import java.util.Set;

public final class QuirkSettings {
    public final boolean defaultQuirkEnabled;
    public final Set forceEnabledQuirks;
    public final Set forceDisabledQuirks;

    public QuirkSettings(boolean defaultQuirkEnabled, Set forceEnabledQuirks, Set forceDisabledQuirks) {
        this.defaultQuirkEnabled = defaultQuirkEnabled;
        this.forceEnabledQuirks = forceEnabledQuirks;
        this.forceDisabledQuirks = forceDisabledQuirks;
    }
}

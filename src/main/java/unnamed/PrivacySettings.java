/*
 * The privacy choice of the settings screen: whether the privacy switch is on.
 */
package unnamed;

public final class PrivacySettings {
    public final boolean enabled;

    public PrivacySettings(boolean enabled) {
        this.enabled = enabled;
    }
}

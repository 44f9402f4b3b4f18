/*
 * Views of a settings container screen: its root and the container its child screens show in.
 */
package unnamed;

public final class SettingsBinding {
    public final Object root;
    public final Object fragmentContainer;

    public SettingsBinding(Object root, Object fragmentContainer) {
        this.root = root;
        this.fragmentContainer = fragmentContainer;
    }
}

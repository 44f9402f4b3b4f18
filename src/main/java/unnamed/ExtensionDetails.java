/*
 * An extension (plugin) as its settings screen shows it: its name, the folder it lives in
 * (rootPath) and whether it is enabled.
 */
package unnamed;

public final class ExtensionDetails {
    public final String name;
    public final String rootPath;
    public final boolean enabled;

    public ExtensionDetails(String name, String rootPath, boolean enabled) {
        this.name = name;
        this.rootPath = rootPath;
        this.enabled = enabled;
    }
}

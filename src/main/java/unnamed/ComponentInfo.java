/*
 * A library name and its version, provided as a component so the versions in use can be listed.
 */
package unnamed;

public final class ComponentInfo {
    public final String name;
    public final String version;

    public ComponentInfo(String name, String version) {
        this.name = name;
        this.version = version;
    }
}

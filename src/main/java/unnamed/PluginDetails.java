/*
 * An installed plugin as seen from one account: its name, its install path and the account id
 * (empty for the plugin's global settings).
 */
package unnamed;

public final class PluginDetails {
    public final String name;
    public final String path;
    public final String accountId;

    public PluginDetails(String name, String path, String accountId) {
        this.name = name;
        this.path = path;
        this.accountId = accountId;
    }
}

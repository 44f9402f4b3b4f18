/*
 * Keys of an account's details, each with the name the daemon gives it.
 */
package unnamed;

public enum DeviceDetailKey {
    PROXY_SERVER("Account.proxyServer"),
    ACCOUNT_ALIAS("Account.alias"),
    ACCOUNT_ENABLE("Account.enable", true),
    ACCOUNT_HOSTNAME("Account.hostname"),
    RINGNS_HOST("Account.nameServer"),
    PROXY_ENABLED("Account.proxyEnabled", true),
    PROXY_LIST_ENABLED("Account.proxyListEnabled", true),
    PROXY_SERVER_LIST("Account.proxyServerList"),
    PROXY_PUSH_TOKEN("Account.proxyPushToken"),
    PROXY_PUSH_TOPIC("Account.proxyPushTopic"),
    PROXY_PUSH_PLATFORM("Account.proxyPushPlatform"),
    ACCOUNT_PEER_DISCOVERY("Account.peerDiscovery", true),
    ACCOUNT_UPNP_ENABLE("Account.upnpEnabled", true),
    TURN_ENABLE("Account.turnEnabled", true),
    TURN_SERVER("Account.turnServer"),
    TURN_USERNAME("Account.turnUsername"),
    TURN_PASSWORD("Account.turnPassword"),
    AUDIO_PORT_MIN("Account.audioPortMin"),
    AUDIO_PORT_MAX("Account.audioPortMax"),
    ARCHIVE_HAS_PASSWORD("Archive.hasPassword", true),
    ACCOUNT_DEVICE_NAME("Account.deviceName"),
    ACCOUNT_DEVICE_ID("Account.deviceID"),
    ACCOUNT_DTMF_TYPE("Account.dtmfType"),
    ACCOUNT_USERNAME("Account.username"),
    ACCOUNT_PASSWORD("Account.password"),
    ACCOUNT_REALM("Account.realm"),
    ACCOUNT_DISPLAYNAME("Account.displayName");

    /** Finds a key by its daemon name (KeyLookup.fromKey). */
    public static final KeyLookup Companion = new KeyLookup();

    public final String key;
    // A two-state key holds "true" or "false" and shows as a switch or check box.
    public final boolean isTwoState;

    DeviceDetailKey(String key) {
        this(key, false);
    }

    DeviceDetailKey(String key, boolean isTwoState) {
        this.key = key;
        this.isTwoState = isTwoState;
    }
}

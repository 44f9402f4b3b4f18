/*
 * What the topic subscriber knows of the app and of Google Play services on this device; handed to
 * each InstanceIdResult as TokenFetchTask builds it.
 */
package unnamed;

public final class Configuration2 {
}

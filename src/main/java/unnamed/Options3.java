/*
 * Settings of the messaging RPC client, passed with the FirebaseApp and FirebaseMessaging
 * instances when TokenFetchTask builds a TokenProvider.
 */
package unnamed;

public final class Options3 {
}

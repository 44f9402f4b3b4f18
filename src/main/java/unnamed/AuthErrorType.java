/*
 * Why authenticating an imported account failed: a wrong password, or the network.
 */
package unnamed;

public enum AuthErrorType {
    AUTHENTICATION,
    NETWORK
}

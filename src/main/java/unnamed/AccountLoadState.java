/*
 * Registration state of an account, as the daemon names it in the volatile detail
 * "Account.registrationStatus". Order matters: callers switch on the ordinal (REGISTERED is 5,
 * ERROR_AUTH is 7).
 */
package unnamed;

public enum AccountLoadState {
    UNLOADED,
    INITIALIZING,
    UNREGISTERED,
    TRYING,
    ERROR_NEED_MIGRATION,
    REGISTERED,
    ERROR_GENERIC,
    ERROR_AUTH,
    ERROR_NETWORK,
    ERROR_HOST,
    ERROR_SERVICE_UNAVAILABLE;

    /** The state named status; null is UNLOADED and an unknown name ERROR_GENERIC. */
    public static AccountLoadState of(String status) {
        if (status == null) {
            return UNLOADED;
        }
        try {
            return valueOf(status);
        } catch (IllegalArgumentException e) {
            return ERROR_GENERIC;
        }
    }
}

/*
 * The process-wide store of pending topic operations, kept in the private preferences
 * "com.google.android.gms.appid". TokenFetchTask publishes the live instance through instanceRef,
 * a weak reference, and sets store under the instance's own lock.
 */
package unnamed;

import java.lang.ref.Reference;

public final class InstanceIdCache {
    /** The live instance, or null (or cleared) when none is. Read and written holding the class lock. */
    public static Reference instanceRef;

    /** The queue of topic operations, read from the preferences. */
    public TokenProvider store;
}

/*
 * Writes an option's value into a cache key digest, after the option's key bytes.
 */
package unnamed;

import java.security.MessageDigest;

public interface KeyUpdater {
    void update(byte[] keyBytes, Object value, MessageDigest digest);
}

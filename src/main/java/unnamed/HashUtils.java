/*
 * Message digests of byte arrays.
 */
package unnamed;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class HashUtils {
    public static final String TAG = LogUtils.getTag(HashUtils.class);

    private HashUtils() {
    }

    /**
     * Digest of data with the named algorithm (e.g. "MD5"); an algorithm the platform lacks
     * raises IllegalArgumentException.
     */
    public static byte[] digest(String algorithm, byte[] data) {
        try {
            return MessageDigest.getInstance(algorithm).digest(data);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalArgumentException(algorithm, e);
        }
    }
}

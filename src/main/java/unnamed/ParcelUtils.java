/*
 * Shared constants and helpers. The byte tables b to e are the profile format versions that
 * AssetDataLoader picks by platform level: each is three ASCII digits and a terminating zero.
 */
package unnamed;

public final class ParcelUtils {
    /** Version "015", read by platform level 31 and up. */
    public static final byte[] b = {48, 49, 53, 0};
    /** Version "010", read by platform levels 28 to 30. */
    public static final byte[] c = {48, 49, 48, 0};
    /** Version "009", read by platform level 27. */
    public static final byte[] d = {48, 48, 57, 0};
    /** Version "005", read by platform level 26. */
    public static final byte[] e = {48, 48, 53, 0};

    private ParcelUtils() {
    }
}

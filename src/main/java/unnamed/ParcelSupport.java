/*
 * Constants of the binder parcel layout.
 */
package unnamed;

public final class ParcelSupport {
    /** Written before a parcelable argument to mark it as present (non-null). */
    public static final int marker = 1;

    private ParcelSupport() {
    }
}

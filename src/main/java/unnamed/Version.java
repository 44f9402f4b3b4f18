/*
 * Defines a semantic version made of major, minor and patch numbers plus an optional suffix.
 * Ordering goes through a lazily computed BigInteger sort key, while equality and hashing use only
 * the three numbers. The text form is "major.minor.patch", with "-suffix" appended when a suffix
 * is present.
 */
package unnamed;

import java.math.BigInteger;

public final class Version implements Comparable<Version> {

    public static final Version MINOR_ONE;

    public final int major;
    public final int minor;
    public final int patch;
    public final String suffix;
    /**
     * Computed on first use by SortKeyFunction; compareTo reads it from both sides, so the
     * ordering follows whatever BigInteger this key yields.
     */
    public final Lazy sortKey;

    static {
        new Version("", 0, 0, 0);
        MINOR_ONE = new Version("", 0, 1, 0);
        new Version("", 1, 0, 0);
    }

    public Version(String suffix, int major, int minor, int patch) {
        this.major = major;
        this.minor = minor;
        this.patch = patch;
        this.suffix = suffix;
        this.sortKey = new Lazy(new SortKeyFunction(this, (byte) 29));
    }

    @Override
    public int compareTo(Version other) {
        if (other == null) {
            throw new NullPointerException();
        } else {
            // A null argument throws before any key is computed.
            return ((BigInteger) this.sortKey.getValue()).compareTo((BigInteger) other.sortKey.getValue());
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof Version)) {
            return false;
        } else {
            Version version = (Version)obj;
            // The suffix is ignored, so "1.2.3-beta" equals "1.2.3".
            return this.major == version.major && this.minor == version.minor && this.patch == version.patch;
        }
    }

    @Override
    public int hashCode() {
        // For 1.2.3 the hash is ((527 + 1) * 31 + 2) * 31 + 3 = 507473. It uses the same three
        // fields as equals, so equal versions hash alike.
        return ((527 + this.major) * 31 + this.minor) * 31 + this.patch;
    }

    @Override
    public String toString() {
        String suffix = this.suffix;
        // A null or empty suffix adds nothing; otherwise it gets a leading hyphen.
        if (!StringUtils.isNullOrEmpty(suffix)) {
            suffix = "-".concat(suffix);
        } else {
            suffix = "";
        }
        return LogUtils.buildVersion(new StringBuilder().append(this.major).append('.').append(this.minor).append('.'), this.patch, suffix);
    }
}

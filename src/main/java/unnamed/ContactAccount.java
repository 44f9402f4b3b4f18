/*
 * The address of a contact or conversation: a scheme ("jami:", "swarm:", "sip:") and the id after
 * it. A null scheme reads the scheme from the value itself, when it starts with one.
 */
package unnamed;

import java.util.regex.Pattern;

public final class ContactAccount implements java.io.Serializable {
    /** scheme, then the rest of the address. */
    public static final Pattern URI_PATTERN = Pattern.compile("^\\s*(\\w+:)?(.+?)\\s*$");
    public static final Pattern PATTERN = URI_PATTERN;
    private static final Pattern HEX_ID = Pattern.compile("^\\p{XDigit}{40}$");

    public final String scheme;
    public final String rawId;

    public ContactAccount(String scheme, String value) {
        if (scheme == null) {
            java.util.regex.Matcher m = URI_PATTERN.matcher(value);
            if (m.find() && m.group(1) != null) {
                scheme = m.group(1);
                value = m.group(2);
            }
        }
        // "ring:" is the old name of the "jami:" scheme.
        this.scheme = "ring:".equals(scheme) ? "jami:" : scheme;
        this.rawId = value;
    }

    /** Parses an address whose scheme, if any, is part of the string. */
    public static ContactAccount fromString(String value) {
        return new ContactAccount(null, value);
    }

    public boolean isSwarm() {
        return "swarm:".equals(scheme);
    }

    /** Whether this names a conversation (a swarm) rather than a contact. */
    public boolean isConversation() {
        return isSwarm();
    }

    public boolean isHexId() {
        return HEX_ID.matcher(rawId).matches();
    }

    /** The id without its scheme: a contact's 40-digit id or a conversation id. */
    public String getRawRingId() {
        return rawId;
    }

    public String getRawId() {
        return rawId;
    }

    public String getRawUri() {
        return rawId;
    }

    /** The full address; a bare hexadecimal id takes the "jami:" scheme. */
    public String getUri() {
        if (scheme != null) return scheme + rawId;
        return isHexId() ? "jami:" + rawId : rawId;
    }

    /** The full address, as getUri gives it. */
    public String asString() {
        return getUri();
    }

    public String getRawUriString() {
        return getUri();
    }

    /** The full address, as getUri gives it. */
    public String getRawString() {
        return getUri();
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ContactAccount && getUri().equals(((ContactAccount) o).getUri());
    }

    @Override
    public int hashCode() {
        return getUri().hashCode();
    }

    @Override
    public String toString() {
        return getUri();
    }
}

/*
 * An auth token handed to the caller: its value, its lifetime and the time it was issued, both in
 * seconds.
 */
package unnamed;

public final class TokenRecord {
    public final String value;
    public final long expiresIn;
    public final long issuedAt;

    public TokenRecord(String value, long expiresIn, long issuedAt) {
        this.value = value;
        this.expiresIn = expiresIn;
        this.issuedAt = issuedAt;
    }

    @Override
    public final String toString() {
        return "TokenRecord{token=" + value + ", tokenExpirationTimestamp=" + expiresIn + ", tokenCreationTimestamp=" + issuedAt + "}";
    }
}

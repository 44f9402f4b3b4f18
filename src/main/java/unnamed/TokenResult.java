/*
 * An installation's state as stored: its registration status (4 once registered with the server)
 * and its auth token, with the token's lifetime and the time it was issued, both in seconds.
 */
package unnamed;

public final class TokenResult {
    public static final int STATUS_REGISTERED = 4;

    public final int status;
    public final String value;
    public final long expiresIn;
    public final long issuedAt;

    public TokenResult(int status, String value, long expiresIn, long issuedAt) {
        this.status = status;
        this.value = value;
        this.expiresIn = expiresIn;
        this.issuedAt = issuedAt;
    }
}

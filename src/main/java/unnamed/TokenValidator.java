/*
 * Tells whether a stored auth token is too close to its end to be handed out: it must stay valid
 * for at least an hour more.
 */
package unnamed;

public class TokenValidator {
    public static final long EXPIRATION_BUFFER_SECONDS = 3600L;

    public long currentTimeSeconds() {
        return System.currentTimeMillis() / 1000L;
    }

    public boolean shouldSkip(TokenResult token) {
        if (token.value == null || token.value.isEmpty()) {
            return true;
        }
        return token.issuedAt + token.expiresIn < currentTimeSeconds() + EXPIRATION_BUFFER_SECONDS;
    }
}

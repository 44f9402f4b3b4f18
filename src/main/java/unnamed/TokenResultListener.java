/*
 * Forwards a finished token to a result callback: only tokens with status 4 that the validator
 * does not skip are wrapped, with their expiry and issue times, into a TokenRecord, and failures
 * pass their exception straight through.
 */
package unnamed;

public final class TokenResultListener implements TokenListener {
    public final TokenValidator filter;
    public final com.google.android.gms.tasks.TaskCompletionSource sink;

    public TokenResultListener(TokenValidator filter, com.google.android.gms.tasks.TaskCompletionSource sink) {
        this.filter = filter;
        this.sink = sink;
    }

    @Override
    public final boolean onToken(TokenResult token) {
        if(token.status != 4) return false;
        if(this.filter.shouldSkip(token)) return false;

        // A null value is raised through Preconditions2 and never reaches the sink.
        if(token.value == null) {
            Preconditions2.throwNullPointer("Null token");
            return false;
        }

        long expiresIn = token.expiresIn;
        long issuedAt = token.issuedAt;
        TokenRecord event = new TokenRecord(token.value, expiresIn, issuedAt);
        this.sink.setResult(event);
        return true;
    }

    @Override
    public final boolean onFailure(Exception e) {
        this.sink.setException(e);
        return true;
    }
}

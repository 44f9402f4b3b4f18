/*
 * Waits for an installation's token: onToken sees each new state of it and returns whether it was
 * the awaited one; onFailure gets the error that ended the wait and returns whether it was taken.
 */
package unnamed;

public interface TokenListener {
    boolean onToken(TokenResult token);

    boolean onFailure(Exception e);
}

/*
 * Rules every subscriber checks: it is subscribed once, and it requests a positive amount.
 * Breaking either is reported to ErrorLogger.
 */
package unnamed;

public final class SubscriptionValidator {

    public static boolean validateSubscription(UpstreamSubscription current, UpstreamSubscription next) {
        if (next == null) {
            ErrorLogger.onError(new NullPointerException("next is null"));
            return false;
        }
        if (current != null) {
            next.cancel();
            ErrorLogger.onError(new IllegalStateException("Subscription already set!"));
            return false;
        }
        return true;
    }

    public static boolean validateRequest(long n) {
        if (n <= 0) {
            ErrorLogger.onError(new IllegalArgumentException("n > 0 required but it was " + n));
            return false;
        }
        return true;
    }
}

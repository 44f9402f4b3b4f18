package cx.ring.application;

/**
 * Variant of RingApplication whose push token is always the empty string.
 */
public class RingApplicationNoPush extends RingApplication {

    @Override
    public String getPushToken() {
        // Empty string rather than null.
        return "";
    }

}

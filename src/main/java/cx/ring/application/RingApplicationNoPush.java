package cx.ring.application;

/**
 * Variant of the application base (ApplicationHolder, formerly RingApplication) whose push token is always the empty string.
 */
public class RingApplicationNoPush extends ApplicationHolder {

    @Override
    public String getPushToken() {
        // Empty string rather than null.
        return "";
    }

}

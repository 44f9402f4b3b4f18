package cx.ring.application;

/**
 * The application that the manifest starts: the base with the push token that push registration gives.
 */
public class JamiApplicationFirebase extends ApplicationHolder {
    public static final String TAG = "JamiApplicationFirebase";

    public String pushToken;

    @Override
    public String getPushToken() {
        return pushToken;
    }
}

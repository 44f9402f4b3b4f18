/*
 * Loaders of conference info kept in an account's stored values. DEFAULT_LOADER turns an
 * Interaction into the conference info of its message; attachConferenceInfo adds, under
 * "<key>.conference", the loader that turns a ConferenceEvent into the info for key.
 */
package unnamed;

public final class ConferenceInfoSource {
    public static final ConferenceInfoFunction DEFAULT_LOADER = new ConferenceInfoFunction("", (byte) 3);

    private ConferenceInfoSource() {
    }

    public static void attachConferenceInfo(AccountResult result, String key) {
        result.attach(new ConferenceInfoFunction(key, (byte) 0), key + ".conference");
    }
}

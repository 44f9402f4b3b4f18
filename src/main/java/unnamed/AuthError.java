/*
 * Why adding a device failed, as the daemon names it in the "error" detail of its signal.
 * Companion.fromString finds the entry whose name matches the text (ignoring case) and gives
 * UNKNOWN for any other text.
 */
package unnamed;

public enum AuthError {
    BAD_PASSWORD("bad_password"),
    UNKNOWN("unknown");

    public static final Companion Companion = new Companion();

    public final String value;

    AuthError(String value) {
        this.value = value;
    }

    public static final class Companion {
        private Companion() {
        }

        /** The first entry whose value equals text, ignoring case; UNKNOWN when none does. */
        public AuthError fromString(String text) {
            for (AuthError error : values()) {
                if (error.value.equalsIgnoreCase(text)) {
                    return error;
                }
            }
            return UNKNOWN;
        }
    }
}

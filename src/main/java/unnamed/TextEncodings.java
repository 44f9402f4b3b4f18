/*
 * Charset used to turn identifiers into bytes before hashing.
 */
package unnamed;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public final class TextEncodings {
    public static final Charset CHARSET = StandardCharsets.UTF_8;

    private TextEncodings() {
    }
}

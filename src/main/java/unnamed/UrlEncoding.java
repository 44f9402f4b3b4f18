/*
 * The character set URLs are percent-encoded and decoded with.
 */
package unnamed;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public final class UrlEncoding {
    public static final Charset CHARSET = StandardCharsets.UTF_8;

    private UrlEncoding() {
    }
}

/*
 * The codec selection types, in the order a type list shows them: "specific" lets the user pick
 * codecs one by one.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class CodecCatalog {
    public static final List<String> types = Collections.unmodifiableList(Arrays.asList("default", "specific"));

    private CodecCatalog() {
    }
}

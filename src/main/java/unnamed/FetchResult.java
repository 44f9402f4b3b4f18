/*
 * What one fetch from a ResultReporter found: the ids it was made for (null for the reporter's
 * plain fetch) and the result the reporter held at that moment.
 */
package unnamed;

import java.util.List;

public final class FetchResult {
    public final List ids;
    public final Object value;

    public FetchResult(List ids, Object value) {
        this.ids = ids;
        this.value = value;
    }
}

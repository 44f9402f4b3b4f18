/*
 * A batch of sources whose results are gathered into one list: items are the sources in order,
 * allMustSucceed tells whether one failure fails the batch, and executor runs the gathering.
 * completer settles the batch's future; it can be attached only once.
 */
package unnamed;

import java.util.List;
import java.util.concurrent.Executor;

public final class ContactBatch {
    public final List<Object> items;
    public final boolean allMustSucceed;
    public final Executor executor;
    public ResultCompleter completer;

    public ContactBatch(List<Object> items, boolean allMustSucceed, Executor executor) {
        this.items = items;
        this.allMustSucceed = allMustSucceed;
        this.executor = executor;
    }
}

/*
 * Sends request bundles to the messaging service; each request takes the next number of the
 * shared counter.
 */
package unnamed;

import android.os.Bundle;

public abstract class RpcClient {
    /** Number of requests sent so far by any client. */
    public static int requestCounter;

    /** Sends the bundle; the task completes with the reply bundle. */
    public abstract ResultTask send(Bundle bundle);
}

/*
 * A request sent to Play services that waits for its reply: fail ends it with the error, and
 * tells whether it was still waiting (false when a reply or a failure came first).
 */
package unnamed;

public final class RpcRequest {
    public final ResultTask task = new ResultTask();

    public boolean fail(Exception error) {
        return task.trySetException(error);
    }
}

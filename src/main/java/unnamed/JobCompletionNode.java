/*
 * Handler a job calls when it completes: onError receives the cause (null for a normal
 * completion); isRetryable tells whether the handler wants to hear of cancelling too, before the
 * job is complete.
 */
package unnamed;

public abstract class JobCompletionNode {
    public abstract void onError(Throwable e);

    public abstract boolean isRetryable();
}

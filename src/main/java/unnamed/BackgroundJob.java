/*
 * Base of a unit of background work (IntentTask): its owner runs it by calling execute.
 */
package unnamed;

public abstract class BackgroundJob {
    public abstract void execute();
}

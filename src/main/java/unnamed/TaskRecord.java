/*
 * Immutable value object bundling a task key, its ready condition, a close-after flag and the
 * action to run. Two records are equal only when all four fields are equal, with the flag compared
 * by value and the rest by their own equals, and hashCode is built from the same four fields.
 */
package unnamed;

public final class TaskRecord {
    public final TaskKey key;
    public final ReadyCondition ready;
    public final boolean closeAfter;
    public final ValueSupplier action;

    public TaskRecord(TaskKey taskKey, ReadyCondition readyCondition, boolean closeAfter, ValueSupplier valueSupplier) {
        this.key = taskKey;
        this.ready = readyCondition;
        this.closeAfter = closeAfter;
        this.action = valueSupplier;
    }

    @Override // java.lang.Object
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof TaskRecord) {
                TaskRecord taskRecord = (TaskRecord) other;
                if (this.key.equals(taskRecord.key) && this.ready.equals(taskRecord.ready) && this.closeAfter == taskRecord.closeAfter && this.action.equals(taskRecord.action)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Folds key then ready with multiplier 31, mixes in closeAfter through
        // StringFormat.combineHash and adds action's hash, so records that are equal under equals
        // hash alike.
        return this.action.hashCode() + StringFormat.combineHash((this.ready.hashCode() + (this.key.hashCode() * 31)) * 31, 31, this.closeAfter);
    }

    @Override // java.lang.Object
    public final String toString() {
        return "Task(key=" + this.key + ", ready=" + this.ready + ", closeAfter=" + this.closeAfter + ", action=" + this.action + ")";
    }
}

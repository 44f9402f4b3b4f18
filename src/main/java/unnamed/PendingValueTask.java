/*
 * Main-thread half of OutputConfig's postValue: takes the value waiting in pendingData, marks it
 * taken, then delivers it to the observers through setValue.
 */
package unnamed;

public final class PendingValueTask implements Runnable {
    public final OutputConfig owner;

    public PendingValueTask(OutputConfig owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        Object newValue;
        synchronized (owner.dataLock) {
            newValue = owner.pendingData;
            owner.pendingData = OutputConfig.NOT_SET;
        }
        owner.setValue(newValue);
    }
}

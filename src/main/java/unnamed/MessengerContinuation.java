/*
 * Passes a finished send's outcome on: its bundle when it succeeded, its exception otherwise.
 */
package unnamed;

public enum MessengerContinuation implements TaskCompleteListener {
    INSTANCE;

    @Override
    public Object then(ResultTask task) throws Exception {
        if (!task.isSuccessful()) {
            throw task.getException();
        }
        return task.getResult();
    }
}

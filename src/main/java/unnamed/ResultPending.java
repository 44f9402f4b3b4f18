/*
 * The state of a result flow whose result is not known yet.
 */
package unnamed;

public final class ResultPending {
    public static final ResultPending INSTANCE = new ResultPending();

    @Override
    public String toString() {
        return "ResultPending";
    }
}

/*
 * Base of an operator that subscribes its observers to one upstream source.
 */
package unnamed;

public abstract class AbstractObservable extends SubjectObservable {
    public final SubjectObservable source;

    public AbstractObservable(SubjectObservable source) {
        this.source = source;
    }
}

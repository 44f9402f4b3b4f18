/*
 * An observable that is also an Observer and can present itself as a SerializedSubject.
 */
package unnamed;

public abstract class ReactiveBase extends SubjectObservable implements Observer {
  public final SerializedSubject asBridge() {
    // An object that is already a bridge is returned as is instead of being wrapped again.
    if (this instanceof SerializedSubject) {
      return (SerializedSubject) this;
    }
    return new SerializedSubject(this);
  }
}

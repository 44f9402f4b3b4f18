/*
 * An observable that is also an Observer and can present itself as a ReactiveBridge.
 */
package unnamed;

public abstract class ReactiveBase extends SubjectObservable implements Observer {
  public final ReactiveBridge asBridge() {
    // An object that is already a bridge is returned as is instead of being wrapped again.
    if (this instanceof ReactiveBridge) {
      return (ReactiveBridge) this;
    }
    return new ReactiveBridge(this);
  }
}

/*
 * The side of a window delegate that AppCompatDelegateBase's subclasses supply.
 */
package unnamed;

public interface DelegateCallbacks {
}

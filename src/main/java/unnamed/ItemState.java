/*
 * What a list row's holder (ItemHolder.state) is bound to.
 */
package unnamed;

public interface ItemState {
}

/*
 * Maps each value of a flow to the value handed downstream.
 */
package unnamed;

public interface BindingHolder {
    Object bind(Object value);
}

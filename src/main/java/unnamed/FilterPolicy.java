/*
 * Abstract contract: gives a request's FilterRule array and reports whether it is allowed.
 */
package unnamed;

public abstract class FilterPolicy {
    public abstract Continuation[] getRules(FilterContext filter);

    public abstract boolean isAllowed(FilterContext filter);
}

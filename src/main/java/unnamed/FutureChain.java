/*
 * A future being built: observer is the one that will receive its result, set once.
 */
package unnamed;

public final class FutureChain {
    public Observer observer;
}

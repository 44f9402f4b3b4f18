/*
 * A member of the layout widgets' dependency graph: it is told through apply when a node it
 * depends on has been resolved, and re-derives what it can.
 */
package unnamed;

public interface GraphDependency {
    void apply(GraphDependency dependency);
}

/*
 * One node of a widget run: a start or end position, or a size. It is ready to solve once its
 * targets (the nodes it is placed against) are known, and resolved once its value is fixed;
 * margin is the offset from the first target. resolve fixes the value once and tells every
 * dependent, reset empties the node for a fresh solve. maxValue is the wrap size a size node may
 * not exceed when it matches constraints in wrap mode.
 */
package unnamed;

import java.util.ArrayList;

public class DependencyNode {
    public int value;
    public boolean resolved;
    public boolean readyToSolve;
    public int margin;
    public int maxValue;
    public ArrayList targets = new ArrayList();
    public ArrayList<GraphDependency> dependencies = new ArrayList<>();

    /** Fixes the value; a node that is already resolved keeps its value and notifies nobody. */
    public void resolve(int value) {
        if (this.resolved) {
            return;
        }
        this.resolved = true;
        this.value = value;
        for (GraphDependency dependency : this.dependencies) {
            dependency.apply(dependency);
        }
    }

    public void reset() {
        this.targets.clear();
        this.dependencies.clear();
        this.resolved = false;
        this.value = 0;
        this.readyToSolve = false;
    }
}

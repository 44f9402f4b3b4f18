/*
 * Builds a model loader, using the given registry to find the loaders it delegates to.
 */
package unnamed;

public interface TaskListener {
    ModelLoader createFlow(MultiActionHolder registry);
}

/*
 * Holds a dependency component: a Hilt-style activity or fragment that hands out the component
 * built for it, made on first request.
 */
package unnamed;

public interface ComponentHolder {
    Object generatedComponent();
}

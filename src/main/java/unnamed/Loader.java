/*
 * Turns a model (a file, a URL, an asset) into the LoadRequest that fetches its data at the
 * given size, or null when it cannot handle the model.
 */
package unnamed;

public interface Loader {
    LoadRequest buildLoadData(Object model, int width, int height, Object options);
}

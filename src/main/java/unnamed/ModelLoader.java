/*
 * Loads data of one kind (a file, a stream) for models of another (a File, a Uri); the registry
 * (MultiActionHolder) finds one per model and data class.
 */
package unnamed;

public interface ModelLoader {
}

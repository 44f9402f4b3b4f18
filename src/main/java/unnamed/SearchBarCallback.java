/*
 * What a search bar tells about its query and keyboard; TaskRunnable3 kind 3 reaches it when the
 * keyboard is dismissed.
 */
package unnamed;

public interface SearchBarCallback {
}

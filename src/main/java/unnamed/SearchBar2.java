/*
 * Holder whose fields are filled by the screen that creates it (view bindings, builder values).
 */
package unnamed;

public class SearchBar2 {
}

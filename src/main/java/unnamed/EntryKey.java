/*
 * The key a named registry entry is created under; asking for an existing name with another key
 * is an error.
 */
package unnamed;

public interface EntryKey {
}

/*
 * Something refreshed on demand; force refreshes even what looks current.
 */
package unnamed;

public interface RefreshTarget {
    void refresh(boolean force);
}

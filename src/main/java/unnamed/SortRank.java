/*
 * An item sorted by rank, lowest first.
 */
package unnamed;

public final class SortRank {
    public final int rank;

    public SortRank(int rank) {
        this.rank = rank;
    }
}

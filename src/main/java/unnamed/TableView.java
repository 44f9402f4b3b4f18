/*
 * A table view that a reader points at one table of a FlatBuffers buffer, to be read in place.
 */
package unnamed;

public class TableView extends FlatTable {
}

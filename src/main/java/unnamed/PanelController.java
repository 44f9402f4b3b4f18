/*
 * What feeds a PagedPanel: the adapter of the items to show, and the selector that picks an item
 * by its key.
 */
package unnamed;

public class PanelController {
    public ViewHolderBinding adapter;
    public KeySelector selector;
}

/*
 * A card of the TV home screen's header row; type tells which action a click on it starts.
 */
package unnamed;

public class HeaderActionItem {
    public final HeaderActionType type;

    public HeaderActionItem(HeaderActionType type) {
        this.type = type;
    }
}

/*
 * Node holding a destination and title. accept dispatches to LayoutState.visit, and describe
 * prints both fields.
 */
package unnamed;

public final class DestinationItem extends Node2 {
    public String destination;
    public String title;

    @Override
    public final void accept(LayoutState layoutState) {
        layoutState.visit(this);
    }

    @Override
    public final String describe() {
        return "destination=" + this.destination + ", title=" + this.title;
    }
}

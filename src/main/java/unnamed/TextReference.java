/*
 * Tree node with three string fields that hands itself to the visitor's visit method.
 */
package unnamed;

public final class TextReference extends Node2 {
    public String name;

    public String value;

    public String type;

    @Override
    public final void accept(LayoutState visitor) {
        visitor.visit(this);
    }
}

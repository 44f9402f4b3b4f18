/*
 * Tree node kept as an intrusive doubly linked list: each node points to its parent, its first and
 * last child, and both siblings. appendChild calls unlink first, so a node is never in two child
 * lists at once. accept hands the node to a visitor.
 */
package unnamed;

public abstract class Node2 {
    public Node2 parent = null;
    public Node2 firstChild = null;
    public Node2 lastChild = null;
    public Node2 previousSibling = null;
    public Node2 nextSibling = null;

    public void accept(LayoutState visitor) {
        visitor.visit(this);
    }

    public final void appendChild(Node2 child) {
        child.unlink();
        child.setParent(this);
        Node2 last = this.lastChild;
        if (last != null) {
            last.nextSibling = child;
            child.previousSibling = last;
            this.lastChild = child;
        } else {
            this.firstChild = child;
            this.lastChild = child;
        }
    }

    public Node2 getParent() {
        return this.parent;
    }

    public void setParent(Node2 parent) {
        this.parent = parent;
    }

    public String describe() {
        return "";
    }

    /**
     * Patches the neighbours, or the parent's first or last child pointer when the node sits at an
     * end, then clears its own links. The node's own children stay attached to it.
     */
    public final void unlink() {
        Node2 previous = this.previousSibling;
        if (previous != null) {
            previous.nextSibling = this.nextSibling;
        } else {
            Node2 owner = this.parent;
            if (owner != null) {
                owner.firstChild = this.nextSibling;
            }
        }

        Node2 next = this.nextSibling;
        if (next != null) {
            next.previousSibling = this.previousSibling;
        } else {
            next = this.parent;
            if (next != null) {
                next.lastChild = this.previousSibling;
            }
        }

        this.parent = null;
        this.nextSibling = null;
        this.previousSibling = null;
    }

    @Override
    public final String toString() {
        // With describe left at its default, a subclass named Text prints as "Text{}".
        String name = this.getClass().getSimpleName();
        StringBuilder builder = new StringBuilder(name);
        builder.append("{");
        builder.append(this.describe());
        builder.append("}");
        return builder.toString();
    }
}

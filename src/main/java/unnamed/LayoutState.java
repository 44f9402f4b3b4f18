/*
 * Visitor of a Markdown node tree (Node2). visit walks a node's children in order, handing each
 * to this visitor, so a subclass that overrides visit for the nodes it cares about still reaches
 * the nodes below them by calling super.visit.
 */
package unnamed;

public class LayoutState {
    // The views of a contact header row (ConversationAdapter): its root, the name, the subtitle
    // and the avatar.
    public Object root;
    public Object nameView;
    public Object subtitleView;
    public Object avatar;
    // Capture use: where errors go (CaptureCallbacks) and the SurfaceSink fed with surfaces.
    public Object callbacks;
    public Object surfaceSink;
    // QR code card: the code image and its label.
    public Object image;
    public Object label;
    // Account share card (TV): the line of text beside the avatar image.
    public Object text;
    // Upload of pending log events: the event store (a BackgroundPool) and the uploader (a
    // DeviceDetailsMapper).
    public Object store;
    public Object uploader;
    // A layout pass: its items (an ItemMap), reset after the pass.
    public Object items;

    public LayoutState() {
    }

    public LayoutState(Object root, Object nameView, Object subtitleView, Object avatar, byte kind) {
        this.root = root;
        this.nameView = nameView;
        this.subtitleView = subtitleView;
        this.avatar = avatar;
    }

    public void visit(Node2 node) {
        Node2 child = node.firstChild;
        while (child != null) {
            // The next sibling is read first, so a visit may unlink the child it is given.
            Node2 next = child.nextSibling;
            child.accept(this);
            child = next;
        }
    }
}

/*
 * Host of a text renderer: state is the renderer's current state, such as the TextPaintHolder
 * whose paint text is measured and drawn with.
 */
package unnamed;

public class TransferListener {
    public Object state;
    /** The capture request a capture node is processing now, and the node's output delegate. */
    public Object currentRequest;
    public Object delegate;

    // The views of a device connection row (ConversationAdapter): its root, the channel-count
    // chip, the address, the connection time, the status icon and the device name.
    public Object root;
    public Object chip;
    public Object nameView;
    public Object timeView;
    public Object statusIcon;
    public Object deviceView;
    /** As a view binding whose image view shows a loaded avatar. */
    public Object imageView;
    public Object actionButton;

    public TransferListener() {
    }

    public TransferListener(Object root, Object chip, Object nameView, Object timeView, Object statusIcon, Object deviceView) {
        this.root = root;
        this.chip = chip;
        this.nameView = nameView;
        this.timeView = timeView;
        this.statusIcon = statusIcon;
        this.deviceView = deviceView;
    }
}

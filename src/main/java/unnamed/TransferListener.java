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

    // The views of a conversation row (ConversationListAdapter): title, subtitle (the last
    // message), date and avatar; root and chip hold its root and content layouts.
    public Object titleView;
    public Object subtitleView;
    public Object dateView;
    public Object avatar;

    public TransferListener() {
    }

    /** A conversation row's views: its root, its content layout, the last message, its date, the title and the avatar. */
    public static TransferListener conversationRow(Object root, Object content, Object subtitleView, Object dateView, Object titleView, Object avatar) {
        TransferListener row = new TransferListener();
        row.root = root;
        row.chip = content;
        row.subtitleView = subtitleView;
        row.dateView = dateView;
        row.titleView = titleView;
        row.avatar = avatar;
        return row;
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

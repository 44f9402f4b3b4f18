/*
 * Gives a peer of the collaborative editor its contact's name as label, once the contact is
 * known: the registered username, or else the contact's id.
 */
package unnamed;

import cx.ring.client.CollabEditorActivity;

public final class PeerNameUpdater implements Consumer3 {
    public final CollabEditorActivity activity;
    public final int color;
    public final String peerId;

    public PeerNameUpdater(CollabEditorActivity activity, int color, String peerId) {
        this.activity = activity;
        this.color = color;
        this.peerId = peerId;
    }

    @Override
    public void accept(Object value) {
        FilterState contact = (FilterState) value;
        String name = contact.username;
        if (name == null || name.isEmpty()) {
            name = contact.uri.getRawRingId();
        }
        activity.pendingRequests.put(peerId, new PeerInfo(name, color));
    }
}

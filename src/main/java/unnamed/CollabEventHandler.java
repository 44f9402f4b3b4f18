/*
 * Applies the live events of the document open in a CollabEditorActivity. kind picks the event:
 * 1 whether the document was removed (the editor then closes), 2 an update as base64 text (given
 * to the page), 3 a peer that left (dropped from the participants and from the page), 4 a new
 * name of the document (shown as the title).
 */
package unnamed;

import cx.ring.client.CollabEditorActivity;

import java.util.Iterator;

public final class CollabEventHandler implements Consumer3 {
    public final CollabEditorActivity activity;
    public final byte kind;

    public CollabEventHandler(CollabEditorActivity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void accept(Object value) {
        switch (kind) {
            case 1:
                if ((Boolean) value) {
                    activity.finish();
                }
                return;
            case 2:
                activity.runJs("applyUpdate", CollabEditorActivity.jsString((String) value));
                return;
            case 3: {
                String peerId = ((ParticipantLeftEvent) value).peerId;
                Iterator it = activity.participants.iterator();
                while (it.hasNext()) {
                    if (StringUtils.normalize((String) it.next()).equals(peerId)) {
                        it.remove();
                    }
                }
                activity.runJs("removeAwareness", CollabEditorActivity.jsString(peerId));
                activity.updateSubtitle();
                return;
            }
            default:
                activity.documentName = ((PathEvent) value).name;
                activity.updateTitle();
                return;
        }
    }
}

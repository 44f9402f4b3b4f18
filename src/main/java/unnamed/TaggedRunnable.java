/*
 * Work queued on an executor. Kind 2 runs once a file to send was moved into its conversation's
 * storage: the stored file is added to the conversation as a complete file transfer. Kind 11
 * runs the session listener in first.
 */
package unnamed;

import java.io.File;

public final class TaggedRunnable implements Runnable {
    public final Object first;
    public final Object second;
    public final byte kind;

    public TaggedRunnable(Object first, Object second, byte kind) {
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    /** Kind 11: the session listener in first, run when its session's events are over. */
    public TaggedRunnable(Object first, byte kind) {
        this(first, null, kind);
    }

    @Override
    public void run() {
        if (kind == 11) {
            ((Runnable) first).run();
            return;
        }
        ConversationModel conversation = (ConversationModel) first;
        File file = (File) second;
        FileTransferInteraction transfer = new FileTransferInteraction();
        transfer.setBody(file.getName());
        transfer.localFile = file;
        transfer.updateFileInfo(file, file.length(), file.length());
        conversation.addFileTransfer(transfer);
    }
}

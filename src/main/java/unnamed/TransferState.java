/*
 * Mutable holder of one transfer's file, metadata, title, account and text fields; its strings
 * start empty and label is always empty.
 */
package unnamed;

import java.io.File;

public final class TransferState {

    // Object information.
    public File file;
    public Metadata sourceInfo;
    public String title;
    public DeviceAccount account;

    public String description = "";
    public String mimeType = "";
    public final Subscriptions subscriptions = Subscriptions.forOwner(this);

    public Object tag;
    public String summary = "";

    public final String label;

    public TransferState() {
        this.label = "";
    }
}

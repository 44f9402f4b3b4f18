/*
 * The conversation screen as its presenter (a Navigator2) drives it: opening the local copy of a
 * transferred file, showing where a contact shares its location from, and opening the details of
 * the conversation.
 */
package unnamed;

public interface ConversationView {
    /** Opens the file of transfer, found on the device at path. */
    void openFile(FileTransferInteraction transfer, String path);

    /** Shows the location the contact (contactUri) shares with the account; open asks to show it at once. */
    void showLocation(String accountId, String contactUri, boolean open);

    /** Opens the details screen of the conversation of the account. */
    void showDetails(String conversationId, String accountId);
}

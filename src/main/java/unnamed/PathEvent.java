/*
 * A collaborative document got a new name: the account, the conversation's address (deviceId, as
 * a uri string), the document and the name.
 */
package unnamed;

public final class PathEvent {
    public final String accountId;
    public final String deviceId;
    public final String documentId;
    public final String name;

    public PathEvent(String accountId, String deviceId, String documentId, String name) {
        this.accountId = accountId;
        this.deviceId = deviceId;
        this.documentId = documentId;
        this.name = name;
    }
}

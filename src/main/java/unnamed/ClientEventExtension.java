/*
 * Payload of a logged messaging event: the messaging client event it wraps.
 */
package unnamed;

public final class ClientEventExtension {
    public final Object messagingClientEvent;

    public ClientEventExtension(Object messagingClientEvent) {
        this.messagingClientEvent = messagingClientEvent;
    }
}

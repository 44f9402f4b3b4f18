/*
 * Opens camera sessions; holder keeps what its sessions share: the queue of pending requests and
 * the dispatcher that tells listeners of new sessions (events).
 */
package unnamed;

public final class SessionManager {
    public final FabHolder holder;

    public SessionManager(FabHolder holder) {
        this.holder = holder;
    }
}

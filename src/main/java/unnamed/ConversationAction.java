/*
 * Runnable that sends one answer to a contact or conversation request through JamiService, passing
 * the stored peerId and the request's raw id.
 */
package unnamed;

import net.valdedor.daemon.JamiService;

public final class ConversationAction implements Runnable {
    public final byte mode;
    public final String peerId;
    public final ContactAccount request;

    /**
     * Argument order chooses the action: (peerId, request) builds a discard, while (request,
     * peerId) builds an accept.
     */
    public ConversationAction(String peerId, ContactAccount request) {
        this.mode = 1; // Set mode for discardTrustRequest
        this.peerId = peerId;
        this.request = request;
    }

    public ConversationAction(ContactAccount request, String peerId) {
        this.mode = 0; // Mode for acceptConversationRequest or acceptTrustRequest
        this.request = request;
        this.peerId = peerId;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0: {
                // Swarm requests are accepted as conversation requests; all others as trust
                // requests.
                if (request.isSwarm()) {
                    JamiService.acceptConversationRequest(peerId, request.getRawId());
                } else {
                    JamiService.acceptTrustRequest(peerId, request.getRawId());
                }
                break;
            }
            default: {
                JamiService.discardTrustRequest(peerId, request.getRawId());
                break;
            }
        }
    }
}

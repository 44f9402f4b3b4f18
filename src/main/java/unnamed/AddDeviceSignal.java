/*
 * One add-device event from the daemon: the account and operation it belongs to, the new state and
 * its details (for example "peer_address" or "error").
 */
package unnamed;

import java.util.Map;

public final class AddDeviceSignal {
    public final String accountId;
    public final Long operationId;
    public final AddDeviceState state;
    public final Map details;

    public AddDeviceSignal(String accountId, Long operationId, AddDeviceState state, Map details) {
        this.accountId = accountId;
        this.operationId = operationId;
        this.state = state;
        this.details = details;
    }

    @Override
    public String toString() {
        return "AddDeviceSignal(" + accountId + ", " + operationId + ", " + state + ", " + details + ")";
    }
}

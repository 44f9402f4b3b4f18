/*
 * State holder of the exposed-services screen: the account service it reaches the daemon through,
 * the peer tunnels it has open, and the screen state (an ExposedServicesState) in state.
 */
package unnamed;

import androidx.lifecycle.ViewModel;

import java.util.ArrayList;

import net.valdedor.daemon.JamiService;
import net.valdedor.daemon.StringMap;

public class ExposedServicesViewModel extends ViewModel {
    /** Set by the screen from its injected account service before any action runs. */
    public AccountService connectionManager;
    public final TunnelSet tunnels = new TunnelSet();
    /** The services the accounts expose, and which of them run. */
    public final ExposedServiceRegistry serviceRegistry = new ExposedServiceRegistry();
    public final DispatcherRef state = new DispatcherRef(new ExposedServicesState(true, new ArrayList<>(), null));

    /**
     * Lists again the active tunnels the daemon reports for the given account and shows them,
     * clearing any error.
     */
    public void reloadServices(String accountId) {
        ArrayList<StringMap> services = new ArrayList<>(JamiService.getActiveTunnels(accountId));
        state.flow.setValue(new ExposedServicesState(false, services, null));
    }
}

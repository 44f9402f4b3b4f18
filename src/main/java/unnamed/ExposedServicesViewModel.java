/*
 * State holder of the exposed-services screen: the account service it reaches the daemon through,
 * the peer tunnels it has open (the daemon's tunnels of the account and the services it exposes,
 * all closed by stop-all), and the screen state (an ExposedServicesState) in state.
 */
package unnamed;

import androidx.lifecycle.ViewModel;

import java.util.ArrayList;
import java.util.HashSet;

import cx.ring.application.ApplicationHolder;

import net.valdedor.daemon.JamiService;
import net.valdedor.daemon.StringMap;

public class ExposedServicesViewModel extends ViewModel {
    /** Set by the screen from its injected account service before any action runs. */
    public AccountService connectionManager;
    public final TunnelSet tunnels = new TunnelSet();
    /** The services the accounts expose, and which of them run. */
    public final ExposedServiceRegistry serviceRegistry = new ExposedServiceRegistry();
    public final DispatcherRef state = new DispatcherRef(new ExposedServicesState(true, new ArrayList<>(), null));
    /** The daemon tunnels and the services held in tunnels, each closed once; their count keeps the tunnel service started. */
    private final HashSet<String> held = new HashSet<>();

    /**
     * Exposes the account's service (its id is its local port) to the account's peers through the
     * daemon: it runs (activeServices) until the screen's tunnels are closed.
     */
    public void exposeService(String accountId, ServiceInfo service) {
        serviceRegistry.addService(accountId, service);
        String key = ExposedServiceRegistry.buildServiceKey(accountId, service.id);
        JamiService.exposeService(accountId, service.id, service.displayName, Integer.parseInt(service.id));
        serviceRegistry.activeServices.put(key, service);
        hold(key, () -> {
            JamiService.stopExposedService(accountId, service.id);
            serviceRegistry.activeServices.remove(key);
        });
    }

    /** Adds an open tunnel or running service to the screen's tunnels; the first one starts the tunnel service, the last one closed stops it. */
    private void hold(String key, Runnable close) {
        synchronized (held) {
            if (!held.add(key)) {
                return;
            }
            if (held.size() == 1) {
                new ModeSwitchingAdapter(ApplicationHolder.instance, (byte) 0).accept(true);
            }
        }
        tunnels.add(() -> {
            close.run();
            synchronized (held) {
                if (held.remove(key) && held.isEmpty()) {
                    new ModeSwitchingAdapter(ApplicationHolder.instance, (byte) 0).accept(false);
                }
            }
        });
    }

    /**
     * Lists again the active tunnels the daemon reports for the given account and shows them,
     * clearing any error.
     */
    public void reloadServices(String accountId) {
        ArrayList<StringMap> services = new ArrayList<>(JamiService.getActiveTunnels(accountId));
        for (StringMap tunnel : services) {
            String id = tunnel.get("id");
            hold("tunnel/" + id, () -> JamiService.closeTunnel(accountId, id));
        }
        state.flow.setValue(new ExposedServicesState(false, services, null));
    }
}

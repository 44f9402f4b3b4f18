/*
 * The services each account exposes to its peers (getServices), and those of them running now
 * (activeServices, keyed by buildServiceKey of the account id and the service id).
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class ExposedServiceRegistry {
    /** The running services, keyed by buildServiceKey(accountId, serviceId). */
    public final Map<String, ServiceInfo> activeServices = new ConcurrentHashMap<>();
    private final HashMap<String, List<ServiceInfo>> services = new HashMap<>();

    /** The key of a service of an account, e.g. "abc" and "web" give "abc/web". */
    public static String buildServiceKey(String accountId, String serviceId) {
        return accountId + "/" + serviceId;
    }

    /** A copy of the services the account exposes, empty when it exposes none. */
    public synchronized Iterable<ServiceInfo> getServices(String accountId) {
        List<ServiceInfo> list = services.get(accountId);
        return list == null ? new ArrayList<>() : new ArrayList<>(list);
    }

    /** Adds a service to those the account exposes, replacing one with the same id. */
    public synchronized void addService(String accountId, ServiceInfo service) {
        List<ServiceInfo> list = services.get(accountId);
        if (list == null) {
            list = new ArrayList<>();
            services.put(accountId, list);
        }
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).id.equals(service.id)) {
                list.set(i, service);
                return;
            }
        }
        list.add(service);
    }
}

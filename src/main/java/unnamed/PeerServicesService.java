/*
 * The services each peer offers, per account: getServices streams the current list of a peer's
 * service names (empty until some are known) and each later change.
 */
package unnamed;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

public class PeerServicesService {
    private final HashMap<String, BehaviorSubject<List<String>>> services = new HashMap<>();

    public synchronized Observable<List<String>> getServices(String accountId, String peerUri) {
        String key = accountId + "/" + peerUri;
        BehaviorSubject<List<String>> subject = services.get(key);
        if (subject == null) {
            subject = BehaviorSubject.createDefault(Collections.<String>emptyList());
            services.put(key, subject);
        }
        return subject;
    }
}

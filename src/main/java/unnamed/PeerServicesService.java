/*
 * The services each peer offers, per account: getServices streams the current list of a peer's
 * service names, as the daemon knows them when asked (empty until some are known), and each later change.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

import net.valdedor.daemon.JamiService;

public class PeerServicesService {
    private final HashMap<String, BehaviorSubject<List<String>>> services = new HashMap<>();

    public synchronized Observable<List<String>> getServices(String accountId, String peerUri) {
        String key = accountId + "/" + peerUri;
        List<String> current = new ArrayList<>(JamiService.getPeerServices(accountId, peerUri));
        BehaviorSubject<List<String>> subject = services.get(key);
        if (subject == null) {
            subject = BehaviorSubject.createDefault(current);
            services.put(key, subject);
        } else if (!current.equals(subject.getValue())) {
            subject.onNext(current);
        }
        return subject;
    }
}

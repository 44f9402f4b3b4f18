/*
 * Service kept in the foreground while peer tunnels are open, so the app is not stopped while it
 * forwards their traffic. The application starts it when tunnelling starts and stops it when it
 * ends.
 */
package cx.ring.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class PeerTunnelForegroundService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}

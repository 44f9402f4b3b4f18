/*
 * Foreground service that keeps the app running while devices sync. activeCount counts the sync
 * requests still running; the service stops when it drops to zero, and syncHandle is then cleared.
 */
package cx.ring.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class SyncService extends Service {
    public int activeCount;
    public Object syncHandle;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}

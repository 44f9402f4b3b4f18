/*
 * Service kept in the foreground while push messages are being handled, so the app is not stopped
 * in the middle of it. It is started by the messaging service and stopped once the work is done.
 */
package cx.ring.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class PushForegroundService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}

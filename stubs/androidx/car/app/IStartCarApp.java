/*
 * Stand-in for the car app library's IStartCarApp (not served): the host's handle for starting a
 * car app with an intent.
 */
package androidx.car.app;

import android.content.Intent;
import android.os.RemoteException;

public interface IStartCarApp {
    void startCarApp(Intent intent) throws RemoteException;
}

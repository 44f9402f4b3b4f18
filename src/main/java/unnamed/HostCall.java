/*
 * A call made to a remote host (a car app host) through its binder; a dead host throws
 * RemoteException.
 */
package unnamed;

import android.os.RemoteException;

public interface HostCall {
    void call() throws RemoteException;
}

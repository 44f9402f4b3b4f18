/*
 * Stand-in for the car app library's IOnRequestPermissionsListener (not served): how a car app
 * service learns which of the permissions it asked for were granted and which were rejected.
 */
package androidx.car.app;

import android.os.RemoteException;

public interface IOnRequestPermissionsListener {
    void onRequestPermissionsResult(String[] approvedPermissions, String[] rejectedPermissions) throws RemoteException;
}

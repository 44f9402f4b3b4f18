/*
 * A service connection that the connection tracker binds and unbinds as given, without keeping
 * it in its map.
 */
package unnamed;

import android.content.ServiceConnection;

public abstract class DirectServiceConnection implements ServiceConnection {
}

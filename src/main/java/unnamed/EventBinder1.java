/*
 * A service to bind: the intent that names it and the connection told when it is bound.
 */
package unnamed;

import android.content.Intent;
import android.content.ServiceConnection;

public final class EventBinder1 {
    public final Intent intent;
    public final ServiceConnection connection;

    public EventBinder1(Intent intent, ServiceConnection connection) {
        this.intent = intent;
        this.connection = connection;
    }
}

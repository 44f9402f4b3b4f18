/*
 * The event transport's uploader: what it needs to send stored events to their backends, filled in
 * field by field by its provider.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.Executor;

public final class ServiceConfig {
    public Context context;
    public ServiceRegistry serviceRegistry;
    public BackgroundPool backgroundPool;
    public DeviceDetailsMapper deviceDetailsMapper;
    public Executor executor;
    public BackgroundPool backgroundPool1;
    public Normalizer normalizer;
    public Mutex mutex;
    public BackgroundPool backgroundPool2;
}

/*
 * Builds reactive pipelines backed either by an in-memory map or by a named file in the app's
 * files directory. The map pipeline is subscribed on the background scheduler. The file pipeline
 * combines a task over the directory and file name with a stream factory. The constructor rejects
 * a null Context because createFileStore needs its files directory.
 */
package unnamed;

import android.content.Context;

import java.io.File;
import java.util.HashMap;

public final class StoreFactory {
    public final Context context;

    public StoreFactory(Context context) {
        if (context == null) {
            throw new NullPointerException();
        } else {
            this.context = context;
        }
    }

    public final SingleResult createStore(HashMap map) {
        return new SingleResult(new PerformanceMedia(new MapFunction(map, (byte) 6), (byte) 5).subscribeOn(DeviceSchedulers.background));
    }

    public final MultiSourceObservable createFileStore(String filename) {
        if (filename == null) {
            throw new NullPointerException();
        } else {
            String root = ProfileStorage.FILE_NAME;
            File dir = context.getFilesDir();
            // getFilesDir is checked so that the file pipeline is never built around a null
            // directory.
            if (dir == null) {
                throw new NullPointerException();
            } else {
                return new MultiSourceObservable(new SwitchingSubscriber(new DispatchAction(new PerformanceMedia(new TaskRunner(dir, filename, (byte) 10), (byte) 5), Defaults.instance, (byte) 0), new CounterHolder((byte) 16), (byte) 0), new PerformanceMedia(new StreamFactory(), (byte) 5), (byte) 0);
            }
        }
    }
}

/*
 * Steps of the app's streams; kind picks the job:
 * 6 - (three values: mode, preferences, members) gives the conversation in target again, so
 *     each change of one of them yields it anew;
 * 7 - installs a plugin file copied for the plugin list (force re-installs an installed one):
 *     the copy is deleted afterwards, and the installed file's name is passed on; a failed
 *     install fails the stream with the daemon's code.
 */
package unnamed;

import java.io.File;
import java.io.IOException;

import io.reactivex.functions.Function;

import net.valdedor.daemon.JamiService;

public final class CacheOption implements Function, io.reactivex.functions.Function3 {
    public final Object target;
    public final boolean flag;
    public final byte kind;

    public CacheOption(Object target, boolean flag, byte kind) {
        this.target = target;
        this.flag = flag;
        this.kind = kind;
    }

    @Override
    public Object apply(Object mode, Object preferences, Object members) {
        return target;
    }

    @Override
    public Object apply(Object value) throws IOException {
        File file = (File) value;
        String path = file.getAbsolutePath();
        int result = JamiService.installPlugin(path, flag);
        file.delete();
        if (result != 0) {
            throw new IOException("Plugin installation failed: " + result);
        }
        return file.getName();
    }
}

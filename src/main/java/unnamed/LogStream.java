/*
 * Source of one log file: when subscribed it writes what the process has logged so far (the
 * system log buffer as "logcat -d" prints it) to target and gives target, or the error the read
 * or write ended with.
 */
package unnamed;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.Callable;

import kotlin.io.ByteStreamsKt;

public final class LogStream extends SingleChain implements Callable<File> {
    public final File target;

    public LogStream(File target) {
        this.target = target;
    }

    /** Subscribes observer to this source. */
    public final void observe(SingleValueObserver observer) {
        subscribe(observer);
    }

    @Override
    public final void execute(SingleValueObserver observer) {
        new PerformanceMedia(this, (byte) 5).execute(observer);
    }

    @Override
    public final File call() throws Exception {
        File parent = target.getParentFile();
        if (parent != null) {
            parent.mkdirs();
        }
        Process process = new ProcessBuilder("logcat", "-d").redirectErrorStream(true).start();
        try (InputStream input = process.getInputStream(); OutputStream output = new FileOutputStream(target)) {
            ByteStreamsKt.copyTo(input, output, 8192);
        } finally {
            process.destroy();
        }
        return target;
    }
}

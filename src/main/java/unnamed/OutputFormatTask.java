/*
 * Posted to an output callback's executor: kind 0 tells it the output format (null while the
 * codec has not given one).
 */
package unnamed;

import android.media.MediaFormat;

public final class OutputFormatTask implements Runnable {
    public final byte kind;
    public final OutputCallbackHolder holder;
    public final MediaFormat format;

    public OutputFormatTask(OutputCallbackHolder holder, byte kind) {
        this(holder, null, kind);
    }

    public OutputFormatTask(OutputCallbackHolder holder, MediaFormat format) {
        this(holder, format, (byte) 0);
    }

    public OutputFormatTask(OutputCallbackHolder holder, MediaFormat format, byte kind) {
        this.kind = kind;
        this.holder = holder;
        this.format = format;
    }

    @Override
    public void run() {
        holder.onOutputFormatChanged(format);
    }
}

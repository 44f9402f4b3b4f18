/*
 * One recording set-up of a recorder: the surface request it serves and its stream config, how
 * often set-up was tried, and whether it was given up.
 */
package unnamed;

public final class VideoRecorderSession {
    public final VideoRecorder recorder;
    public SurfaceRequest surface;
    public StreamConfig config;
    public int retryCount;
    public volatile boolean disposed;
    /** Where a retry of the set-up is posted: the callbacks holder and its executor. */
    public Module module;

    public VideoRecorderSession(VideoRecorder recorder) {
        this.recorder = recorder;
    }

    public static final class Module {
        public final ModuleHolder holder = new ModuleHolder();
        public final java.util.concurrent.Executor executor;

        public Module(java.util.concurrent.Executor executor) {
            this.executor = executor;
        }

        public ModuleHolder callbacks() {
            return holder;
        }
    }
}

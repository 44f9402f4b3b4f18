/*
 * What a Loader builds for one model: the key of the source and the fetcher that reads its data.
 */
package unnamed;

public final class LoadRequest {
    public final SourceKey sourceKey;
    public final Fetcher fetcher;

    public LoadRequest(SourceKey sourceKey, Fetcher fetcher) {
        this.sourceKey = sourceKey;
        this.fetcher = fetcher;
    }

    /** Reads the data of one source, reporting to the callback once it has it or has failed. */
    public interface Fetcher {
        Class getDataClass();

        void start(int priority, FetchCallback callback);

        void cancel();
    }
}

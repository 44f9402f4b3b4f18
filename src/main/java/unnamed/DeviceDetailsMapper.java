/*
 * The event transport's work scheduler, which has the store's events uploaded later.
 */
package unnamed;

public class DeviceDetailsMapper implements Mapper {
    public final Object first;
    public final Object second;
    public final Object third;
    public final byte kind;

    public DeviceDetailsMapper() {
        this(null, null, null, (byte) 0);
    }

    /**
     * Kind 25, the device settings screen's loader: first is the screen, second the account shown
     * and third its id; apply pairs the account with the profile it is given.
     */
    public DeviceDetailsMapper(Object first, Object second, Object third, byte kind) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.kind = kind;
    }

    /** The fifth argument of the loader constructor below; createTypedLoader passes false. */
    public boolean flag;

    /** The current value of an observable: a ValueHolder, or null before the first one. */
    public final androidx.lifecycle.MutableLiveData source = new androidx.lifecycle.MutableLiveData();

    /** A typed loader (kind 10, see AppUtils2.createTypedLoader): key, default value, executor. */
    public DeviceDetailsMapper(Object first, Object second, Object third, byte kind, boolean flag) {
        this(first, second, third, kind);
        this.flag = flag;
    }

    /** Kind 25: the pair of the account (second) and the loaded profile (value). */
    @Override
    public Object apply(Object value) {
        return new ContactBinding(this.second, value);
    }

    /** The play/pause icon of a media row, an ImageView; reset when playback completes. */
    public Object playIcon;
    /**
     * A camera session's listeners (see CaptureSessionCallback): readyCallback, a ValueSupplier,
     * is asked once the repeating request runs; failedCallback, one too, when the session fails.
     */
    public Object readyCallback;
    public Object failedCallback;

    /** Tells failedCallback, when there is one, that the camera session failed. */
    public void onFailed() {
        ValueSupplier failed = (ValueSupplier) failedCallback;
        if (failed != null) {
            failed.getItem();
        }
    }

    /** The root view of a media row's views (see VideoPlaybackView). */
    public android.view.View root;
    /** The transports whose stored events are due for upload, each with its attempt number. */
    public final java.util.LinkedHashMap<TransportInfo, Integer> scheduledUploads = new java.util.LinkedHashMap<>();

    /** Has context's stored events uploaded later; force replaces an upload already scheduled. */
    public final synchronized void upload(TransportInfo context, int attempt, boolean force) {
        if (force || !scheduledUploads.containsKey(context)) {
            scheduledUploads.put(context, attempt);
        }
    }
}

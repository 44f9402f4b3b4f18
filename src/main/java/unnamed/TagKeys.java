/*
 * Keys of the values a camera request is tagged with.
 */
package unnamed;

public abstract class TagKeys {
    public static final String TAG_BUNDLE = "camerax.tagBundle";
    public static final String CAPTURE_CONFIG_ID = "camerax.captureConfigId";
}

/*
 * Loading of link and file previews: the tag their log lines go under.
 */
package unnamed;

public final class PreviewLoader {
    public static final String TAG = "PreviewLoader";

    private PreviewLoader() {
    }
}

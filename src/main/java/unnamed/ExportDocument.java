/*
 * A collaborative document ready for export: its HTML content, the prefix its asset references
 * start with, and the paths of those assets.
 */
package unnamed;

import java.util.List;

public class ExportDocument {
    public final String content;
    public final String assetPrefix;
    public final List<String> assetPaths;

    public ExportDocument(String content, String assetPrefix, List<String> assetPaths) {
        this.content = content;
        this.assetPrefix = assetPrefix;
        this.assetPaths = assetPaths;
    }
}

/*
 * A loaded emoji font: its typeface, and its metadata table (c).
 */
package unnamed;

import android.graphics.Typeface;

public final class EmojiFontMetadata extends MetadataRepo {
    public final Typeface typeface;

    public EmojiFontMetadata(Typeface typeface, TableReader metadata) {
        this.typeface = typeface;
        this.c = metadata;
    }
}

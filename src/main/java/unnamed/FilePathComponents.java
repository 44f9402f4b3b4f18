/*
 * Value type pairing a root directory with the list of path segments below it. Equality, hashing
 * and text are all built from both fields.
 */
package unnamed;

import java.io.File;
import java.util.List;

public final class FilePathComponents {
    public final File root;
    public final List segments;

    public FilePathComponents(List pathSegments, File root) {
        this.root = root;
        this.segments = pathSegments;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (obj instanceof FilePathComponents) {
            FilePathComponents components = (FilePathComponents)obj;
            // Both fields are dereferenced, so a null root or a null segments list throws
            // NullPointerException here and in hashCode.
            return this.root.equals(components.root) && this.segments.equals(components.segments);
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        // For example, a segments hash of 5 and a root hash of 2 give 5 + 2 * 31 = 67.
        return this.segments.hashCode() + (this.root.hashCode() * 31);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("FilePathComponents(root=");
        builder.append(this.root);
        builder.append(", segments=");
        builder.append(this.segments);
        builder.append(")");
        String string = builder.toString();
        return string;
    }
}

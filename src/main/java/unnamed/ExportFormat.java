/*
 * Immutable value describing an export choice by name, file extension and an int label, compared
 * and hashed on all three.
 */
package unnamed;

import androidx.annotation.NonNull;

public final class ExportFormat {
    public final String name;
    public final String extension;
    public final int label;

    public ExportFormat(@NonNull String name, int label, @NonNull String extension) {
        this.name = name;
        this.extension = extension;
        this.label = label;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (!(obj instanceof ExportFormat)) {
            return false;
        }

        ExportFormat other = (ExportFormat) obj;

        return name.equals(other.name) && extension.equals(other.extension) && label == other.label;
    }

    @Override
    public int hashCode() {
        // Folds name, then extension, then label with multiplier 31, the same three fields equals
        // compares, so equal formats always hash alike.
        int result = name.hashCode() * 31;

        result = (result + extension.hashCode()) * 31;

        return result + Integer.hashCode(label);
    }

    @NonNull
    @Override
    public String toString() {
        return "ExportFormat(name=" + name + ", extension=" + extension + ", label=" + label + ')';
    }
}

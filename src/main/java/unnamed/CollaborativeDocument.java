/*
 * Immutable record of a shared document: id, name, MIME type, optional author, a timestamp and
 * whether it is stored locally, with value-based equality over all six fields.
 */
package unnamed;

import androidx.annotation.NonNull;

public final class CollaborativeDocument {
    public final String id;
    public final String name;
    public final String mimeType;
    /**
     * May be null: equals compares it through Logger2.areEqual, and hashCode maps null to 0.
     */
    public final String author;
    public final long timestamp;
    public final boolean storedLocally;

    public CollaborativeDocument(@NonNull String id, @NonNull String name, @NonNull String mimeType, String author, long timestamp, boolean storedLocally) {
        this.id = id;
        this.name = name;
        this.mimeType = mimeType;
        this.author = author;
        this.timestamp = timestamp;
        this.storedLocally = storedLocally;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (!(obj instanceof CollaborativeDocument)) {
            return false;
        }

        CollaborativeDocument other = (CollaborativeDocument) obj;

        return id.equals(other.id) && name.equals(other.name) && mimeType.equals(other.mimeType) && Logger2.areEqual(author, other.author) && timestamp == other.timestamp && storedLocally == other.storedLocally;
    }

    @Override
    public int hashCode() {
        // Folds each field in declaration order with multiplier 31, so documents equal under
        // equals always share a hash.
        int result = id.hashCode();

        result = (result * 31) + name.hashCode();
        result = (result * 31) + mimeType.hashCode();
        result = (result * 31) + (author == null ? 0 : author.hashCode());
        result = (result * 31) + Long.hashCode(timestamp);

        return (result * 31) + Boolean.hashCode(storedLocally);
    }

    @NonNull
    @Override
    public String toString() {
        return "CollaborativeDocument(id=" + id + ", name=" + name + ", mimeType=" + mimeType + ", author=" + author + ", timestamp=" + timestamp + ", storedLocally=" + storedLocally + ')';
    }
}

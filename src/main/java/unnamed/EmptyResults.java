/*
 * Profile of a contact or account: display name, description and picture (a Bitmap, or null when
 * the profile has none).
 */
package unnamed;

public final class EmptyResults {
    /** A profile with no name, description or picture. */
    public static final EmptyResults EMPTY = new EmptyResults(null, null, null);

    public final String name;
    public final String description;
    public final Object picture;

    public EmptyResults(String name, String description, Object picture) {
        this.name = name;
        this.description = description;
        this.picture = picture;
    }
}

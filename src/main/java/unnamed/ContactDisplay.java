/*
 * A contact as shown to the user: displayName is the name to show.
 */
package unnamed;

public interface ContactDisplay {
    String displayName();
}

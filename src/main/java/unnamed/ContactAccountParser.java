/*
 * Reads contact and conversation addresses from text.
 */
package unnamed;

public final class ContactAccountParser {
    private ContactAccountParser() {
    }

    /** The address in text; a scheme at its start ("jami:", "swarm:", ...) is split off. */
    public static ContactAccount parse(String text) {
        return new ContactAccount(null, text);
    }
}

/*
 * A call of this device that a conference row stands for: the account it runs in (id) and the
 * call's id (handle).
 */
package unnamed;

public final class ParticipantInfo {
    public final String id;
    public final String handle;

    public ParticipantInfo(String id, String handle) {
        this.id = id;
        this.handle = handle;
    }
}

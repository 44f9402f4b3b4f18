/*
 * Role of a member in a swarm conversation, as the daemon names it.
 */
package unnamed;

public enum MemberRole {
    ADMIN, MEMBER, INVITED, BLOCKED, LEFT, UNKNOWN;

    public static final MemberRoleParser Companion = new MemberRoleParser();

    public static MemberRole fromString(String role) {
        switch (role) {
            case "admin":
                return ADMIN;
            case "member":
                return MEMBER;
            case "invited":
                return INVITED;
            case "banned":
                return BLOCKED;
            case "left":
                return LEFT;
            default:
                return UNKNOWN;
        }
    }
}

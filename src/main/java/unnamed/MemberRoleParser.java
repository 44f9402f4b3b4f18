/*
 * The parser of member roles held as MemberRole.Companion: the daemon's role names to MemberRole.
 */
package unnamed;

public final class MemberRoleParser {
    public static MemberRole fromString(String role) {
        return MemberRole.fromString(role);
    }
}

/*
 * Switch table of a member's role (MemberRole) in a swarm: the current members, ADMIN, MEMBER and
 * INVITED, map to 1, 2 and 3; the other roles map to 0.
 */
package unnamed;

public final class MemberRoleSwitchMap {
    public static final int[] $SwitchMap$unnamed$MemberRole = new int[MemberRole.values().length];

    static {
        $SwitchMap$unnamed$MemberRole[MemberRole.ADMIN.ordinal()] = 1;
        $SwitchMap$unnamed$MemberRole[MemberRole.MEMBER.ordinal()] = 2;
        $SwitchMap$unnamed$MemberRole[MemberRole.INVITED.ordinal()] = 3;
    }

    private MemberRoleSwitchMap() {
    }
}

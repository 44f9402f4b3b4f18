/*
 * What a tap on a conference participant's row asks for: its details, muting or unmuting it,
 * showing it large (or back in the grid), or hanging it up.
 */
package unnamed;

public enum ParticipantAction {
    DETAILS,
    MUTE,
    MAXIMIZE,
    HANGUP
}

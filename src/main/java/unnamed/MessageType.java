/*
 * Kinds of rows in a conversation's message list; each inflates its own layout. The first eight
 * come in pairs, incoming (with the peer's avatar) then outgoing: video, image, audio and file.
 */
package unnamed;

public enum MessageType {
    INCOMING_VIDEO,
    INCOMING_IMAGE,
    INCOMING_AUDIO,
    INCOMING_FILE,
    OUTGOING_VIDEO,
    OUTGOING_IMAGE,
    OUTGOING_AUDIO,
    OUTGOING_FILE,
    INVITATION,
    INCOMING_CALL_INFORMATION,
    OUTGOING_CALL_INFORMATION,
    CALL_ACTION,
    INCOMING_TEXT_MESSAGE,
    OUTGOING_TEXT_MESSAGE,
    TIMESTAMP,
    TYPING_INDICATOR
}

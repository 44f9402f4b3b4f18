/*
 * Avatar builder that takes a call participant: the avatar is the one of the participant's
 * contact.
 */
package unnamed;

public final class DrawableBuilder extends AvatarBuilder {
    public final void setInfo(Participant.Info info) {
        setSource(info.contact);
    }
}

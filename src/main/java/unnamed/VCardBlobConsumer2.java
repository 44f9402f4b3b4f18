/*
 * Result callback that writes a contact profile blob for the given conversation and contact key
 * through the owner's account service. The mode byte picks the branch. Mode 0 receives a VCard and
 * stores its serialized form. Any other mode stores an empty blob for the same key, so that key is
 * written on failure too.
 */
package unnamed;

import ezvcard.VCard;

import io.reactivex.functions.Consumer;

import net.valdedor.daemon.Blob;

public final class VCardBlobConsumer2 implements Consumer {

    public final byte mode;
    public final Navigator2 owner;
    public final ConversationModel conversation;
    public final FilterState target;

    public VCardBlobConsumer2(Navigator2 owner, ConversationModel conversation, FilterState target, byte mode) {
        this.mode = mode;
        this.owner = owner;
        this.conversation = conversation;
        this.target = target;
    }

    @Override
    public final void accept(Object o) {
        switch (this.mode) {
            case 0: {
                // A null vCard throws here, and nothing is stored.
                VCard vCard = (VCard) o;
                if (vCard == null) {
                    throw new NullPointerException();
                }
                // The vCard is serialized by ProfileStorage and wrapped as a string blob.
                this.owner.accountService.sendBlob(this.conversation, this.target.uri, Blob.fromString(ProfileStorage.serialize(vCard)));
                return;
            }
            default:
                // On error an empty profile is stored
                this.owner.accountService.sendBlob(this.conversation, this.target.uri, new Blob());
                return;
        }
    }
}

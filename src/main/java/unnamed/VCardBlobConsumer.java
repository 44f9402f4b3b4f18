/*
 * Sends the local profile to a conversation peer as a blob. Tag 0 receives the loaded VCard,
 * serializes it and sends it. Any other tag receives the load error and sends an empty Blob, so a
 * send happens on failure as well.
 */
package unnamed;

import ezvcard.VCard;

import io.reactivex.functions.Consumer;

import net.valdedor.daemon.Blob;

public final class VCardBlobConsumer implements Consumer {
	public final byte type;
	public final ContactSyncer owner;
	public final ConversationModel context;

	public VCardBlobConsumer(ContactSyncer owner, ConversationModel conversation, byte b) {
		this.type = b;
		this.owner = owner;
		this.context = conversation;
	}

	@Override
	public final void accept(Object obj) {
		switch (this.type) {
			case 0:
				VCard vCard = (VCard) obj;
				vCard.getClass();
				this.owner.service.sendBlob(this.context, this.context.uri, Blob.fromString(ProfileStorage.serialize(vCard)));
				return;
			default:
				((Throwable) obj).getClass();
				this.owner.service.sendBlob(this.context, this.context.uri, new Blob());
				return;
		}
	}
}

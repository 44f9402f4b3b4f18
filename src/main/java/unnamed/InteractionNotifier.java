/*
 * Tells of interactions that arrived while their conversation was not on screen: each one is
 * published on incoming, where the notification code listens.
 */
package unnamed;

import io.reactivex.subjects.PublishSubject;

import net.valdedor.model.interaction.Interaction;

public final class InteractionNotifier {
    public final PublishSubject<Interaction> incoming = PublishSubject.create();

    public void notifyNew(Interaction interaction) {
        incoming.onNext(interaction);
    }
}

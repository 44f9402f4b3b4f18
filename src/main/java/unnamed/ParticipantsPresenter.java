/*
 * Presenter of a conference's participant list: the conference shown, the repository its commands
 * go through, and the view it drives while one is attached.
 */
package unnamed;

public class ParticipantsPresenter {
    public final ConversationRepository repository;
    public Conversation conversation;
    public ParticipantsView view;

    public ParticipantsPresenter(ConversationRepository repository) {
        this.repository = repository;
    }

    public ParticipantsView getView() {
        return view;
    }
}

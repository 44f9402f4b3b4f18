/*
 * Presenter of a message list: holds the view it drives while one is attached (null otherwise).
 */
package unnamed;

public class MessagePresenter {
    public MessageView view;

    public final MessageView getView() {
        return view;
    }
}

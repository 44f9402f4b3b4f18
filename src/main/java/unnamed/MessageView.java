/*
 * The screen a MessagePresenter drives: told which message the user picked.
 */
package unnamed;

import net.valdedor.model.interaction.Interaction;

public interface MessageView {
    void onInteractionSelected(Interaction interaction);
}

/*
 * Keys that interactions are looked up by: ogKey gives an interaction's message id, and
 * interactionKey its daemon id as text.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import net.valdedor.model.interaction.Interaction;

public final class OgKeys {
    public static final Function1 ogKey = it -> ((Interaction) it).messageId;
    public static final Function1 interactionKey = it -> ((Interaction) it).getDaemonIdString();

    private OgKeys() {
    }
}

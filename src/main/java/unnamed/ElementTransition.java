/*
 * Describes a transition between two named endpoints. It carries either a value kind, a handler or
 * neither, never both, and started begins false. toString shows the kind's label if a kind is set.
 * Otherwise it shows "EntranceTransitionNotSupport" when a handler is set, or "auto" when neither
 * is. For example, endpoints a and b with neither give "[a -> b <auto>]".
 */
package unnamed;

public final class ElementTransition {
    public final TransitionEndpoint start;
    public final TransitionEndpoint end;
    public final MultiModeHandler handler;
    public final ValueKind kind;
    public boolean started;

    public ElementTransition(TransitionEndpoint start, TransitionEndpoint end) {
        this.started = false;
        this.start = start;
        this.end = end;
        this.kind = null;
        this.handler = null;
    }

    public ElementTransition(TransitionEndpoint start, TransitionEndpoint end, ValueKind kind) {
        this.started = false;
        this.start = start;
        this.end = end;
        this.kind = kind;
        this.handler = null;
    }

    public ElementTransition(TransitionEndpoint start, TransitionEndpoint end, MultiModeHandler handler) {
        this.started = false;
        this.start = start;
        this.end = end;
        this.kind = null;
        this.handler = handler;
    }

    @Override
    public final String toString() {
        ValueKind kind = this.kind;
        String label;
        if (kind != null) {
            label = kind.label;
        } else {
            label = "auto";
            if (this.handler != null) {
                label = "EntranceTransitionNotSupport";
            }
        }

        return "[" + this.start.name + " -> " + this.end.name + " <" + label + ">]";
    }
}

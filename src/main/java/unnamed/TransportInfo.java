/*
 * Where an event goes: the name of the transport backend that sends it, with the priority and
 * the extra bytes the event store keeps for it (null when none). Stored ones are rebuilt with
 * builder().
 */
package unnamed;

public final class TransportInfo {
    public final String backendName;
    public EventPriority priority;
    public byte[] extras;

    public TransportInfo(String backendName) {
        this.backendName = backendName;
    }

    /** As built by Scope2's transport-context builder: extras may be null. */
    public TransportInfo(String backendName, byte[] extras, EventPriority priority) {
        this.backendName = backendName;
        this.extras = extras;
        this.priority = priority;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        public String backendName;
        public EventPriority priority;
        public byte[] extras;

        public Builder setBackendName(String backendName) {
            this.backendName = backendName;
            return this;
        }

        public TransportInfo build() {
            return new TransportInfo(backendName, extras, priority);
        }
    }

    @Override
    public String toString() {
        return "TransportContext(" + backendName + ")";
    }
}

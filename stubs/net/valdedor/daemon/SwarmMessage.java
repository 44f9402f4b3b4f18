/*
 * Stand-in for the daemon's SWIG swarm message (one commit of a conversation: id, type, parent,
 * body, reactions, editions and per-member status); part of the in-memory daemon replacement
 * (see JamiService).
 */
package net.valdedor.daemon;

import java.util.HashMap;
import java.util.Map;

public class SwarmMessage {
    private final String id;
    private final String type;
    private final String linearizedParent;
    private final StringMap body;
    private final VectMap reactions = new VectMap();
    private final VectMap editions = new VectMap();
    private final HashMap<String, Integer> status = new HashMap<>();

    public SwarmMessage(String id, String type, String linearizedParent, StringMap body) {
        this.id = id;
        this.type = type;
        this.linearizedParent = linearizedParent;
        this.body = body;
    }

    public String getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public String getLinearizedParent() {
        return linearizedParent;
    }

    public StringMap getBody() {
        return body;
    }

    public VectMap getReactions() {
        return reactions;
    }

    public VectMap getEditions() {
        return editions;
    }

    public Map<String, Integer> getStatus() {
        return status;
    }
}

/*
 * Stand-in for the daemon's SWIG vector of swarm messages; part of the in-memory daemon
 * replacement (see JamiService).
 */
package net.valdedor.daemon;

import java.util.AbstractList;
import java.util.ArrayList;

public class SwarmMessageVect extends AbstractList<SwarmMessage> {
    private final ArrayList<SwarmMessage> items = new ArrayList<>();

    @Override
    public SwarmMessage get(int index) {
        return items.get(index);
    }

    @Override
    public void add(int index, SwarmMessage value) {
        items.add(index, value);
    }

    @Override
    public int size() {
        return items.size();
    }
}

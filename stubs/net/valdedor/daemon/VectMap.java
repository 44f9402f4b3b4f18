/*
 * Stand-in for the daemon's SWIG vector of string maps (std::vector<std::map<std::string,
 * std::string>>); part of the in-memory daemon replacement (see JamiService).
 */
package net.valdedor.daemon;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Map;

public class VectMap extends AbstractList<StringMap> {
    private final ArrayList<StringMap> items = new ArrayList<>();

    @Override
    public StringMap get(int index) {
        return items.get(index);
    }

    @Override
    public StringMap set(int index, StringMap value) {
        return items.set(index, value);
    }

    @Override
    public void add(int index, StringMap value) {
        items.add(index, value);
    }

    @Override
    public StringMap remove(int index) {
        return items.remove(index);
    }

    @Override
    public int size() {
        return items.size();
    }

    /** Releases the native vector; here nothing is held outside the Java heap. */
    public void delete() {
    }

    public ArrayList<Map<String, String>> toNative() {
        ArrayList<Map<String, String>> out = new ArrayList<>(items.size());
        for (StringMap m : items) {
            out.add(m.toNative());
        }
        return out;
    }
}

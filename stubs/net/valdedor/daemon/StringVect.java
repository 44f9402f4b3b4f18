/*
 * Stand-in for the daemon's SWIG vector of strings (std::vector<std::string>); part of the in-memory
 * daemon replacement (see JamiService).
 */
package net.valdedor.daemon;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collection;

/**
 * Holds strings in a plain Java ArrayList and forwards every indexed get, set, add, remove and
 * size call to it.
 */
public class StringVect extends AbstractList<String> {
    private final ArrayList<String> items = new ArrayList<>();

    public StringVect() {
    }

    public StringVect(Collection<String> values) {
        items.addAll(values);
    }

    @Override
    public String get(int index) {
        return items.get(index);
    }

    @Override
    public String set(int index, String value) {
        return items.set(index, value);
    }

    @Override
    public void add(int index, String value) {
        items.add(index, value);
    }

    @Override
    public String remove(int index) {
        return items.remove(index);
    }

    @Override
    public int size() {
        return items.size();
    }
}

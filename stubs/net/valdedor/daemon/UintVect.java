/*
 * Stand-in for the daemon's SWIG vector of unsigned ints (std::vector<unsigned>); part of the
 * in-memory daemon replacement (see JamiService).
 */
package net.valdedor.daemon;

import java.util.AbstractList;
import java.util.ArrayList;

public class UintVect extends AbstractList<Long> {
    private final ArrayList<Long> items = new ArrayList<>();

    public void reserve(long capacity) {
        items.ensureCapacity((int) capacity);
    }

    @Override
    public Long get(int index) {
        return items.get(index);
    }

    @Override
    public Long set(int index, Long value) {
        return items.set(index, value);
    }

    @Override
    public void add(int index, Long value) {
        items.add(index, value);
    }

    @Override
    public Long remove(int index) {
        return items.remove(index);
    }

    @Override
    public int size() {
        return items.size();
    }
}

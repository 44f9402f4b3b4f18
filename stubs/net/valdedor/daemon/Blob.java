/*
 * Stand-in for the daemon's SWIG byte vector (std::vector<uint8_t>); part of the in-memory daemon
 * replacement (see JamiService).
 */
package net.valdedor.daemon;

import java.nio.charset.StandardCharsets;
import java.util.AbstractList;
import java.util.ArrayList;

public class Blob extends AbstractList<Byte> {
    private final ArrayList<Byte> items = new ArrayList<>();

    public static Blob fromString(String text) {
        Blob blob = new Blob();
        for (byte b : text.getBytes(StandardCharsets.UTF_8)) {
            blob.items.add(b);
        }
        return blob;
    }

    public byte[] getBytes() {
        byte[] out = new byte[items.size()];
        for (int i = 0; i < out.length; i++) {
            out[i] = items.get(i);
        }
        return out;
    }

    @Override
    public Byte get(int index) {
        return items.get(index);
    }

    @Override
    public void add(int index, Byte value) {
        items.add(index, value);
    }

    @Override
    public int size() {
        return items.size();
    }
}

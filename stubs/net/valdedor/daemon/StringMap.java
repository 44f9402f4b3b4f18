/*
 * Stand-in for the daemon's SWIG map of strings (std::map<std::string, std::string>); part of the
 * in-memory daemon replacement (see JamiService). Keeps its entries in insertion order.
 */
package net.valdedor.daemon;

import java.util.AbstractMap;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class StringMap extends AbstractMap<String, String> {
    private final LinkedHashMap<String, String> map = new LinkedHashMap<>();

    public StringMap() {
    }

    public StringMap(Map<String, String> values) {
        map.putAll(values);
    }

    @Override
    public Set<Map.Entry<String, String>> entrySet() {
        return map.entrySet();
    }

    @Override
    public String put(String key, String value) {
        return map.put(key, value);
    }

    /** Stores a value given as Java (UTF-16) text; the native side keeps it as UTF-8. */
    public void setUnicode(String key, String value) {
        map.put(key, value);
    }

    public HashMap<String, String> toNative() {
        return new HashMap<>(map);
    }

    /** Same as toNative; the native strings are already decoded from UTF-8 here. */
    public HashMap<String, String> toNativeFromUtf8() {
        return new HashMap<>(map);
    }

    public static StringMap toSwig(Map<?, ?> in) {
        StringMap out = new StringMap();
        for (Map.Entry<?, ?> e : in.entrySet()) {
            out.map.put(String.valueOf(e.getKey()), String.valueOf(e.getValue()));
        }
        return out;
    }
}

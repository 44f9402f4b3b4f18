/*
 * Three role-specific references and the variant that says how to read them, like TaggedDelegate.
 * Variant 28 (made by TaggedDelegate apply variant 9) holds the location map, the tracked contact and
 * the map fragment.
 */
package unnamed;

import android.util.Pair;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class TaggedTriple implements Mapper {
    public final byte variant;
    public final Object first;
    public final Object second;
    public final Object third;

    public TaggedTriple(Object first, Object second, Object third, byte variant) {
        this.variant = variant;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * Variant 28 maps the contacts loaded for the location map's keys (in the keys' order) to a
     * list of Pairs, each a loaded contact and its value in the map; the pair of the tracked
     * contact comes first.
     */
    @Override
    public final Object apply(Object value) {
        List contacts = (List) value;
        Map locations = (Map) this.first;
        ArrayList<Pair> pairs = new ArrayList<>(contacts.size());
        Iterator keys = locations.keySet().iterator();
        for (Object contact : contacts) {
            Object key = keys.next();
            Pair pair = new Pair(contact, locations.get(key));
            if (key == this.second) {
                pairs.add(0, pair);
            } else {
                pairs.add(pair);
            }
        }
        return pairs;
    }
}

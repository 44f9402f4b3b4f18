/*
 * Formats a set of TypePair entries into space-separated "type/subtype" text once, at
 * construction. describe() then appends the pairs currently held in the handler's payload set.
 */
package unnamed;

import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public final class FormattedValue
{
    public final TypedActionHandler handler;
    public final String serializedPairs;
    
    public FormattedValue(final Set set, final TypedActionHandler handler) {
        this.serializedPairs = joinPairs(set);
        this.handler = handler;
    }
    
    /**
     * Iteration order decides output order. For example, {text/plain, image/png} gives "text/plain
     * image/png", with a space only between entries and never trailing. An empty set gives an
     * empty string.
     */
    public static String joinPairs(final Set set) {
        final StringBuilder sb = new StringBuilder();
        final Iterator iterator = set.iterator();
        while (iterator.hasNext()) {
            final TypePair typePair = (TypePair)iterator.next();
            sb.append(typePair.type);
            sb.append('/');
            sb.append(typePair.subtype);
            if (iterator.hasNext()) {
                sb.append(' ');
            }
        }
        return sb.toString();
    }
    
    public final String describe() {
        final TypedActionHandler handler = this.handler;
        final Set unmodifiableSet;
        // The payload is cast to HashSet and locked while it is wrapped in an unmodifiable view.
        synchronized ((HashSet) handler.payload) {
            unmodifiableSet = Collections.unmodifiableSet((HashSet) handler.payload);
        }
        final boolean empty = unmodifiableSet.isEmpty();
        final String serializedPairs = this.serializedPairs;
        // With no payload pairs, the result is just the constructor text, with no trailing space.
        if (empty) {
            return serializedPairs;
        }
        // For example, "text/plain" plus " " plus "image/png" gives "text/plain image/png".
        final StringBuilder append = new StringBuilder(serializedPairs).append(' ');
        final Set unmodifiableSet2;
        synchronized ((HashSet) handler.payload) {
            unmodifiableSet2 = Collections.unmodifiableSet((HashSet) handler.payload);
        }
        return append.append(joinPairs(unmodifiableSet2)).toString();
    }
}

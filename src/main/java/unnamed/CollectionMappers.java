/*
 * Steps that take the other member out of a conversation's member list (ConversationModel's
 * contactsSubject): toCollection reads the emitted list as a collection, isNonEmptyCollection lets
 * through only lists with somebody in them, and fromCollection gives the first member that is
 * not the user, or the first member when every one is the user.
 */
package unnamed;

import java.util.Collection;

import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

public final class CollectionMappers {
    public static final Function<Object, Collection<?>> toCollection = value -> (Collection<?>) value;
    public static final Predicate<Collection<?>> isNonEmptyCollection = collection -> !collection.isEmpty();
    public static final Function<Collection<?>, Object> fromCollection = collection -> {
        for (Object member : collection) {
            if (!((FilterState) member).isUser) {
                return member;
            }
        }
        return collection.iterator().next();
    };

    private CollectionMappers() {
    }
}

/*
 * The shared empty read-only list; it is Kotlin's empty list.
 */
package unnamed;

import java.util.List;

public abstract class SharedEmptyList {
    public static final List A = kotlin.collections.CollectionsKt.emptyList();
}

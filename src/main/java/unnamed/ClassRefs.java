/*
 * Class references by value: a class loaded early (a static initializer naming it) or passed
 * on as a key.
 */
package unnamed;

public final class ClassRefs {
    private ClassRefs() {
    }

    /** The class itself; naming it here makes the VM load it. */
    public static <T> Class<T> of(Class<T> type) {
        return type;
    }

    /** The class itself, as a key for lookups by class. */
    public static <T> Class<T> classOf(Class<T> type) {
        return type;
    }
}

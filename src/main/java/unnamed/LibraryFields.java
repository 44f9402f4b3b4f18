/*
 * Reads a field that a served library class keeps to itself (private or package-private), by its
 * name in that library, looking through the object's class and its superclasses.
 */
package unnamed;

import java.lang.reflect.Field;

public final class LibraryFields {
    private LibraryFields() {
    }

    public static Object read(Object owner, String name) {
        for (Class<?> type = owner.getClass(); type != null; type = type.getSuperclass()) {
            try {
                Field field = type.getDeclaredField(name);
                field.setAccessible(true);
                return field.get(owner);
            } catch (NoSuchFieldException e) {
                // Declared higher up, if anywhere.
            } catch (IllegalAccessException e) {
                throw new IllegalStateException("Cannot read " + name, e);
            }
        }
        throw new IllegalArgumentException("No field " + name + " in " + owner.getClass().getName());
    }
}

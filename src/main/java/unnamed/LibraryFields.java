/*
 * Reads a field that a served library class keeps to itself (private or package-private), by its
 * name in that library, looking through the object's class and its superclasses.
 */
package unnamed;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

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

    // Sets such a field, found the same way as read finds it.
    public static void write(Object owner, String name, Object value) {
        for (Class<?> type = owner.getClass(); type != null; type = type.getSuperclass()) {
            try {
                Field field = type.getDeclaredField(name);
                field.setAccessible(true);
                field.set(owner, value);
                return;
            } catch (NoSuchFieldException e) {
                // Declared higher up, if anywhere.
            } catch (IllegalAccessException e) {
                throw new IllegalStateException("Cannot write " + name, e);
            }
        }
        throw new IllegalArgumentException("No field " + name + " in " + owner.getClass().getName());
    }

    // Runs a method without arguments that the library keeps to itself, found the same way.
    public static Object call(Object owner, String name) {
        for (Class<?> type = owner.getClass(); type != null; type = type.getSuperclass()) {
            try {
                Method method = type.getDeclaredMethod(name);
                method.setAccessible(true);
                return method.invoke(owner);
            } catch (NoSuchMethodException e) {
                // Declared higher up, if anywhere.
            } catch (IllegalAccessException e) {
                throw new IllegalStateException("Cannot call " + name, e);
            } catch (InvocationTargetException e) {
                throw new IllegalStateException("Failure in " + name, e.getCause());
            }
        }
        throw new IllegalArgumentException("No method " + name + " in " + owner.getClass().getName());
    }

    // Runs such a method taking one argument of the given type, found the same way; a static one
    // runs without regard to owner, which then only names the class to look in.
    public static Object call(Object owner, String name, Class<?> parameterType, Object argument) {
        for (Class<?> type = owner.getClass(); type != null; type = type.getSuperclass()) {
            try {
                Method method = type.getDeclaredMethod(name, parameterType);
                method.setAccessible(true);
                return method.invoke(owner, argument);
            } catch (NoSuchMethodException e) {
                // Declared higher up, if anywhere.
            } catch (IllegalAccessException e) {
                throw new IllegalStateException("Cannot call " + name, e);
            } catch (InvocationTargetException e) {
                throw new IllegalStateException("Failure in " + name, e.getCause());
            }
        }
        throw new IllegalArgumentException("No method " + name + " in " + owner.getClass().getName());
    }
}

/*
 * Reads a field that a served library class keeps to itself (private or package-private), by its
 * name in that library, looking through the object's class and its superclasses.
 */
package unnamed;

import java.lang.reflect.AccessibleObject;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class LibraryFields {
    private LibraryFields() {
    }

    public static Object read(Object owner, String name) {
        Field field = find(owner, "field", name, null, type -> type.getDeclaredField(name));
        try {
            return field.get(owner);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException("Cannot read " + name, e);
        }
    }

    // Sets such a field, found the same way as read finds it.
    public static void write(Object owner, String name, Object value) {
        Field field = find(owner, "field", name, null, type -> type.getDeclaredField(name));
        try {
            field.set(owner, value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException("Cannot write " + name, e);
        }
    }

    // Runs a method without arguments that the library keeps to itself, found the same way.
    public static Object call(Object owner, String name) {
        return invoke(owner, name, find(owner, "method", name, null, type -> type.getDeclaredMethod(name)));
    }

    // Runs such a method taking one argument of the given type, found the same way; a static one
    // runs without regard to owner, which then only names the class to look in.
    public static Object call(Object owner, String name, Class<?> parameterType, Object argument) {
        return invoke(owner, name, find(owner, "method", name, parameterType, type -> type.getDeclaredMethod(name, parameterType)), argument);
    }

    private interface Lookup<T> {
        T in(Class<?> type) throws NoSuchFieldException, NoSuchMethodException;
    }

    /** The members found so far, by the owner's class, then by kind, name and parameter type. */
    private static final Map<Class<?>, Map<String, AccessibleObject>> FOUND = new ConcurrentHashMap<>();

    // The member that lookup finds in the owner's class or, failing that, the nearest superclass,
    // made accessible; looked up once for each class of owner.
    @SuppressWarnings("unchecked")
    private static <T extends AccessibleObject> T find(Object owner, String kind, String name, Class<?> parameterType, Lookup<T> lookup) {
        Map<String, AccessibleObject> found = FOUND.computeIfAbsent(owner.getClass(), type -> new ConcurrentHashMap<>());
        String key = kind + " " + name + (parameterType != null ? "(" + parameterType.getName() + ")" : "");
        T known = (T) found.get(key);
        if (known != null) {
            return known;
        }
        for (Class<?> type = owner.getClass(); type != null; type = type.getSuperclass()) {
            try {
                T member = lookup.in(type);
                member.setAccessible(true);
                found.put(key, member);
                return member;
            } catch (NoSuchFieldException | NoSuchMethodException e) {
                // Declared higher up, if anywhere.
            }
        }
        throw new IllegalArgumentException("No " + kind + " " + name + " in " + owner.getClass().getName());
    }

    private static Object invoke(Object owner, String name, Method method, Object... arguments) {
        try {
            return method.invoke(owner, arguments);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException("Cannot call " + name, e);
        } catch (InvocationTargetException e) {
            throw new IllegalStateException("Failure in " + name, e.getCause());
        }
    }
}

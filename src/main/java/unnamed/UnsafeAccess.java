/*
 * The JVM's Unsafe instance, for the atomic field updates of the coroutine machinery.
 */
package unnamed;

import java.lang.reflect.Field;

import sun.misc.Unsafe;

public abstract class UnsafeAccess {
    public static final Unsafe UNSAFE;

    static {
        try {
            Field field = Unsafe.class.getDeclaredField("theUnsafe");
            field.setAccessible(true);
            UNSAFE = (Unsafe) field.get(null);
        } catch (ReflectiveOperationException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    /** Whether byte arrays can be read and written through Unsafe, one byte per slot. */
    public static final boolean arraysSupported = UNSAFE.arrayIndexScale(byte[].class) == 1;
    /** Whether a buffer's native address can be read through Unsafe. */
    public static final boolean buffersSupported = hasBufferAddress();

    /** The object in the field at offset of target. */
    public static Object getObject(long offset, Object target) {
        return UNSAFE.getObject(target, offset);
    }

    /** Puts value into the field at offset of target. */
    public static void putObject(long offset, Object target, Object value) {
        UNSAFE.putObject(target, offset, value);
    }

    static boolean hasBufferAddress() {
        try {
            return java.nio.Buffer.class.getDeclaredField("address").getType() == long.class;
        } catch (NoSuchFieldException e) {
            return false;
        }
    }
}

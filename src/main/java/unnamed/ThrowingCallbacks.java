/*
 * Gathers small helpers that build a message and throw a runtime, IO or SQL exception, and a
 * byte-tagged callback object that implements several listener and factory interfaces at once.
 * Checked exceptions that the helpers do not declare pass through rethrowUnchecked, which throws
 * them unchanged. The byte stored at construction is read only by apply and run; the insets,
 * surface-request and component-creation callbacks behave the same for every tag.
 */
package unnamed;

import android.graphics.SurfaceTexture;
import android.view.Surface;
import android.view.View;

import androidx.core.view.WindowInsetsCompat;

import java.io.IOException;
import java.sql.SQLException;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.RejectedExecutionException;

public final class ThrowingCallbacks implements ValueMapper, WindowInsetsListener, SurfaceRequestListener, ComponentProvider, TaskAction, Runnable {
    /**
     * Set once in the constructor; apply has branches for 10, 11, 18, 19 and 20 and returns null
     * for any other value.
     */
    public final byte type;
    public ThrowingCallbacks(byte b) {
        this.type = b;
    }

    public static void throwIllegalArgument() {
        throw new IllegalArgumentException();
    }

    public static void throwIllegalStateWithNumber(int number, String prefix) {
        // Plain concatenation, so number 5 with prefix "bad " gives "bad 5".
        String message = prefix + number;
        throw new IllegalStateException(message);
    }

    public static void throwIllegalArgumentFor(Object value) {
        // A null value fails on toString with a NullPointerException before the
        // IllegalArgumentException is built.
        throw new IllegalArgumentException(value.toString());
    }

    public static void throwFieldProblem(Object first, Object second, Object third, Throwable cause) {
        try {
            // The three parts are joined with no separators and a quote is appended, so "a", "b",
            // "c" gives "Problems with field abc'"; the cause is kept on the SQLException.
            throw new SQLException("Problems with field " + first + second + third + "'", cause);
        } catch (Throwable thrown) {
            // rethrowUnchecked never returns normally; the throw only tells the compiler that the
            // catch block ends here.
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * Unlike throwIoExceptionUnchecked, this one declares IOException, so callers must handle it.
     */
    public static void throwIoException(Object value, String prefix) throws IOException {
        throw new IOException(prefix + value);
    }

    public static void throwIoExceptionUnchecked(String message) {
        try {
            throw new IOException(message);
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    public static void throwIllegalArgumentWithNumber(String prefix, int number, Object suffix) {
        String message = prefix + number + suffix;
        throw new IllegalArgumentException(message);
    }

    public static void throwIllegalStateWithChar(String prefix, Object value, int character) {
        // The int is cast to a char, so prefix "x", value 1 and 65 give "x1A".
        String message = prefix + value + (char) character;
        throw new IllegalStateException(message);
    }

    public static void throwIllegalArgumentWithValues(String prefix, Object first, Object second) {
        throw new IllegalArgumentException(prefix + first + second);
    }

    public static void throwIllegalArgumentFromBuilder(StringBuilder builder, Object value) {
        // The caller's builder is changed in place and keeps the appended value after the throw.
        builder.append(value);
        String message = builder.toString();
        throw new IllegalArgumentException(message);
    }

    public static void throwIllegalStateFromBuilder(StringBuilder builder, Object first, Object second) {
        builder.append(first);
        builder.append(second);
        String message = builder.toString();
        throw new IllegalStateException(message);
    }

    public static void throwIllegalStateWithCause(Throwable cause, String prefix, Object value) {
        String message = prefix + value;
        throw new IllegalStateException(message, cause);
    }

    public static void throwShuttingDown(Object executor) {
        // String concatenation turns a null executor into "null is shutting down" instead of
        // failing.
        throw new RejectedExecutionException(executor + " is shutting down");
    }

    public static void throwRuntime(String message) {
        throw new RuntimeException(message);
    }

    public static void throwIndexOutOfBounds(String message) {
        throw new IndexOutOfBoundsException(message);
    }

    public static void throwIllegalArgumentWithParts(String prefix, Object value, String suffix) {
        throw new IllegalArgumentException(prefix + value + suffix);
    }

    /** Throws an IOException with the message, undeclared, as throwIoExceptionUnchecked does. */
    public static void report(String message) {
        throwIoExceptionUnchecked(message);
    }

    public static void throwWithMessage(String message) {
        throw new RuntimeException(message);
    }

    public static List singletonList(Object element) {
        return Collections.singletonList(element);
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(final View v, final WindowInsetsCompat insets) {
        final WindowInsetsCompat impl = insets;
        // Bottom padding follows the larger of the two inset types.
        final int bottom = impl.getInsets(8).bottom;
        final int bottom2 = impl.getInsets(2).bottom;
        v.setPadding(v.getPaddingLeft(), v.getPaddingTop(), v.getPaddingRight(), Math.max(bottom, bottom2));
        return insets;
    }

    @Override
    public final void onEvent(final SurfaceRequest surfaceRequest) {
        final SurfaceTexture surfaceTexture = new SurfaceTexture(0);
        // The buffer size is set from the requested resolution before the texture is wrapped in a
        // Surface.
        surfaceTexture.setDefaultBufferSize(surfaceRequest.resolution.getWidth(), surfaceRequest.resolution.getHeight());
        surfaceTexture.detachFromGLContext();
        final Surface surface = new Surface(surfaceTexture);
        // The surface and its texture are both passed to SurfaceCallback, which runs on the
        // calling thread.
        surfaceRequest.provideSurface(surface, DefaultDispatcher.getInstance(), new SurfaceCallback(surface, surfaceTexture, (byte) 0));
    }

    @Override
    public final Object apply(final Object obj) {
        switch (this.type) {
            default: {
                return null;
            }
            case 18: {
                return "";
            }
            case 19: {
                return EmptyResults.EMPTY;
            }
            case 20: {
                return EmptyResults.EMPTY;
            }
            case 10: {
                // obj must be a ConsumerInput here, or the cast throws ClassCastException.
                return new ConsumerWrapper((ConsumerInput) obj);
            }
            case 11: {
                // The holder's value is unboxed to int and boxed again on return.
                return (int) ((ValueHolder) obj).value;
            }
        }
    }

    @Override
    public final Object create(final DependencyHolder dependencyHolder) {
        // Reads the set registered under the TypePair key and pairs it with the single
        // shared TypedActionHandler.
        final Set setDependency = dependencyHolder.setOf(QualifiedKey.of(TypePair.class));
        TypedActionHandler instance;
        // The shared instance is created lazily under the class lock.
        if ((instance = TypedActionHandler.instance) == null) {
            synchronized (TypedActionHandler.class) {
                // Reading the field again inside the lock means two threads that both saw null
                // before locking build only one instance.
                instance = TypedActionHandler.instance;
                if (instance == null) {
                    final TypedActionHandler instance2 = new TypedActionHandler((byte) 0);
                    TypedActionHandler.instance = instance2;
                    instance = instance2;
                }
            }
        }
        return new FormattedValue(setDependency, instance);
    }

    @Override
    public final void run() {
        switch (this.type) {
            default: {
                break;
            }
            case 17: {
                break;
            }
        }
    }

    // Throws a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(final Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable, checked or not, is thrown
        // as is. The RuntimeException return type is never produced; it only lets callers write
        // throw.
        throw (T) thrown;
    }
}

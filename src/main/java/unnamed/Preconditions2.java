/*
 * Groups static helpers that build a message by concatenation and throw one specific exception
 * type, next to instance behavior chosen by kind. The void helpers always throw, so callers follow
 * them with unreachable code only to satisfy the compiler. create sends kinds 24 and 25 to
 * their own TransportRegistrar calls and every other kind to the default; the FACTORY constants,
 * with kinds 18 to 22, all fall to the default. run and registerTransport do nothing.
 */
package unnamed;

import java.io.FileNotFoundException;
import java.sql.SQLException;

public final class Preconditions2 implements ComponentRegistrar2, ResultListener, ComponentProvider, ThrowingRunnable {

    public static final Preconditions2 FACTORY_A = new Preconditions2((byte) 18);
    public static final Preconditions2 FACTORY_B = new Preconditions2((byte) 19);
    public static final Preconditions2 FACTORY_C = new Preconditions2((byte) 20);
    public static final Preconditions2 FACTORY_D = new Preconditions2((byte) 21);
    public static final Preconditions2 FACTORY_E = new Preconditions2((byte) 22);
    public final byte kind;

    public Preconditions2(byte kind) {
        this.kind = kind;
    }

    /**
     * The holder is ignored; this constructor only sets kind to 3, which getComponents handles in
     * its default branch.
     */
    public Preconditions2(ModuleHolder holder) {
        kind = 3;
    }

    public static void throwUnreachable() {
        throw new UnsupportedOperationException();
    }

    /**
     * The message is action followed by index, 'x' and rowKeySize; for action "Bad size ", index 2
     * and size 3, it reads "Bad size 2x3".
     */
    public static void throwIndexedIllegalArgument(int index, int rowKeySize, String action) {
        StringBuilder builder = new StringBuilder(action);
        builder.append(index);
        builder.append('x');
        builder.append(rowKeySize);
        String message = builder.toString();
        throw new IllegalArgumentException(message);
    }

    /**
     * SQLException is checked, so it is thrown inside the try and passed out through rethrow. That
     * leaves the method unchanged as the SQLException itself, without a throws clause; for index
     * 4, table "t" and family "f", the message is "Problems with column 4tf'".
     */
    public static void throwSqlColumnProblem(int index, Object table, Object rawFamily, Throwable cause) {
        try {
            StringBuilder builder = new StringBuilder("Problems with column ");
            builder.append(index);
            builder.append(table);
            builder.append(rawFamily);
            builder.append("'");
            String message = builder.toString();
            throw new SQLException(message, cause);
        } catch (Throwable thrown) {

            throw rethrow(thrown);
        }
    }

    public static void throwIllegalStateWithCause(Object left, Object appId, Object scope, Throwable cause) {
        // Starting from the empty string turns each argument into text, and a null argument shows
        // up as "null".
        String message = "" + left + appId + scope;
        throw new IllegalStateException(message, cause);
    }

    public static void throwIllegalStateWithMessage(Object moduleName, String prefix) {
        String message = new StringBuilder(prefix).append(moduleName).toString();
        throw new IllegalStateException(message.toString());
    }

    public static void throwNullPointer(String message) {
        throw new NullPointerException(message);
    }

    public static void requireNonNull(Object value) {
        if (value == null) {
            throw new NullPointerException();
        }
    }

    /**
     * The message is id, label and permission joined with no separators, and is thrown with byte
     * code 2.
     */
    public static void throwCustomException(String id, Object label, Object permission) {
        throw new CustomIllegalStateException(
                new StringBuilder(id)
                        .append(label)
                        .append(permission)
                        .toString(),
                (byte) 2
        );
    }

    public static void throwRuntime(String message, Throwable cause) {
        throw new RuntimeException(message, cause);
    }

    public static void appendAndThrowIllegalState(StringBuilder builder, Object label) {
        builder.append(label);
        String message = builder.toString();
        throw new IllegalStateException(message);
    }

    public static void throwIllegalArgumentWithMessage(Object mode, String prefix) {
        StringBuilder builder = new StringBuilder(prefix);
        builder.append(mode);
        String message = builder.toString();
        throw new IllegalArgumentException(message.toString());
    }

    /**
     * Unlike the other helpers, this one declares its exception, so callers must handle it or
     * declare it themselves.
     */
    public static void throwCheckedException(String reason) throws XmlParseException {
        throw new XmlParseException(reason);
    }

    public static void throwIllegalStateFormatted(String prefix, Object nameOrToken, Object start) {
        StringBuilder builder = new StringBuilder(prefix);
        builder.append(nameOrToken);
        builder.append(start);
        String message = builder.toString();
        throw new IllegalStateException(message);
    }

    /**
     * The reason comes first and the file name is appended after it, so the reason should end with
     * its own separator.
     */
    public static void throwFileNotFound(Object fileName, String reason) throws FileNotFoundException {
        StringBuilder builder = new StringBuilder(reason);
        builder.append(fileName);
        String message = builder.toString();
        throw new FileNotFoundException(message);
    }

    public static void throwUnsupported(String message) {
        throw new UnsupportedOperationException(message);
    }

    public static void throwIllegalState(String id, Object version, Object signature) {
        String message = new StringBuilder(id)
                .append(version)
                .append(signature)
                .toString();

        throw new IllegalStateException(message);
    }

    @Override
    public void run() {
    }

    @Override
    public final void registerTransport(TransportEvent registrar) {
    }

    /**
     * Only kinds 24 and 25 get their own registrar call; every other kind, the FACTORY constants
     * included, goes to the default call.
     */
    @Override
    public final Object create(DependencyHolder moduleName) {
        switch (kind) {
            case 24:
                return TransportRegistrar.c(moduleName);
            case 25:
                return TransportRegistrar.b(moduleName);
            default:
                return TransportRegistrar.a(moduleName);
        }
    }

    // Lets a checked exception pass without a throws clause.
    private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
        // The unchecked cast is erased at run time, so the original throwable is thrown unchanged.
        // Declaring a RuntimeException return type lets callers write throw rethrow(...) as a
        // complete statement.
        throw (T) throwable;
    }
}

/*
 * The static initializer builds a stack frame element tagged with a fixed prefix and the simple
 * name of CompatUtils. It also resolves two canonical class names, and each lookup falls back to a
 * fixed string if it fails. MARKER is always 0.
 */
package unnamed;

public abstract class StackTraceRecovery {
    public static final int MARKER;

    static {
        MARKER = 0;
        Throwable exception = new Exception();
        String dev = CompatUtils.class.getSimpleName();
        // Frame 0 is this static initializer's own position, which supplies the file name and line
        // number for the new element.
        StackTraceElement o = exception.getStackTrace()[0];
        String f = "_COROUTINE.";
        new StackTraceElement(f.concat(dev), "_", o.getFileName(), o.getLineNumber());
        // Class names fall back to fixed values when they cannot be resolved
        Object canonicalName;
        try {
            canonicalName = ContinuationBase.class.getCanonicalName();
        } catch (Throwable e) {
            // The failure is wrapped, not thrown, so the exceptionOrNull check below can pick the
            // fallback name.
            canonicalName = new FailureHolder(e);
        }
        f = (String) (FailureChecks.exceptionOrNull(canonicalName) != null ? "kotlin.coroutines.jvm.internal.BaseContinuationImpl" : canonicalName);
        Object ownName;

        try {
            ownName = StackTraceRecovery.class.getCanonicalName();
        } catch (Throwable e) {
            ownName = new FailureHolder(e);
        }

        String h = (String) (FailureChecks.exceptionOrNull(ownName) != null ? "kotlinx.coroutines.internal.StackTraceRecoveryKt" : ownName);
    }
}

/*
 * An IllegalArgumentException whose recorded stack trace drops every frame belonging to
 * CommonUtils, so only frames of other classes remain.
 */
package unnamed;

import java.util.ArrayList;

public final class StackTraceFilteredException extends IllegalArgumentException {
    public static final String hiddenClassName = CommonUtils.class.getName();

    public StackTraceFilteredException(String str) {
        super(str);
    }

    @Override
    public synchronized Throwable fillInStackTrace() {
        super.fillInStackTrace();
        StackTraceElement[] stackTrace = this.getStackTrace();
        ArrayList list = new ArrayList();
        for (StackTraceElement stackTraceElement : stackTrace) {
            String className = stackTraceElement.getClassName();
            // Frames match by exact class name, so nested classes of CommonUtils have different
            // names and are kept.
            if (!className.equals(hiddenClassName)) {
                list.add(stackTraceElement);
            }
        }
        Object[] array = list.toArray(new StackTraceElement[0]);
        this.setStackTrace((StackTraceElement[]) array);
        return this;
    }
}
